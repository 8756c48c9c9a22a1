/*
 * Compares old and new drama lists for DiffUtil, matching items by drama_id.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zenvovia.happy.look.net.entity.DramaInfoItem

class DramaInfoDiffCallback(
    val oldList: List<*>,
    val newList: List<*>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Elements must be DramaInfoItem; any other type throws ClassCastException on cast.
        val oldItem = oldList[oldItemPosition] as DramaInfoItem
        val newItem = newList[newItemPosition] as DramaInfoItem
        return oldItem.drama_id == newItem.drama_id
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Never equal, so each matched pair is dispatched as a change and rebound.
        return false
    }
}
