package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.LibBookBean

/**
 * The shelf's cards under the recently-read header: a shelved book (cover, name, where reading
 * stopped), or, on an empty shelf, the card that leads to the book mall.
 */
class ShelfAdapter(layoutResId: Int, list: List<LibBookBean>?) : BaseItemAdapter(layoutResId, list) {

    /** Makes the header row that the recently-read covers go in. */
    fun initHeaders() {
        if (headerLayout == null) headerLayout = android.widget.LinearLayout(AppContextHolder.getContext()).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            layoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams(-1, -2)
        }
    }

    override fun getDefaultItemViewType(position: Int) = (items[position] as LibBookBean).type

    override fun onCreateDefaultViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder =
        createHolder(layoutInflater.inflate(if (viewType == 1) R.layout.item_shelf_book else R.layout.item_shelf_empty, parent, false))

    override fun convert(holder: SimpleViewHolder, item: Any?) {
        val book = item as LibBookBean
        if (book.type != 1) return
        holder.setText2(R.id.book_name_tv, book.title)
        holder.setText2(R.id.book_progress_tv, "Chapter ${book.lastReadChapterPos + 1}")
        holder.getView<View>(R.id.recommend_tv).visibility = if (book.isRecommend) View.VISIBLE else View.GONE
        Glide.with(holder.itemView.context).load(book.cover)
            .apply(GlideRequestOptions().placeholder(R.drawable.ic_book_loading_v))
            .into(holder.getView<ImageView>(R.id.book_cover_iv))
    }
}
