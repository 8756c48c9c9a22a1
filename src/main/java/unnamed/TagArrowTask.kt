package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.teltavik.estory.free.reader.dreame.gp.us.R

/**
 * Posted after the search history's tags are laid out (DispatchRunnable3's case 25): puts the arrow
 * that opens or folds the history on one tag.
 */
class TagArrowTask(private val adapter: SearchResultAdapter, private val holder: DramaViewHolder, private val views: List<View>) : Runnable {
    override fun run() {
        // With layoutType 2 the arrow goes on the last view of the flow layout's second row;
        // otherwise it goes on the last view in the list.
        val index = if (adapter.layoutType == 2) {
            (holder.binding as SearchHistoryItemBinding).flowLayout.getLastViewOfSecondRow()
        } else {
            views.size - 1
        }
        // Index 0 and out-of-range indices show no arrow, so an empty or single-item list never
        // gets one.
        if (index > 0 && index < views.size) {
            val arrow = views[index].findViewById<AppCompatImageView>(R.id.tag_arrows_icon)!!
            arrow.visibility = View.VISIBLE
            arrow.setImageResource(if (adapter.layoutType == 2) R.drawable.arrows_down_ic else R.drawable.arrows_up_ic)
            arrow.setOnClickListener(TagArrowClickListener(adapter))
        }
    }
}
