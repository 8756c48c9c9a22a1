/*
 * Adapter that shows drama cards in a RecyclerView with one view type. submitList diffs the
 * current items against a new list, dispatches the changes, and then replaces items.
 * onCreateViewHolder inflates a DramaItemBinding inside a DramaViewHolder. onBindViewHolder fills
 * in the cover, title, label icon and stats for each row. It also fills a hot-info or
 * watched-progress area, whose priority between the two depends on a remote config value.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.teltavik.estory.free.reader.dreame.gp.us.R

class DramaListAdapter4(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list that getItemCount and onBindViewHolder read by position; submitList swaps its
     * contents only after the diff has been dispatched.
     */
    val items = ArrayList<DramaInfoItem>()
    var hostBinding: ActionDispatcher? = null
    /** A card's tap (RecommendFragment's ActionDispatcher kind 8): the drama and its position. */
    var itemClickListener: ((DramaInfoItem, Int) -> Any?)? = null
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only DramaViewHolder.
        val vh = holder as DramaViewHolder
        val binding = vh.binding as DramaItemBinding
        val item = items[position]


        val mediaUrl = item.drama_cover
        // With an empty cover URL, any pending Glide load into this view is cleared before the
        // placeholder is set, so a recycled view cannot later receive the previous row's cover.
        if (mediaUrl.isNotEmpty())
            Glide.with(binding.coverImage)
                .load(mediaUrl)
                .placeholder(R.drawable.video_place_holder_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.coverImage)
        else {
            Glide.with(binding.coverImage).clear(binding.coverImage)
            binding.coverImage.setImageResource(R.drawable.video_place_holder_bg)
        }

        binding.titleText.text = item.drama_title

        // The listener reads the holder's current position at click time, so rows that move
        // without rebinding still report where they are.
        binding.clickArea.setOnClickListener { view ->
            val currentPosition = vh.adapterPosition
            // NO_POSITION means the holder is being removed or the adapter has changed without a
            // new layout yet, so the tap is dropped.
            if (currentPosition != RecyclerView.NO_POSITION) {
                // The item captured at bind time is passed together with the position read at
                // click time.
                DramaItemClickListener(
                    item, this, currentPosition, 6
                ).onClick(view)
            }
        }

        // The three optional areas start invisible on every bind, so a recycled view never keeps
        // the previous row's state; INVISIBLE rather than GONE keeps their space reserved, so the
        // cards keep the same layout.
        binding.labelIcon.isInvisible = true
        binding.statsLayout.isInvisible = true
        binding.hotInfoLayout.isInvisible = true
        // A null result means the label has no icon, and the icon stays hidden.
        val labelIcon = AppUtils4.getLabelIcon(item.label)
        if (labelIcon != null) {
            binding.labelIcon.visibility = View.VISIBLE
            binding.labelIcon.setImageResource(labelIcon)
        } else {
            binding.labelIcon.visibility = View.INVISIBLE
        }

        // pair.first picks the stats icon (1 selects favourites, 2 selects plays) and pair.second
        // is the text; for any other kind, statsIcon keeps whatever image it already had.
        val pair = AppUtils4.findCountLabel(item.stats_info)
        if (pair != null) {
            binding.statsLayout.visibility = View.VISIBLE

            when (pair.first) {
                1 -> binding.statsIcon.setImageResource(R.drawable.fav_small_ic)
                2 -> binding.statsIcon.setImageResource(R.drawable.play_small_ic)
            }

            val text = pair.second
            binding.statsText.text = text
        } else {
            binding.statsLayout.visibility = View.INVISIBLE
        }

        // Only the exact value "Modify" selects the new layout; any other value falls through to
        // the old branch.
        val abValue = AppLogger.getConfigValue(RemoteConfigKey.AB_Optimization_home_info_1014)
        val isNewVersion = abValue == "Modify"
        val hotTextV = binding.hotText
        val hotIndicatorV = binding.hotIndicator
        val watchedTextV = binding.watchedText

        // In the new layout, watched progress wins over the hot label; in the old layout, the hot
        // label wins and progress is shown only when there is no label.
        if (isNewVersion) {
            binding.hotInfoLayout.visibility = View.INVISIBLE
            watchedTextV.visibility = View.INVISIBLE
            hotIndicatorV.visibility = View.INVISIBLE

            if (item.watchedProgress > 0) {
                watchedTextV.visibility = View.VISIBLE
                // The template's placeholders are filled in order; for example, watchedIndex 3 and
                // 40 total chapters become its first and second arguments. The result is parsed as
                // HTML, so any markup in the string resource styles the text.
                val template = activity.resources.getString(R.string.collect_description_new)
                val info =
                    String.format(
                        template,
                        item.watchedIndex,
                        AppUtils2.getTotalChapters(item)
                    )
                watchedTextV.text = HtmlCompat.fromHtml(info, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                val pair1 = AppUtils4.buildHotInfoLabel(item.hot_info)
                if (pair1 != null) {
                    binding.hotInfoLayout.visibility = View.VISIBLE
                    hotTextV.text = pair1.second
                    // The last argument to LaunchClickListener is 0 here and 1 in the old-layout
                    // branch.
                    binding.hotInfoLayout.setOnClickListener(
                        LaunchClickListener(
                            this, pair1, 0
                        )
                    )
                } else {
                    // The listener is cleared so a recycled row does not keep the click target of
                    // the drama it showed before.
                    binding.hotInfoLayout.setOnClickListener(null)
                    hotIndicatorV.visibility = View.VISIBLE
                    // post queues DispatchRunnable3 on the view's message queue, so it runs after
                    // this bind has returned.
                    hotIndicatorV.post(
                        DispatchRunnable3(
                            item, vh, 16, this
                        )
                    )
                }
            }
        } else {//old version

            val pair1 = AppUtils4.buildHotInfoLabel(item.hot_info)
            if (pair1 != null) {
                binding.hotInfoLayout.visibility = View.VISIBLE
                watchedTextV.visibility = View.INVISIBLE
                hotIndicatorV.visibility = View.INVISIBLE

                hotTextV.text = pair1.second
                binding.hotInfoLayout.setOnClickListener(
                    LaunchClickListener(
                        this, pair1, 1
                    )
                )
            } else {
                binding.hotInfoLayout.visibility = View.INVISIBLE
                hotIndicatorV.visibility = View.INVISIBLE
                watchedTextV.visibility = View.INVISIBLE
                // The click target is cleared here for the same recycling reason as in the
                // new-layout branch.
                binding.hotInfoLayout.setOnClickListener(null)

                if (item.watchedProgress > 0) {
                    watchedTextV.visibility = View.VISIBLE
                    val template = activity.resources.getString(R.string.collect_description_new)
                    val info =
                        String.format(
                            template,
                            item.watchedIndex,
                            AppUtils2.getTotalChapters(item)
                        )
                    watchedTextV.text = HtmlCompat.fromHtml(info, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DramaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DramaViewHolder(binding)
    }

    fun submitList(newDataList: List<DramaInfoItem>) {
        // Example: old items [A, B] and new list [B, C] produce a removal of A and an insertion of
        // C, as judged by DramaInfoDiffCallback.
        val diffCallback = DramaInfoDiffCallback(items, newDataList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)

        // The diff runs on the calling thread and is dispatched while items still holds the old
        // list, so items is replaced only afterwards.
        items.clear()
        items.addAll(newDataList)
    }
}
