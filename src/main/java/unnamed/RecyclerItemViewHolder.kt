/*
 * Holds a RecyclerItemBinding and uses its root as the item view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class RecyclerItemViewHolder(
    val binding: RecyclerItemBinding
) : RecyclerView.ViewHolder(binding.root) {
}
