package unnamed

import android.app.Activity
import android.content.Intent
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity

/** Opens the watch history, telling it which page the user came from. */
object HistoryStarter {
    fun start(activity: Activity, from: String) {
        activity.startActivity(Intent(activity, DramaHistoryActivity::class.java).putExtra("from", from))
    }
}
