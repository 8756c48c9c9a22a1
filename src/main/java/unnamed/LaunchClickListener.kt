package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LaunchClickListener(
  @JvmField val holder: DramaListAdapter4,
  @JvmField val pack: Pair<*, *>,
  @JvmField val op: Int
) : View.OnClickListener {

  override fun onClick(view: View?) {
    // A hot-info badge's tap: both ops hand the badge's type (pack.first) to MainViewModel's
    // refreshFlow, which moves the Home tab to its Rank channel and that sub tab; both are
    // cancelled with the activity.
    when (op) {
      0 -> {
        holder.activity.lifecycleScope.launch {
          emitPairFirst(pack)
        }
      }

      else -> {
        holder.activity.lifecycleScope.launch {
          emitPairFirst(pack)
        }
      }
    }
  }
}
