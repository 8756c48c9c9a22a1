/*
 * Inserts a loaded recommendation list into the host fragment's adapter items and dataList, right
 * after their first item.
 */
package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity

import java.util.Collections

class RecommendListAppender(val host: BookMallFragment) : EntityAdapterBase(0) {

    override fun onSuccess(list: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val recommendItems = list as List<BookMallEntity?>
        // Nothing happens when the adapter has no items yet or the result is empty.
        if (host.adapter!!.items != null && host.adapter!!.items!!
                .size > 0 && recommendItems.isNotEmpty()
        ) {
            // Both reads take the first entry: it is marked with userTag and its detail list is
            // shuffled in place.
            val userTagEntity = recommendItems[0]
            userTagEntity?.userTag = "userTag"
            val recommendEntity = recommendItems[0]
            if (recommendEntity != null) {
                val detail = recommendEntity.detail
                if (detail != null) {
                    Collections.shuffle(detail)
                }
            }

            host.adapter!!.items!!.addAll(1, recommendItems)
            // The adapter position adds headerCount to list index 1, so with one header the
            // inserted range starts at 2.
            host.adapter!!.notifyItemRangeInserted(host.adapter!!.headerCount() + 1, recommendItems.size)
            val size: Int = recommendItems.size
            if ((host.adapter!!.items?.size ?: 0) == size) {
                host.adapter!!.notifyDataSetChanged()
            }
            // dataList gets the same insertion so it stays in step with the adapter items.
            host.dataList!!.addAll(1, recommendItems)
        }
    }

}
