package unnamed

import android.content.Intent
import android.view.View
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import com.zenvovia.happy.look.ui.activity.MainActivity

/** The Home History row's more button opens the watch history (ClickDispatcher's kind 14). */
class HistoryMoreClickListener(private val adapter: HomeListAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = adapter.activity
        // History opens only from MainActivity; any other host does nothing.
        if (activity is MainActivity) {
            activity.startActivity(Intent(activity, DramaHistoryActivity::class.java))
        }
    }
}
