/*
 * Handles clicks on the home screen. Mode 0 opens search, and any other mode toggles the
 * fragment's expandable panel.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager.FlagManager
import java.util.HashMap

class HomeClickListener(
    private val fragment: HomeFragment2,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val context = fragment.requireContext()
                HashMap<String, String>().put("from", "Home")
                context.startActivity(Intent(context, ESearchActivity::class.java))
            }
            else -> if (fragment.expanded) {
                fragment.collapse()
            } else {
                // binding must be set, or the !! throws NullPointerException.
                val uiBinding = fragment.binding!! as HomeFragmentBinding
                uiBinding.panel.visibility = View.VISIBLE
                // The arrow image changes to down_arrow as the panel opens.
                uiBinding.arrow.setImageResource(R.drawable.down_arrow)
                // Setting the flag makes the next click take the collapse branch.
                fragment.expanded = true
                FlagManager.get().setLeast_state(1)
            }
        }
    }
}
