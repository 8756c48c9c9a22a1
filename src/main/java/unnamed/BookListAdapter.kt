/*
 * Shows each book's title and a tick icon chosen by isSelect, and wires every row's tap to
 * itemListener rather than the base class's onItemClickListener.
 */
package unnamed

import android.widget.ImageView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.LibBookBean

/** The shelf edit dialog's books (mode 2): name and a tick that shows whether the book is chosen. */
class BookListAdapter(layoutResId: Int, list: List<LibBookBean>?, val mode: Int) : BaseItemAdapter(layoutResId, list) {
    @JvmField
    var itemListener: ItemClickListener3? = null

    override fun convert(holder: SimpleViewHolder, item: Any?) {
        val book = item as LibBookBean
        holder.setText2(R.id.book_name_tv, book.title)
        holder.getView<ImageView>(R.id.select_iv)
            .setImageResource(if (book.isSelect) R.drawable.delet_icon_select else R.drawable.delet_icon_unselect)
        // Each bind replaces the previous listener; the index is computed at tap time, minus the
        // header row.
        holder.itemView.setOnClickListener {
            itemListener?.onItemClick(this, it, holder.bindingAdapterPosition - getHeaderLayoutCount())
        }
    }
}
