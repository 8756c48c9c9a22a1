/*
 * Shows DramaInfoItem rows in a RecyclerView, each bound to an ItemHomeDubbedBinding that shows a
 * cover, title, description, episode count and an optional play count. submitList diffs the new
 * list against the current items, sends the updates to the adapter and then replaces the backing
 * list, which getItemCount and onBindViewHolder read by position. The click handler and a posted
 * runnable both receive the item and the adapter itself.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.teltavik.estory.free.reader.dreame.gp.us.R

class DramaListAdapter2(private val mActivity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<DramaInfoItem> = arrayListOf()
    var listener: ((DramaInfoItem, Int) -> Any?)? = null

    val activity: FragmentActivity = mActivity

    /**
     * Computed once, on first bind, as the screen width in pixels minus AppConfig.dpToPx(82); if
     * that call returns 246 on a 1080-pixel-wide screen, every cover is 834 pixels wide.
     */
    private val coverWidth by lazy {
        activity.resources.displayMetrics.widthPixels - AppConfig.dpToPx(82).toInt()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts hold because onCreateViewHolder only ever builds a DramaViewHolder around an
        // ItemHomeDubbedBinding.
        val viewholder = holder as DramaViewHolder
        val data = items[position]
        (viewholder.binding as ItemHomeDubbedBinding).apply {
            coverImage.layoutParams.width = coverWidth

            if (data.drama_cover.isNotEmpty()) {
                Glide.with(coverImage).load(data.drama_cover)
                    .placeholder(R.drawable.video_place_holder_bg).diskCacheStrategy(DiskCacheStrategy.ALL).into(coverImage)
            } else {
                // Clearing cancels any load still pending from the row this recycled view showed
                // before, so that load cannot overwrite the placeholder.
                Glide.with(coverImage).clear(coverImage)
                coverImage.setImageResource(R.drawable.video_place_holder_bg)
            }

            tagView.text = data.drama_title
            titleView.text = data.description

            // 设置点击监听
            rootLayout.setOnClickListener { v -> DramaItemClickListener(data, this@DramaListAdapter2, viewholder.bindingAdapterPosition, 4).onClick(v) }

            // Queued on the view to run later on the UI thread, not during this bind.
            infoLayout.post(DispatchRunnable3(data, viewholder, 15, this@DramaListAdapter2))

            // first "play_total" label whose value parses; broken labels are skipped
            val playCount = data.stats_info?.takeIf { it.isNotEmpty() }?.let { statsInfo ->
                statsInfo.firstNotNullOfOrNull { label ->
                    runCatching {
                        if (label.type == "play_total") {
                            2 to AppUtils4.formatCount(label.value.toInt())
                        } else {
                            null
                        }
                    }.getOrNull()
                }
            }
            // INVISIBLE rather than GONE keeps the row's space when no play count parses,
            // including when stats_info is null or empty.
            contentLayout.visibility = if (playCount != null) {
                durationView.text = playCount.second
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            subtitleView.text = activity.getString(R.string.all_count_ep, "${data.chapters}")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemHomeDubbedBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return DramaViewHolder(binding)
    }

    /**
     * The diff is computed while items still holds the old rows; the list is replaced only after
     * the updates are dispatched.
     */
    fun submitList(newDataList: List<DramaInfoItem>) {
        DiffUtil.calculateDiff(DramaInfoDiffCallback(items, newDataList)).let {
            it.dispatchUpdatesTo(this)
            items.clear()
            items.addAll(newDataList)
        }
    }
}
