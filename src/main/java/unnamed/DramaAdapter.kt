/*
 * Shows drama items as a RecyclerView grid of cells, each with a Glide-loaded cover and a title.
 * updateData diffs the current list against the new one and sends the changes to the adapter. It
 * then replaces the backing list and stores the stat description that callers read through
 * DramaFilterHolder. A click on a cell builds a DramaItemClickListener with the item, this
 * adapter, the holder's position and 7.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.teltavik.estory.free.reader.dreame.gp.us.R

class DramaAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DramaFilterHolder {
    val items = ArrayList<DramaInfoItem>()
    override var statDescription = ""
    override var listener: DramaItemCallback? = null

    /**
     * Computed once, on the first bind. It is a third of the screen width after subtracting
     * dpToPx(17), using integer division: with a 1080 px screen and dpToPx(17) returning 51, each
     * cover is (1080 - 51) / 3 = 343 px wide.
     */
    private val itemWidth by lazy {
        (activity.resources.displayMetrics.widthPixels - AppConfig.dpToPx(17).toInt()) / 3
    }

    fun updateData(statDesc: String, newDataList: List<DramaInfoItem>) {
        // The diff is calculated while items still holds the old rows, and only afterwards is the
        // list replaced.
        val diffCallback = DramaInfoDiffCallback(items, newDataList)
        val diffResult =DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)

        items.clear()
        items.addAll(newDataList)
        statDescription = statDesc
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only DramaViewHolder.
        val dvh = holder as DramaViewHolder
        val vb = dvh.binding

        val data = items[position]
        when (vb) {
            is DramaItemBinding2 -> {
                vb.ivCover.layoutParams.width = itemWidth
                // Assigning the same params back through setLayoutParams makes the view request a
                // new layout, so the changed width takes effect.
                vb.ivCover.layoutParams = vb.ivCover.layoutParams
                val dramaCover = data.drama_cover
                dramaCover.let {
                    Glide.with(vb.ivCover)
                        .load(it)
                            .placeholder(R.drawable.video_place_holder_bg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(vb.ivCover)
                }

                vb.tvTitle.text = data.drama_title
                // The position is read when the cell is clicked.
                vb.root.setOnClickListener { v -> DramaItemClickListener(data,this,dvh.adapterPosition,7).onClick(v) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType is ignored, so every cell uses DramaItemBinding2, the only branch handled in
        // onBindViewHolder.
        val binding = DramaItemBinding2.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return DramaViewHolder(binding)
    }

}
