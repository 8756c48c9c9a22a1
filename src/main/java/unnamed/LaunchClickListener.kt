package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LaunchClickListener(
  @JvmField val holder: RecommendHolder,
  @JvmField val pack: Pair<*, *>,
  @JvmField val op: Int
) : View.OnClickListener {

  override fun onClick(view: View?) {
    // An op of 0 runs the primary action and any other value runs the secondary one; both are
    // cancelled with the activity.
    when (op) {
      0 -> {
        holder.activity.lifecycleScope.launch {
          handlePrimaryAction(pack)
        }
      }

      else -> {
        holder.activity.lifecycleScope.launch {
          handleSecondaryAction(pack)
        }
      }
    }
  }
}
