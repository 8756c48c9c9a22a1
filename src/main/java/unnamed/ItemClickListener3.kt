package unnamed

import android.view.View

/** A tap on an item of a BaseItemAdapter list, with the item's position in the adapter's items. */
interface ItemClickListener3 {
    fun onItemClick(adapter: BaseItemAdapter, view: View, position: Int)
}
