package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.teltavik.estory.free.reader.dreame.gp.us.R

class DramaListAdapter(@JvmField val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<DramaInfoItem>()
    @JvmField
    var statDesc: String = ""
    val itemWidth: Int by lazy {
        activity.resources.displayMetrics.widthPixels / 3
    }

    @JvmField
    var callback: FunctionReferenceImpl? = null

    fun updateData(statDesc: String, newDataList: List<DramaInfoItem>) {
        val result = DiffUtil.calculateDiff(DramaDiffCallback(this, newDataList))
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
            false).root
        return DramaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DramaViewHolder
        val item = items[position]
        when (val binding = holder.binding) {
            is VideoListHorizontalItemBinding -> {
                binding.topDivider.visibility = View.GONE
                binding.bottomDivider.visibility = View.GONE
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

                ((com.bumptech.glide.a.f(binding.coverImage)
                    .l(item.drama_cover)
                    .k(R.drawable.video_place_holder_bg) as fn2)
                    .e(b70.b) as fn2)
                    .D(binding.coverImage)
                binding.subtitleView.text = item.drama_title
                binding.rootLayout.setOnClickListener(DramaItemClickListener(item, this, position, 0))
                if (item.watchedProgress <= 0.5 && item.watchedProgress > 0f) {
                    binding.primaryTextView.visibility = View.VISIBLE
                    val primaryText = binding.root.context.resources.getString(R.string.collect_description)
                    binding.primaryTextView.text = HtmlCompat.fromHtml(String.format(primaryText, item.watchedIndex,
                        item.chapters), HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.primaryTextView.visibility = View.INVISIBLE
                }
            }
            is DramaGridItemBinding -> {
                val width = itemWidth
                val lp = binding.coverImage.layoutParams
                lp.width = width
                binding.coverImage.layoutParams = lp
                ((com.bumptech.glide.a.f(binding.coverImage)
                    .l(item.drama_cover)
                    .k(R.drawable.video_place_holder_bg) as fn2)
                    .e(b70.b) as fn2)
                    .D(binding.coverImage)
                binding.titleView.text = item.drama_title
                binding.clickArea.setOnClickListener(DramaItemClickListener(item, this, position, 1))
                if (item.watchedProgress <= 0.5 && item.watchedProgress > 0f) {
                    binding.progressView.visibility = View.VISIBLE
                    val progressText = binding.root.context.resources.getString(R.string.collect_description_new)
                    binding.progressView.text = HtmlCompat.fromHtml(String.format(progressText,
                        item.watchedIndex, DramaInfoUtils.episodeCount(item)),
                        HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.progressView.visibility = View.INVISIBLE
                }
            }
        }
    }
}
