/*
 * Shows drama entries as cards with a cover, a title, an HTML progress line and a mark for
 * collected dramas, and reports taps through DramaItemClickListener. setItems diffs the new list
 * against the held copy so that only changed rows are notified, then replaces the copy that
 * binding reads.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.teltavik.estory.free.reader.dreame.gp.us.R

class DramaListAdapter3(private val mActivity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Computed once, on first bind: the screen width minus 32dp, split in three. On a 1080px
     * screen where dpToPx(32) is 96, this gives (1080 - 96) / 3 = 328px.
     */
    private val itemWidth = lazy{
        mActivity.resources.displayMetrics.widthPixels.minus(AppConfig.dpToPx(32).toInt()).div(3)
    }
    private val items = ArrayList<DramaInfoItem>()
    var callback: DramaItemCallback? = null
    fun setItems(newDataList: List<DramaInfoItem>) {
        val diffCallback = DramaInfoDiffCallback(items, newDataList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        // The new entries are copied into the adapter's own list, so later changes to the caller's
        // list do not reach binding.
        items.clear()
        items.addAll(newDataList)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = HistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DramaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: DramaViewHolder = holder as DramaViewHolder
        val item = items[position]
        val binding = viewHolder.binding
        if(binding is HistoryItemBinding){
            val layoutParams = binding.cover.layoutParams
            layoutParams.width = itemWidth.value
            binding.cover.layoutParams = layoutParams
            Glide.with(binding.cover).load(item.drama_cover)
                .placeholder(R.drawable.video_place_holder_bg).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.cover)
            binding.title.text = item.drama_title
            binding.root.setOnClickListener { v ->
                val pos = viewHolder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) DramaItemClickListener(items[pos], this, pos, 0).onClick(v)
            }
            binding.description.setVisibility(View.VISIBLE)
            val description =
                holder.binding.root.context.resources.getString(R.string.collect_description_new)
            // The resource string is used as a format filled with the watched index and then the
            // chapter count, and the result is parsed as HTML.
            val format = String.format(description, item.watchedIndex, item.chapters)
            val html = HtmlCompat.fromHtml(format, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.description.text = html
            // Both branches set visibility because a recycled holder keeps the previous item's
            // state.
            if (item.collect) {
                binding.collectMark.setVisibility(View.VISIBLE)
            } else {
                binding.collectMark.setVisibility(View.GONE)
            }
        }
    }
}
