/*
 * Binds a ranked list of DramaInfoItem rows. The first six positions get a rank badge, and each
 * row shows its cover, title and an optional label icon. A row then shows either a hot-info row or
 * a watch-progress hint, plus an optional stats row. Rows are read from items, which submitList
 * replaces after dispatching a DiffUtil result. Row clicks go to DramaClickListener with this
 * adapter and the position, and hot-row clicks go to GroupClickListener with the hot-info pair.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.teltavik.estory.free.reader.dreame.gp.us.R
import unnamed.AppUtils4.buildHotInfoLabel
import unnamed.AppUtils4.findCountLabel
import unnamed.AppUtils4.getLabelIcon

class DramaRankAdapter(val mActivity: FragmentActivity) :
    RecyclerView.Adapter<DramaViewHolder>() {

    /**
     * Backing list for onBindViewHolder and getItemCount. submitList clears and refills it after
     * the diff has been dispatched.
     */
    val items = ArrayList<DramaInfoItem>()
    var itemClickListener: ItemClickAction? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaViewHolder {
        val binding = DramaRankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DramaViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: DramaViewHolder, position: Int) {
        val item = items[position]
        // Positions 0 to 5 show the badges rank_1 to rank_6. Any later position sets the badge to
        // GONE, which also hides a badge left on a recycled holder.
        when(position) {
            0 -> {
                (holder.binding as DramaRankItemBinding).rankIcon.visibility = View.VISIBLE
                (holder.binding as DramaRankItemBinding).rankIcon.setImageResource(R.drawable.rank_1)
            }
            1 -> {
                (holder.binding as DramaRankItemBinding).rankIcon.visibility = View.VISIBLE
                (holder.binding as DramaRankItemBinding).rankIcon.setImageResource(R.drawable.rank_2)
            }
            2 -> {
                (holder.binding as DramaRankItemBinding).rankIcon.visibility = View.VISIBLE
                (holder.binding as DramaRankItemBinding).rankIcon.setImageResource(R.drawable.rank_3)
            }
            3 -> {
                (holder.binding as DramaRankItemBinding).rankIcon.visibility = View.VISIBLE
                (holder.binding as DramaRankItemBinding).rankIcon.setImageResource(R.drawable.rank_4)
            }
            4 -> {
                (holder.binding as DramaRankItemBinding).rankIcon.visibility = View.VISIBLE
                (holder.binding as DramaRankItemBinding).rankIcon.setImageResource(R.drawable.rank_5)
            }
            5 -> {
                (holder.binding as DramaRankItemBinding).rankIcon.visibility = View.VISIBLE
                (holder.binding as DramaRankItemBinding).rankIcon.setImageResource(R.drawable.rank_6)
            }
            else -> {
                (holder.binding as DramaRankItemBinding).rankIcon.visibility = View.GONE
            }
        }
        // The cover load is skipped when drama_cover is empty. A placeholder drawable is set for
        // the load.
        item.drama_cover.takeIf { it.isNotEmpty() }?.let { logo ->
            Glide.with((holder.binding as DramaRankItemBinding).cover)
                .load(logo)
                .k(R.drawable.video_place_holder_bg)
                .e(b70.b)
                .into((holder.binding as DramaRankItemBinding).cover)
        }
        (holder.binding as DramaRankItemBinding).title.text = item.drama_title

        (holder.binding as DramaRankItemBinding).clickArea.setOnClickListener(
            DramaClickListener(item, this, position, 5)
        )
        // The label icon, stats row and hot row are all reset to INVISIBLE, which keeps their
        // space. Each is made visible again only when its data is present, so a recycled holder
        // starts from a known state.
        val labelIcon = (holder.binding as DramaRankItemBinding).labelIcon
        labelIcon.visibility = View.INVISIBLE

        val statsRow = (holder.binding as DramaRankItemBinding).statsRow
        statsRow.visibility = View.INVISIBLE

        val hotRow = (holder.binding as DramaRankItemBinding).hotRow
        hotRow.visibility = View.INVISIBLE

        // getLabelIcon returns a drawable id, or null when the label has no icon.
        val labelRes = getLabelIcon(item.label)
        if (labelRes != null) {
            labelIcon.visibility = View.VISIBLE
            labelIcon.setImageResource(labelRes)
        } else {
            labelIcon.visibility = View.INVISIBLE
        }
        // A non-null hot-info pair takes precedence over the progress hint. Its second element
        // becomes the text, and the whole pair goes to the click listener. Otherwise the hot row's
        // listener is cleared.
        val hotInfo = buildHotInfoLabel(item.hot_info)
        val progressText = (holder.binding as DramaRankItemBinding).progressText
        if (hotInfo != null) {
            hotRow.visibility = View.VISIBLE
            progressText.visibility = View.INVISIBLE
            (holder.binding as DramaRankItemBinding).hotInfoText.text = hotInfo.second
            hotRow.setOnClickListener(GroupClickListener(13, this, hotInfo))
        } else {
            hotRow.visibility = View.INVISIBLE
            hotRow.setOnClickListener(null)
            // The progress hint shows only when 0 < watchedProgress <= 0.5. For example, 0.3 shows
            // it, while 0.0 or 0.6 hide it. The string resource is formatted with watchedIndex and
            // the total chapter count, then parsed as HTML.
            if (item.watchedProgress > 0.0f && item.watchedProgress <= 0.5f) {
                progressText.visibility = View.VISIBLE
                val old = mActivity.resources.getString(R.string.collect_description_new)
                val des = String.format(old, item.watchedIndex, item.getTotalChapters())
                progressText.text = HtmlCompat.fromHtml(des, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                progressText.visibility = View.INVISIBLE
            }
        }
        // findCountLabel gives a (category, text) pair. Category 1 uses the favourite icon and 2
        // the play icon. Any other category keeps whatever image the view already had.
        val stats = findCountLabel(item.stats_info)
        if (stats != null) {
            statsRow.visibility = View.VISIBLE
            val category = stats.first
            val imageView = (holder.binding as DramaRankItemBinding).statsIcon
            if (category == 1) {
                imageView.setImageResource(R.drawable.fav_small_ic)
            } else if (category == 2) {
                imageView.setImageResource(R.drawable.play_small_ic)
            }
            (holder.binding as DramaRankItemBinding).statsText.text = stats.second
        } else {
            statsRow.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * calculateDiff and dispatchUpdatesTo both run while items still holds the old rows. So the
     * change notifications go out before the list itself is swapped.
     */
    fun submitList(newDataList: List<DramaInfoItem>) {
        val diffCallback = DiffCallback2(this, newDataList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(newDataList)
    }

}
