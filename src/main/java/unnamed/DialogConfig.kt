package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * What ShimmerDialog builds itself from: its layout, the views whose clicks go to clickAction, the
 * lists' layout managers and adapters, the callbacks, and how it may be closed. An animation of -1
 * shows and closes it without animating; otherwise targetViewId names the view that fades and scales.
 */
class DialogConfig {
    var layoutRes: Int = -1
    var clickIds: ArrayList<Int> = ArrayList()
    var layoutManagers: ArrayList<Pair<Int, RecyclerView.LayoutManager>> = ArrayList()
    var adapters: ArrayList<Pair<Int, RecyclerView.Adapter<*>>> = ArrayList()
    var clickAction: (View, ShimmerDialog) -> Unit = DialogDefaults(8)
    var onCreated: (View, ShimmerDialog) -> Any? = DialogDefaults(9)
    var onShow: (View, ShimmerDialog) -> Unit = DialogDefaults(10)
    var cancelOnTouchOutside: Boolean = true
    var animation: Int = -1
    var targetViewId: Int = -1
    var fullWidth: Boolean = false
    var persistent: Boolean = false
}
