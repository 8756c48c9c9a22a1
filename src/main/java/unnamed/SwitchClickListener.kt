package unnamed

import android.view.View

import com.teltavik.estory.free.reader.dreame.gp.us.data.db.helper.SearchHistoryHelper

/**
 * Sends a click to one handler chosen by kind. The target must have the type that kind expects, or
 * the click throws ClassCastException. Kind 0 (ConfigDialog, left out), kind 4 (WidgetActivity, in
 * no file) and the library kinds stand in SwitchClickListenerRest, left out.
 */
class SwitchClickListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 1) {
            if (kind == 3) {
                // The shared history store is cleared before the adapter call. Swapping
                // the two would refresh the adapter before the store is emptied.
                SearchHistoryHelper.getsInstance().clear()
                (target as SearchHistoryAdapter).showSearchHistory()
            }
        } else {
            // Kind 1 passes the view and the dialog to the configured click action. A null
            // view throws NullPointerException before the action runs.
            val holder = target as ShimmerDialog
            holder.config.clickAction.invoke(v!!, holder)
        }
    }
}
