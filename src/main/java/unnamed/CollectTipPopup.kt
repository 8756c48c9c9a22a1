package unnamed

import android.view.View

/** The "add to My List" tip beside a player's collect button. */
object CollectTipPopup {
    fun show(anchor: View, from: String, binding: DetailDramaBinding) {
        if (anchor.isAttachedToWindow) binding.collectTipLayout.visibility = View.VISIBLE
    }
}
