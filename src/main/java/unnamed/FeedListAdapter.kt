/*
 * Feeds the Shorts pager one drama per page from items. onCreateViewHolder inflates the player
 * page layout and wraps it for FeedViewHolder, and onBindViewHolder fills the page's title,
 * episode text and cover.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.net.entity.DramaInfoItem

/** The Shorts feed's pages: one drama each, its cover (first frame), title and episode. */
class FeedListAdapter(private val context: Context) : RecyclerView.Adapter<FeedViewHolder>() {
    /**
     * Callers change this list directly and the adapter only reads it, so they must notify the
     * adapter after a change.
     */
    val items = ArrayList<DramaInfoItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.video_list_exoplay_control_layout, parent, false)
        return FeedViewHolder(DramaPlayerBinding(null, root))
    }

    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        val item = items[position]
        val page = holder.playerLayout
        page.bottomDramaTitle.text = item.drama_title
        val description = String.format(
            context.resources.getString(R.string.collect_description_new),
            item.chapter_index,
            if (item.min_chapter_index == 0) item.chapters - 1 else item.chapters
        )
        page.dramaEpisodeTv.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // An empty first_frame falls back to drama_cover.
        Glide.with(context).load(item.first_frame.ifEmpty { item.drama_cover }).into(page.coverIv)
    }
}
