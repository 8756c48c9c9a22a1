package unnamed

import android.content.Context
import android.content.Intent

import com.zenvovia.happy.look.ui.activity.WebActivity

/** WebActivity's companion: opens the web page [url] under [title]. */
open class WebActivityCompanion {
    fun start(context: Context, title: String, url: String) {
        context.startActivity(
            Intent(context, WebActivity::class.java).putExtra("title", title).putExtra("url", url)
        )
    }
}
