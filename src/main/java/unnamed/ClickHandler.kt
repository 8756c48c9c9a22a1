/*
 * Dispatches a click on kind: kind 0 treats owner as a NavigationContext and may open
 * ESWebActivity with target and host as URL and extra text; any other kind treats owner as
 * TabState and host as SMainActivity, and turns its view pager to page code.
 */
package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESWebActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.SMainActivity

/**
 * Click listener whose behaviour is chosen by [kind]: 0 opens a web page for [code],
 * anything else switches the main tab to [code].
 */
class ClickHandler(
    val code: Int,
    val kind: Int,
    val owner: Any,
    val target: Any?,
    val host: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val c = owner as NavigationContext
                // Codes 2 and 6 open the same web activity, with a null URL or extra replaced by
                // an empty string. Codes 1, 3 and 5 do nothing. Any other code sends an upgrade
                // prompt to Logger3.show.
                if (code == 1) {
                    return
                }

                val context = c.context
                val url = target as String?
                val extra = host as String?
                if (code == 2) {
                    ESWebActivity.gotoWebActivity(context, url ?: "", extra ?: "")
                } else if (code != 3 && code != 5) {
                    if (code == 6) {
                        ESWebActivity.gotoWebActivity(context, url ?: "", extra ?: "")
                    } else {
                        Logger3.show("Please upgrade to the latest app version")
                    }
                }
            }

            else -> {
                val c2 = owner as TabState
                val index = code
                if (c2.currentIndex != index) {
                    c2.currentIndex = index
                }
                // Index 3 also hides target, so target must be a View whenever code is 3.
                if (index == 3) {
                    val redPointView = target as View
                    redPointView.visibility = View.GONE
                }

                val activity = host as SMainActivity
                activity.viewPager!!.setCurrentItem(index)
            }
        }
    }
}
