package unnamed

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R

/**
 * A book-mall card's row holder: the card's title over one row per book; a book's row opens its
 * detail (BookDetailClickListener2) with the tab's name as the source.
 */
class BookMallListHolder(view: View, @JvmField val pageName: String?) : RecyclerView.ViewHolder(view) {
    @JvmField
    val context: Context = view.context
    val title: TextView = view.findViewById<TextView>(R.id.card_title)!!
    val books: LinearLayout = view.findViewById<LinearLayout>(R.id.card_books)!!
}
