/*
 * Feeds a RecyclerView with drama items, binding each row's cover, title, watch-progress text and
 * click handler from the items list. updateData diffs the current list against a new one and
 * dispatches the changes. It then replaces the list contents and the stat description that click
 * listeners read through DramaFilterHolder. Rows are always created from DramaGridItemBinding, and
 * onBindViewHolder picks its layout work by the binding's actual type.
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

class DramaListAdapter(@JvmField val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DramaFilterHolder {

    /**
     * Backing list read by getItemCount and onBindViewHolder; updateData is the place where its
     * contents are replaced.
     */
    @JvmField
    val items = ArrayList<DramaInfoItem>()
    @JvmField
    var statDesc: String = ""
    /**
     * A third of the screen width in pixels, computed once on first use; on a 1080-pixel-wide
     * screen each grid cover is 360 pixels wide.
     */
    val itemWidth: Int by lazy {
        activity.resources.displayMetrics.widthPixels / 3
    }

    @JvmField
    var callback: DramaItemCallback? = null
    // The names DramaItemClickListener's kind 7 reads.
    override val statDescription get() = statDesc
    override val listener get() = callback

    fun updateData(statDesc: String, newDataList: List<DramaInfoItem>) {
        // calculateDiff runs here, while items still holds the old rows, so it must stay ahead of
        // the clear below.
        val result = DiffUtil.calculateDiff(DramaInfoDiffCallback(items, newDataList))
        result.dispatchUpdatesTo(this)

        this.items.clear()
        this.items.addAll(newDataList)
        this.statDesc = statDesc
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DramaGridItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        return DramaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds; any other holder type
        // would throw ClassCastException.
        holder as DramaViewHolder
        val item = items[position]
        when (val binding = holder.binding) {
            is VideoListHorizontalItemBinding -> {
                binding.topDivider.visibility = View.GONE
                binding.bottomDivider.visibility = View.GONE
                // Only the first row shows the top divider and only the last row the bottom one;
                // with a single item, position 0 matches first, so that row gets the top divider
                // and no bottom divider.
                when (position) {
                    0 -> {
                        binding.topDivider.visibility = View.VISIBLE
                        binding.bottomDivider.visibility = View.GONE
                    }
                    items.size - 1 -> {
                        binding.topDivider.visibility = View.GONE
                        binding.bottomDivider.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.topDivider.visibility = View.GONE
                        binding.bottomDivider.visibility = View.GONE
                    }
                }

                // Glide shows a placeholder while loading and caches both source and transformed
                // images on disk.
                Glide.with(binding.coverImage)
                    .load(item.drama_cover)
                    .placeholder(R.drawable.video_place_holder_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.coverImage)
                binding.subtitleView.text = item.drama_title
                // The first commit's kind 0 cast this adapter to DramaListAdapter3; its rows are kind 7's.
                binding.rootLayout.setOnClickListener(DramaItemClickListener(item, this, position, 7))
                // Progress text appears only when progress is above 0 and at most 0.5; for example
                // 0.3 shows it, while 0 or 0.8 hides the view with INVISIBLE so the row keeps its
                // space.
                if (item.watchedProgress <= 0.5 && item.watchedProgress > 0f) {
                    binding.primaryTextView.visibility = View.VISIBLE
                    val primaryText = binding.root.context.resources.getString(R.string.collect_description)
                    // The string resource is a format taking watchedIndex then chapters, and its
                    // HTML is parsed into styled text.
                    binding.primaryTextView.text = HtmlCompat.fromHtml(String.format(primaryText, item.watchedIndex,
                        item.chapters), HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.primaryTextView.visibility = View.INVISIBLE
                }
            }
            is DramaGridItemBinding -> {
                // Setting the width on each bind sizes every grid cover to a third of the screen.
                val width = itemWidth
                val lp = binding.coverImage.layoutParams
                lp.width = width
                binding.coverImage.layoutParams = lp
                Glide.with(binding.coverImage)
                    .load(item.drama_cover)
                    .placeholder(R.drawable.video_place_holder_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.coverImage)
                binding.titleView.text = item.drama_title
                // The first commit's kind 1 cast the drama to EpisodeAdapter; this row's click is kind 7's.
                binding.clickArea.setOnClickListener(DramaItemClickListener(item, this, position, 7))
                // Same progress rule as the horizontal row, using the grid's own format string.
                if (item.watchedProgress <= 0.5 && item.watchedProgress > 0f) {
                    binding.progressView.visibility = View.VISIBLE
                    val progressText = binding.root.context.resources.getString(R.string.collect_description_new)
                    binding.progressView.text = HtmlCompat.fromHtml(String.format(progressText,
                        item.watchedIndex, item.chapters),
                        HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.progressView.visibility = View.INVISIBLE
                }
            }
        }
    }
}
