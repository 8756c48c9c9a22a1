package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zenvovia.happy.look.model.DramaHomeListBean

/** Home sections are the same when their stat_desc (the section's key) is; contents by equality. */
class HomeListDiffCallback(val adapter: HomeListAdapter, val newList: List<DramaHomeListBean>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.items.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items[oldItemPosition].stat_desc == newList[newItemPosition].stat_desc

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items[oldItemPosition] == newList[newItemPosition]
}
