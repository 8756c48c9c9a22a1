package unnamed

import androidx.recyclerview.widget.RecyclerView

/** One page of the Shorts feed; playerLayout is the page the feed player binds to. */
class FeedViewHolder(val playerLayout: ControllerView) : RecyclerView.ViewHolder(playerLayout.root)
