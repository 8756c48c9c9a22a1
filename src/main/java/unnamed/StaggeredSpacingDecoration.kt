/*
 * Adds horizontal gaps to items in a two-span staggered grid. The left span gets full spacing on
 * its outer side and half on the inner side, and the right span mirrors it. With 9 dp of spacing,
 * each outer edge gets 9 dp and the middle gap totals 9 dp.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredSpacingDecoration(val spanCount: Int) : RecyclerView.ItemDecoration() {
    val spacing = AppConfig.dpToPx(9).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        try {
            // Only items whose holder is a BindingViewHolder are spaced, and any other item keeps
            // zero offsets.
            if (parent.getChildViewHolder(view) !is BindingViewHolder) {
                return
            }
            if (spanCount != 2) {
                return
            }
            val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val spanIndex = layoutParams.spanIndex
            when (spanIndex) {
                0 -> {
                    outRect.left = spacing
                    outRect.right = spacing / 2
                }

                1 -> {
                    outRect.left = spacing / 2
                    outRect.right = spacing
                }
            }
        } catch (e: Exception) {
            // Failures, such as layout params that don't come from a StaggeredGridLayoutManager,
            // are printed and leave the offsets unchanged.
            e.printStackTrace()
        }
    }
}
