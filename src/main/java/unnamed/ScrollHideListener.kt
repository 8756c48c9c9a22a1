/*
 * Hides HomeFragment's bottom tip once the list starts being dragged or settling; returning to
 * idle does not show it again.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ScrollHideListener(val host: HomeFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            host.binding?.bottomTipLayout?.visibility = View.GONE
        }
    }
}
