package unnamed

import android.view.View

/** DialogConfig's default callbacks (kinds 8, 9 and 10: click, created, shown): they do nothing. */
class DialogDefaults(private val kind: Int) : (View, ShimmerDialog) -> Unit {
    override fun invoke(view: View, dialog: ShimmerDialog) {
    }
}
