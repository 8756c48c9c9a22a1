package unnamed

import androidx.recyclerview.widget.RecyclerView

/** One page of the detail player's pager. */
class PlayerViewViewHolder(val playerViews: PlayerViews) : RecyclerView.ViewHolder(playerViews.root)
