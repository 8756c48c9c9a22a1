package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list row holding the binding its adapter inflated; onBind picks the branch by binding class. */
class DramaViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
