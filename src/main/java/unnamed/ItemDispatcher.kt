package unnamed

import com.zenvovia.happy.look.net.entity.DramaInfoItem

/**
 * Holds the fragment so item clicks can be forwarded to openDetail.
 */
class ItemDispatcher(val handler: HomeFragment) {

    // 仅分发事件，不写业务（写回到 HomeFragment）
    fun handleItem(item: DramaInfoItem, type: String) {
        handler.openDetail(item, type)
    }

    // The row adapters report the position too; it is not used.
    fun handleItem(item: DramaInfoItem, position: Int, type: String) {
        handleItem(item, type)
    }
}
