/*
 * Routes View layout changes to one of four targets chosen by kind. Each branch casts target to
 * its own type, so a target that does not match its kind throws ClassCastException on the first
 * layout change.
 */
package unnamed

import android.view.View
import androidx.media3.ui.PlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.carousel.CarouselLayoutManager
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.q0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.r0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LayoutChangeListener(val target: Any, val kind: Int) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
        oldRight: Int, oldBottom: Int,
    ) {
        when(kind) {

            0 -> {
                val manager = target as CarouselLayoutManager
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Any change of position or size posts the task, so it runs after the current
                    // layout pass rather than inside it.
                    v.post(AdInitTask(manager, 17))
                }
            }

            1 -> PlayerControlView.a(
                target as PlayerControlView,
                v,
                left,
                top,
                right,
                bottom,
                oldLeft,
                oldTop,
                oldRight,
                oldBottom
            )

            2 -> {
                val controlView = target as StyledPlayerControlView
                // Reposition the shown popup when the view's size changes
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // Only width and height are compared, so a move from 0..300 to 10..310 keeps
                    // width 300 and is ignored.
                    val popup = controlView.k
                    if (popup.isShowing) {
                        controlView.k()
                        val xOffset = controlView.width - popup.width
                        val margin = controlView.l
                        // Places the popup's right edge l pixels in from the control view's right
                        // edge, with its bottom l above the anchor's bottom; -1 keeps its current
                        // width and height.
                        popup.update(v, xOffset - margin, -popup.height - margin, -1, -1)
                    }
                }
            }

            else -> {
                val thiz = target as r0

                // Restart the pending layout update with the new bounds
                thiz.c?.cancel()
                @Suppress("UNCHECKED_CAST")
                val block = q0(thiz, left, top, right, bottom, null) as suspend CoroutineScope.() -> Unit
                // The new job is stored in c so the next layout change can cancel it.
                thiz.c = thiz.b.launch(block = block)
            }
        }
    }
}
