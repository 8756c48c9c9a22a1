package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.teltavik.estory.free.reader.dreame.gp.us.R

class GridAdapter(val mActivity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<DramaInfoItem>()
    /**
     * Half the screen width after 48dp of padding, computed on first use and then kept. Example:
     * 1080px wide at density 3 gives (1080 - 144) / 2 = 468px.
     */
    val itemWidth by lazy {
        (mActivity.resources.displayMetrics.widthPixels - DimensUtils.dpToPx(48)) / 2
    }

    var statDesc: String = ""
    var bindingHelper: CustomEvents? = null
    fun updateData(desc: String, newDataList: List<DramaInfoItem>) {
        // The diff is computed before items is cleared, while the adapter still holds the old list
        // that DiffCallback is given through this.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(this, newDataList))
        diffResult.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(newDataList)
        statDesc = desc
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DramaViewHolder(HomeGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: ViewDataBinding = (holder as DramaViewHolder).binding
        when (binding) {
            is DramaItemBinding -> {
                val item = items[position]
                Glide.with(binding.coverView).load(item.drama_cover)
                    .k(R.drawable.video_place_holder_bg).e(CacheStrategyOption.DEFAULT).into(binding.coverView)
                binding.titleView.text = item.drama_title
                // Holders are recycled, so labels from a previous item are cleared before this
                // item's labels are added.
                binding.labelLayout.removeAllViews()
                binding.labelLayout.maxLines = 1
                binding.descriptionView.text = item.description
                binding.badgeView.visibility = View.VISIBLE
                // The progress line shows only for progress in (0, 0.5]. Example: 0.3 shows it,
                // while 0 and 0.6 do not. INVISIBLE keeps its space, so rows stay the same height.
                if (item.watchedProgress <= 0.5 && item.watchedProgress > 0.0f) {
                    binding.progressView.visibility = View.VISIBLE
                    val string2 = binding.root.context.resources.getString(R.string.collect_description)
                    // The resource string is filled with the watched index and chapter count, then
                    // parsed as HTML so its markup styles the text.
                    binding.progressView.text = HtmlCompat.fromHtml(String.format(string2, item.watchedIndex, item.chapters), 0)
                } else {
                    binding.progressView.visibility = View.INVISIBLE
                }
                // The first three positions get their own rank art and index colour, and the rest
                // share one.
                when (position) {
                    0 -> {
                        binding.badgeView.visibility = View.GONE
                        binding.badgeView.setImageResource(R.drawable.img_top_1)
                        binding.rankView.setImageResource(R.drawable.bg_top_1)
                        binding.indexView.setTextColor(Color.parseColor("#E19224"))
                    }

                    1 -> {
                        binding.badgeView.visibility = View.GONE
                        binding.badgeView.setImageResource(R.drawable.img_top_2)
                        binding.rankView.setImageResource(R.drawable.bg_top_2)
                        binding.indexView.setTextColor(Color.parseColor("#8A69B3"))
                    }

                    2 -> {
                        binding.badgeView.visibility = View.GONE
                        binding.badgeView.setImageResource(R.drawable.img_top_3)
                        binding.rankView.setImageResource(R.drawable.bg_top_3)
                        binding.indexView.setTextColor(Color.parseColor("#7C94A3"))
                    }

                    else -> {
                        binding.badgeView.visibility = View.GONE
                        binding.rankView.visibility = View.GONE
                        binding.rankView.setImageResource(R.drawable.bg_top_other)
                        binding.indexView.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
                // The shown rank is one-based, so position 0 displays "1".
                binding.indexView.text = (position + 1).toString()
                binding.rootLayout.setOnClickListener(ItemClickListener2(item, this, position, 0))
            }

            is HomeGridItemBinding -> {
                val recommendItemBinding = binding
                val item2 = items[position]
                val layoutParams = recommendItemBinding.avatarView.layoutParams
                // Width is reapplied on every bind so each cover matches the computed column
                // width.
                layoutParams.width = itemWidth
                recommendItemBinding.avatarView.layoutParams = layoutParams
                Glide.with(recommendItemBinding.avatarView).load(item2.drama_cover)
                    .k(R.drawable.video_place_holder_bg).e(CacheStrategyOption.DEFAULT)
                    .into(recommendItemBinding.avatarView)
                recommendItemBinding.priceView.text = item2.drama_title
                recommendItemBinding.labelLayout.removeAllViews()
                recommendItemBinding.labelLayout.maxLines = 1
                recommendItemBinding.titleView.text = item2.description
                if (item2.sub_tags.isNotEmpty()) {
                    // Each tag view is paired with the width it needs in the label row
                    val subTagList = item2.sub_tags.map { subTag ->
                        val title = subTag.title
                        val inflate = LayoutInflater.from(recommendItemBinding.root.context).inflate(
                            R.layout.sub_tag_label_layout,
                            null as ViewGroup?,
                            false
                        )
                        val binding2 = DataBindingUtil.bind<SubTagLabelBinding>(inflate) as SubTagLabelBinding
                        binding2.labelView.text = title
                        // Text width plus 20dp, raised to at least 40dp, then 8dp added. Example
                        // at density 2: 30px text gives 70px, which is raised to 80px, so the
                        // final width is 96px.
                        var length = binding2.labelView.paint.measureText(title) + DimensUtils.dpToPx(20)
                        if (length < DimensUtils.dpToPx(40).toFloat()) {
                            length = DimensUtils.dpToPx(40).toFloat()
                        }
                        Pair(inflate, length + DimensUtils.dpToPx(8))
                    }
                    // Posted to the view's queue, so the tags are applied after this bind returns.
                    recommendItemBinding.labelLayout.post { recommendItemBinding.labelLayout.setSubTags(subTagList) }
                } else {
                    recommendItemBinding.labelLayout.visibility = View.GONE
                }
                val imageView2 = recommendItemBinding.rankView
                // Positions 0 to 5 get rank images and later positions hide the view. Every branch
                // sets visibility because holders are reused.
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
                recommendItemBinding.coverView.setOnClickListener(ItemClickListener2(item2, this, position, 1))
            }
        }
    }
}
