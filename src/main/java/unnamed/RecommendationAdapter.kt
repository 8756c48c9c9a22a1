/*
 * Fills each row of the recommended-books list from a RecommendationEntity. The name goes into the
 * text view, and Glide loads the cover with a loading placeholder. A tap opens
 * ESBookDetailActivity for that book with the source "recommend".
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.RecommendationEntity

/** The book detail's recommended books: cover and name; a tap opens that book's detail. */
class RecommendationAdapter(layoutResId: Int, list: List<RecommendationEntity?>?) : BaseItemAdapter(layoutResId, list) {
    /**
     * When set, this replaces the adapter's own context for both Glide and the tap. While it is
     * null, context is used.
     */
    var mContext: Context? = null

    override fun convert(holder: SimpleViewHolder, item: Any?) {
        // A null item, or one of another type, makes this cast throw.
        val book = item as RecommendationEntity
        holder.setText2(R.id.book_name_tv, book.name)
        Glide.with(mContext ?: context).load(book.cover).apply(GlideRequestOptions().placeholder(R.drawable.ic_book_loading_v))
            .into(holder.getView<ImageView>(R.id.book_cover_iv))
        holder.itemView.setOnClickListener {
            ESBookDetailActivity.gotoActivity(mContext ?: context, book.id, book.name, "recommend")
        }
    }
}
