/*
 * Shows veiled, shimmering placeholder rows in a RecyclerView, one per VeilParams in items. Each
 * row is inflated from RecyclerItemBinding with a click listener holding its holder and this
 * adapter. Binding sets up the row's veil layout from its params once, then veils the row on every
 * bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.Shimmer

class VeilPlaceholderAdapter(val layoutId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill items and must notify the adapter themselves; nothing here does that.
     */
    val items = ArrayList<VeilParams>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RecyclerItemViewHolder
        val veilParams = items[position]

        viewHolder.binding.veilLayout.apply {
            // The veil is configured only on the first bind; later binds just restart the shimmer
            if (this.layout == -1) {
                // Moving layout away from -1 marks the veil as configured. A recycled row
                // therefore keeps the params of the position it was first bound to.
                this.layout = layoutId
                val shimmer = veilParams.shimmer
                // A ready Shimmer in the params is used as is; otherwise one is built from the
                // color, alpha and dropoff fields.
                if (shimmer != null) {
                    this.shimmer = shimmer
                } else {
                    val shimmerBuilder = Shimmer.ColorHighlightBuilder()
                        .setBaseColor(veilParams.baseColor)
                        .setBaseAlpha(veilParams.baseAlpha)
                        .setHighlightColor(veilParams.highlightColor)
                        .setHighlightAlpha(veilParams.highlightAlpha)
                        .setDropoff(veilParams.dropOff)

                    this.shimmer = shimmerBuilder.build()
                }
                this.radius = veilParams.radius
                this.drawable = veilParams.drawable
                this.shimmerEnable = veilParams.shimmerEnable
                this.defaultChildVisible = veilParams.defaultChildVisible
            } else {
                this.startShimmer()
            }
        }.veil()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = RecyclerItemViewHolder(binding)
        binding.root.setOnClickListener(VeilItemClickListener(holder, this))
        return holder
    }
}
