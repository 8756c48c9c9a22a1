/*
 * Binds one page per entry of items and loads the pair's first value into that page's cover with
 * Glide.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teltavik.estory.free.reader.dreame.gp.us.R

/** The detail player's pages: one per episode, showing the episode's cover (first) until the player moves in. */
class PlayViewPageAdapter(private val context: Context) : RecyclerView.Adapter<PlayerViewViewHolder>() {
    /**
     * Callers fill this list. Only each pair's first value is read here, and changing the list
     * does not notify the adapter by itself.
     */
    val items = ArrayList<Pair<String, String>>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlayerViewViewHolder(PlayerViews.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: PlayerViewViewHolder, position: Int) {
        Glide.with(holder.playerViews.cover).load(items[position].first)
            .placeholder(R.drawable.video_place_holder_bg).into(holder.playerViews.cover)
    }
}
