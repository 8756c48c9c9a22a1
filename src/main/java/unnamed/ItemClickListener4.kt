package unnamed

import android.view.View

/** A tap on a row of a list, with the row's position (the reader's pages). */
interface ItemClickListener4 {
    fun onItemClick(view: View, position: Int)
}
