/*
 * Holds the card list and builds each card's book rows in code at bind time. setItems replaces the
 * cards, and addItems appends a page. Rows are rebuilt on every bind from the card's detail list.
 */
package unnamed

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity

/** A book-mall page's cards: each card's title over its books, one tappable row a book. */
class BookMallCardAdapter(val tabName: String?) : RecyclerView.Adapter<BookMallListHolder>() {
    val items: MutableList<BookMallEntity?>? = ArrayList()

    /**
     * The cards are copied into this adapter's own list, so the caller's list is not kept; null
     * simply empties it.
     */
    fun setItems(list: List<BookMallEntity?>?) {
        items!!.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun addItems(list: List<BookMallEntity?>) {
        // With 10 cards and a page of 5, the insert notice covers positions 10 to 14.
        val start = items!!.size
        items!!.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun headerCount() = 0

    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BookMallListHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_book_mall_card, parent, false), tabName)

    override fun onBindViewHolder(holder: BookMallListHolder, position: Int) {
        val card = items!![position]
        holder.title.text = card?.title
        // Holders are recycled, so rows from a card bound earlier must be removed or they would
        // pile up under the new title.
        holder.books.removeAllViews()
        card?.detail?.forEach { book ->
            val row = TextView(holder.context)
            row.text = book.name
            row.textSize = 15f
            row.setTextColor(ContextCompat.getColor(holder.context, R.color.color_main_text))
            row.setPadding(0, DimenUtil.dp(6), 0, DimenUtil.dp(6))
            // The listener gets the holder, the card's title and the book, so the detail opens
            // with this card's context.
            row.setOnClickListener(BookDetailClickListener2(holder, card.title, book, 0))
            holder.books.addView(row)
        }
    }
}
