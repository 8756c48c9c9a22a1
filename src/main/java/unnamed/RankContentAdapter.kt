/*
 * Shows ranked drama items in a two-column list. updateItems replaces the whole list and records
 * the source tag and selected position, then onBindViewHolder fills each cell with a cover, title,
 * description, trending count, a rank badge for the first six positions, and measured tag labels.
 * Every cell gets a click listener built from its item, this adapter and its position.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.teltavik.estory.free.reader.dreame.gp.us.R
import kotlin.Pair

class RankContentAdapter(val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<DramaRankItem>()
    /**
     * Spaces become underscores, so "Top Picks" is stored as "Top_Picks"; null stays null.
     */
    var sourceTag: String? = ""

    var selectedPosition: Int = 0

    /**
     * The index is stored without being checked against the new list's size.
     */
    fun updateItems(index: Int, sourceTag: String?, newDataList: List<DramaRankItem>) {
        this.items.clear()
        this.items.addAll(newDataList)
        // The rebind this triggers happens on a later layout pass, so it already sees the fields
        // set below.
        notifyDataSetChanged()
        this.sourceTag = sourceTag?.replace(" ", "_")
        this.selectedPosition = index
    }

    override fun getItemCount(): Int = items.size

    /**
     * Computed once on first use: with a 1080px screen and dpToPx giving 72 and 36, (1080 − 72 −
     * 36) / 2 = 486px per column.
     */
    val itemWidth by lazy {
        val screenWidth = activity.resources.displayMetrics.widthPixels
        val padding = AppConfig.dpToPx(24)
        val spanCount = 2
        val spacing = AppConfig.dpToPx(12)
        (screenWidth - padding - (spacing * (spanCount - 1))) / spanCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RankContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DramaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts assume every holder comes from onCreateViewHolder, which only builds
        // DramaViewHolder with a RankContentBinding.
        holder as DramaViewHolder
        val itemData = items[position]

        val binding = holder.binding as RankContentBinding

        // Rank badge only for the first six items
        when (position) {
            0 -> { binding.rankIcon.visibility = View.VISIBLE; binding.rankIcon.setImageResource(R.drawable.rank_1) }
            1 -> { binding.rankIcon.visibility = View.VISIBLE; binding.rankIcon.setImageResource(R.drawable.rank_2) }
            2 -> { binding.rankIcon.visibility = View.VISIBLE; binding.rankIcon.setImageResource(R.drawable.rank_3) }
            3 -> { binding.rankIcon.visibility = View.VISIBLE; binding.rankIcon.setImageResource(R.drawable.rank_4) }
            4 -> { binding.rankIcon.visibility = View.VISIBLE; binding.rankIcon.setImageResource(R.drawable.rank_5) }
            5 -> { binding.rankIcon.visibility = View.VISIBLE; binding.rankIcon.setImageResource(R.drawable.rank_6) }
            else -> { binding.rankIcon.visibility = View.GONE }
        }

        binding.coverImage.layoutParams.width = itemWidth.toInt()

        // The same placeholder shows while loading and when loading fails.
        Glide.with(binding.root.context)
            .load(itemData.dramaCover)
            .placeholder(R.drawable.video_place_holder_bg)
            .error(R.drawable.video_place_holder_bg)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.coverImage)

        binding.titleText.text = itemData.dramaTitle

        binding.descriptionText.text = itemData.description

        val formattedValue = AppUtils4.formatCount(itemData.trending)
        binding.trendingText.text = formattedValue

        // Inflate and measure each tag label so the container can lay them out
        val tags = arrayListOf<Pair<View, Float>>()
        if (itemData.subTags.isNotEmpty()) {
            val tagViews = itemData.subTags.map { tag ->
                val title = tag.title

                val view = LayoutInflater.from(activity).inflate(R.layout.sub_tag_label_layout, null, false)
                val bindingLabel = SubTagLabelBinding.bind(view)

                bindingLabel.labelView.text = title

                // The label's own paint measures the text, so the width matches its font size.
                val textWidth = bindingLabel.labelView.paint.measureText(title)
                val verticalPadding = AppConfig.dpToPx(33)
                val minWidth = AppConfig.dpToPx(40)
                // The width is the text plus 33dp with a 40dp floor, then 8dp more: at density 2,
                // 60px text gives max(126, 80) + 16 = 142px.
                val totalWidth = maxOf(textWidth + verticalPadding, minWidth)
                val horizontalPadding = AppConfig.dpToPx(8)

                Pair(view, totalWidth + horizontalPadding)
            }
            tags.addAll(tagViews)
        }

        // Posting delays the call until after the current layout pass; items without tags still
        // post an empty list.
        binding.tagContainer.post { binding.tagContainer.setSubTags(tags) }

        // The listener captures this bind's position, so it holds the position current at bind
        // time.
        val listener = DramaItemClickListener(itemData, this, position, 9)

        binding.root.setOnClickListener(listener)
    }
}
