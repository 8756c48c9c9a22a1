/*
 * Grid adapter for a list of drama items: it sizes each cover to half the screen width, loads it
 * with Glide, lays out sub-tag labels, and marks the first six positions with rank badges.
 * updateData swaps the list with a DiffUtil diff and stores the description, which is exposed
 * through DramaFilterHolder. Clicks go to a DramaItemClickListener built with this adapter as its
 * holder.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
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

class GridAdapter(val mActivity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DramaFilterHolder {

    val items = ArrayList<DramaInfoItem>()
    /**
     * Two columns share the screen width minus 48dp of spacing; for example, if dpToPx(48) gives
     * 144 on a 1080-pixel-wide screen, each item is (1080 - 144) / 2 = 468 pixels. The value is
     * computed once, on first use.
     */
    val itemWidth by lazy {
        (mActivity.resources.displayMetrics.widthPixels - AppConfig.dpToPx(48).toInt()) / 2
    }

    var statDesc: String = ""
    var bindingHelper: DramaItemCallback? = null
    // The names DramaItemClickListener's kind 7 reads.
    override val statDescription get() = statDesc
    override val listener get() = bindingHelper
    fun updateData(desc: String, newDataList: List<DramaInfoItem>) {
        // The diff is computed while items still holds the old list, so the callback can compare
        // the old entries against newDataList before they are replaced.
        val diffResult = DiffUtil.calculateDiff(DramaInfoDiffCallback(items, newDataList))
        diffResult.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(newDataList)
        statDesc = desc
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DramaViewHolder(HomeGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as DramaViewHolder).binding
        when (binding) {
            is HomeGridItemBinding -> {
                val recommendItemBinding = binding
                val item2 = items[position]
                val layoutParams = recommendItemBinding.avatarView.layoutParams
                layoutParams.width = itemWidth
                recommendItemBinding.avatarView.layoutParams = layoutParams
                Glide.with(recommendItemBinding.avatarView).load(item2.drama_cover)
                    .placeholder(R.drawable.video_place_holder_bg).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(recommendItemBinding.avatarView)
                recommendItemBinding.priceView.text = item2.drama_title
                // Bound views are recycled, so the previous item's labels are cleared before new
                // ones are added.
                recommendItemBinding.labelLayout.removeAllViews()
                recommendItemBinding.labelLayout.maxLines = 1
                recommendItemBinding.titleView.text = item2.description
                if (!item2.sub_tags.isNullOrEmpty()) {
                    recommendItemBinding.labelLayout.visibility = View.VISIBLE
                    // Each tag view is paired with the width it needs in the label row
                    val subTagList = item2.sub_tags!!.map { subTag ->
                        val title = subTag.title
                        val inflate = LayoutInflater.from(recommendItemBinding.root.context).inflate(
                            R.layout.sub_tag_label_layout,
                            null as ViewGroup?,
                            false
                        )
                        val binding2 = SubTagLabelBinding.bind(inflate)
                        binding2.labelView.text = title
                        // Each label's width is its text width plus 20dp, raised to at least 40dp,
                        // plus 8dp. For example, if a 30-pixel title meets dpToPx(20)=60 and
                        // dpToPx(40)=120, then 90 rises to 120, and the pair holds 120+24=144.
                        var length = binding2.labelView.paint.measureText(title) + AppConfig.dpToPx(20)
                        if (length < AppConfig.dpToPx(40)) {
                            length = AppConfig.dpToPx(40)
                        }
                        Pair(inflate, length + AppConfig.dpToPx(8))
                    }
                    // setSubTags runs in a runnable posted to the label row, so it runs after this
                    // bind call has returned.
                    recommendItemBinding.labelLayout.post { recommendItemBinding.labelLayout.setSubTags(subTagList) }
                } else {
                    recommendItemBinding.labelLayout.visibility = View.GONE
                }
                val imageView2 = recommendItemBinding.coverView
                // Only positions 0 to 5 get a rank badge image; every other position hides the
                // badge so a recycled view does not keep an old one.
                when (position) {
                    0 -> {
                        imageView2.visibility = View.VISIBLE
                        imageView2.setImageResource(R.drawable.rank_1)
                    }

                    1 -> {
                        imageView2.visibility = View.VISIBLE
                        imageView2.setImageResource(R.drawable.rank_2)
                    }

                    2 -> {
                        imageView2.visibility = View.VISIBLE
                        imageView2.setImageResource(R.drawable.rank_3)
                    }

                    3 -> {
                        imageView2.visibility = View.VISIBLE
                        imageView2.setImageResource(R.drawable.rank_4)
                    }

                    4 -> {
                        imageView2.visibility = View.VISIBLE
                        imageView2.setImageResource(R.drawable.rank_5)
                    }

                    5 -> {
                        imageView2.visibility = View.VISIBLE
                        imageView2.setImageResource(R.drawable.rank_6)
                    }

                    else -> {
                        imageView2.visibility = View.GONE
                    }
                }
                // The position is read from the holder when the click happens, not when the view
                // is bound, so it follows later inserts and moves.
                recommendItemBinding.rootLayout.setOnClickListener { v -> DramaItemClickListener(item2, this, holder.bindingAdapterPosition, 7).onClick(v) }
            }
        }
    }
}
