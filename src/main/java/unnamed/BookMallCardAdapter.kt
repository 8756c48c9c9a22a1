package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity

/** A book-mall page's cards: each card's title over the names of its books. */
class BookMallCardAdapter : RecyclerView.Adapter<BookMallCardAdapter.CardHolder>() {
    val items: MutableList<BookMallEntity?>? = ArrayList()

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.card_title)!!
        val books: TextView = view.findViewById<TextView>(R.id.card_books)!!
    }

    fun setItems(list: List<BookMallEntity?>?) {
        items!!.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun addItems(list: List<BookMallEntity?>) {
        val start = items!!.size
        items!!.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun headerCount() = 0

    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_book_mall_card, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = items!![position]
        holder.title.text = card?.title
        holder.books.text = card?.detail?.joinToString("\n") { it.name ?: "" }
    }
}
