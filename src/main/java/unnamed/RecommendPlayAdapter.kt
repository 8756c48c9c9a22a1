/*
 * Shows a list of play items in a recycler view, each with a cover image and an optional label
 * icon. Items are read from a public mutable list at bind time; the adapter itself never signals
 * changes, so whoever edits the list must notify it. Holders are created with a single layout and
 * carry their view binding for the bind step to reuse.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.teltavik.estory.free.reader.dreame.gp.us.R

class RecommendPlayAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val logTag = "RecommendPlayViewPageAdapter"

    /**
     * Positions passed to the bind step index straight into this list, so it must match the count
     * last reported.
     */
    val items = ArrayList<PlayItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Logger.log(logTag, "onCreateViewHolder() called with: parent = $parent, viewType = $viewType")
        val inflate = ItemRecommendExoplayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The binding is attached to the holder here so binding does not need to look views up
        // again.
        return EpisodeHolderRef(inflate.root).apply {
            this.binding = inflate
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val viewBinding = (holder as EpisodeHolderRef).binding
        viewBinding?.run {
            // The placeholder shows while the cover loads and whenever the URL is missing or
            // fails.
            Glide.with(context).load(item.coverUrl)
                .centerCrop()
                .placeholder(R.drawable.video_place_holder_bg)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(cover)

            // Holders are recycled, so the icon is reset first; otherwise a previous item's label
            // could show on this one.
            icon.visibility = View.INVISIBLE
            val labelIcon = AppUtils4.getLabelIcon(item.label)
            // A label with no matching icon resource gives null, which keeps the icon hidden.
            labelIcon?.let { resId ->
                icon.visibility = View.VISIBLE
                icon.setImageResource(resId)
            } ?: run {
                icon.visibility = View.INVISIBLE
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
