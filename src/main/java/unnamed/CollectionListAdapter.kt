/*
 * Binds CollectItem rows into one of two layouts, and singleMode picks the layout for every row at
 * once. View type 0 inflates CollectItemBinding, type 1 inflates CollectVideoBinding, and both are
 * wrapped in DramaViewHolder. onBindViewHolder branches on the binding's class, loads the cover
 * with Glide, fills the title and a formatted chapter description, and wires click listeners that
 * carry the item, the adapter and a layout code. ListAdapter diffs each submitted list with
 * CollectItemDiff.
 */
package unnamed

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.teltavik.estory.free.reader.dreame.gp.us.R

class CollectionListAdapter(
    val activity: FragmentActivity,
) : ListAdapter<CollectItem, RecyclerView.ViewHolder>(CollectItemDiff) {
    /**
     * getItemViewType reads this for every position, and rows already on screen keep their old
     * layout until RecyclerView rebinds them.
     */
    var singleMode = false

    var collectListener: AdapterItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return if (viewType == 0) {
            val binding = CollectItemBinding.inflate(inflater, parent, false)
            DramaViewHolder(binding)
        } else {
            val binding = CollectVideoBinding.inflate(inflater, parent, false)
            DramaViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The value returned here is the viewType that onCreateViewHolder receives, so 0 and 1
        // must stay paired with the two bindings there.
        return if (singleMode) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as DramaViewHolder)
        val viewBinding = viewHolder.binding
        // AUTOMATIC lets Glide decide per source what to keep on disk for both cover loads below.
        val cacheStrategy = DiskCacheStrategy.AUTOMATIC
        when(viewBinding) {
            is CollectItemBinding -> {
                val item = getItem(position)

                // The placeholder shows while loading, and the same drawable replaces a cover that
                // fails to load.
                Glide.with(viewBinding.root.context).load(item.dramaCover).placeholder(R.drawable.video_place_holder_bg)
                    .error(R.drawable.video_place_holder_bg).centerCrop().diskCacheStrategy(cacheStrategy)
                    .into(viewBinding.cover)

                viewBinding.title.text = item.dramaTitle

                val description = viewBinding.description
                description.visibility = View.VISIBLE
                val totalEpisodes = item.chapters
                // collect_description is a format string: chapterIndex fills its first argument
                // and chapters its second, and Html.fromHtml then renders any markup it holds.
                description.text =
                    Html.fromHtml(
                        String.format(
                            viewBinding.root.context.getString(R.string.collect_description),
                            item.chapterIndex,
                            totalEpisodes,
                        ),
                    )
                // The trailing 0 marks a tap from this layout, and the video layout passes 1.
                // position is the value captured at bind time.
                viewBinding.container.setOnClickListener(
                    ItemClickListener2(
                        this,
                        item,
                        position,
                        0,
                    ),
                )
            }
            is CollectVideoBinding -> {
                val item = getItem(position)
                Glide.with(viewBinding.root.context).load(item.dramaCover).placeholder(R.drawable.video_place_holder_bg)
                    .error(R.drawable.video_place_holder_bg).centerCrop().diskCacheStrategy(cacheStrategy)
                    .into(viewBinding.cover)
                viewBinding.title.text = item.dramaTitle
                val description = viewBinding.description
                description.visibility = View.VISIBLE
                val totalEpisodes = item.chapters
                description.text =
                    Html.fromHtml(
                        String.format(
                            viewBinding.root.context.getString(R.string.collect_description),
                            item.chapterIndex,
                            totalEpisodes,
                        ),
                    )
                // Both branches set the icon because a recycled holder keeps the image from its
                // previous item.
                if (item.isCollect) {
                    viewBinding.collectButton.setImageResource(R.drawable.img_collected)
                } else {
                    viewBinding.collectButton.setImageResource(R.drawable.img_collect_my_list)
                }
                viewBinding.collectButton.setOnClickListener(
                    ItemClickListener(item, this, 3, viewHolder),
                )
                viewBinding.container.setOnClickListener(
                    ItemClickListener2(
                        this,
                        item,
                        position,
                        1,
                    ),
                )
            }
            else -> {

            }
        }

    }

}

/** Rows are the same drama; contents compare as data. */
object CollectItemDiff : DiffUtil.ItemCallback<CollectItem>() {
    /**
     * Matching on dramaId lets DiffUtil treat an edited row as a change to update rather than a
     * removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: CollectItem, newItem: CollectItem) = oldItem.dramaId == newItem.dramaId

    override fun areContentsTheSame(oldItem: CollectItem, newItem: CollectItem) = oldItem == newItem
}
