package unnamed

import android.view.LayoutInflater
import android.view.View

import com.zenvovia.happy.look.ui.search.WrapFlowLayout
import com.teltavik.estory.free.reader.dreame.gp.us.R

import java.util.ArrayList

/** The first commit's name here for DispatchRunnable3 (its kind 25 puts the history's arrow). */
typealias ViewPostTask = DispatchRunnable3

/**
 * Binds search-history tags into a WrapFlowLayout.
 *
 * Inflates the `tag_label_layout` item once per tag, populates its label, wires its
 * click listener, and toggles the layout's visibility based on the current tag count.
 */
class TagLabelPopulator(
    val tags: List<SearchHistoryEntity>,
    val binding: DramaViewHolder,
    val tagConfig: SearchResultAdapter,
)  {
    /**
     * Fills the flow layout with one inflated label per tag. With no tags the container is hidden
     * and the flow layout is not touched.
     */
    fun populate() {
        if (tags.isEmpty()) {
            (binding.binding as SearchHistoryItemBinding).rootLayout
                .visibility = View.GONE
        } else {
            (binding.binding as SearchHistoryItemBinding).rootLayout
                .visibility =
                View.VISIBLE
            val flowLayout: WrapFlowLayout = (binding.binding as SearchHistoryItemBinding).flowLayout
            // The line limit comes from the adapter and is set before any views are handed over.
            flowLayout.setMaxLines(tagConfig.tagMaxLines)
            // The size only sets the initial capacity; the list grows as needed.
            val views =
                ArrayList<View>(
                    tags.size,
                )
            for (bindItem in tags) {
                val tagLabelBinding: TagLabelItemBinding
                val tag = bindItem.text
                // Inflating with a null parent leaves the item root's layout params unapplied
                // until the flow layout adds the view.
                val child: View =
                    LayoutInflater
                        .from(tagConfig.activity)
                        .inflate(R.layout.tag_label_layout, null, false)
                val tagLabel = TagLabelItemBinding.bind(child)
                tagLabelBinding = tagLabel as TagLabelItemBinding
                tagLabelBinding.labelText.text = tag
                // Each listener holds its own label binding, so a click is tied to that tag's
                // label.
                tagLabelBinding.labelText.setOnClickListener(ClickHandler2(22, tagConfig, tagLabelBinding))
                views.add(child)
            }
            // The same copied list goes to setViews and to the posted task. The task runs on a
            // later main-thread turn, after setViews has returned.
            val snapshot = views.toMutableList()
            (binding.binding as SearchHistoryItemBinding)
                .flowLayout
                .setViews(snapshot)
            (binding.binding as SearchHistoryItemBinding)
                .flowLayout
                .post(ViewPostTask(tagConfig, binding, 25, snapshot))
        }
    }
}
