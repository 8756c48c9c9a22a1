package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.LibBookBean

/** A book tapped in the shelf edit dialog (kind 16): ticks or unticks it. */
class BoundDispatcher(val dialog: BookDeleteDialog, val kind: Int) : ItemClickListener3 {
    override fun onItemClick(adapter: BaseItemAdapter, view: View, position: Int) {
        val book = adapter.items[position] as LibBookBean
        book.isSelect = !book.isSelect
        adapter.notifyItemChanged(position)
        dialog.updateSelectionState()
    }
}
