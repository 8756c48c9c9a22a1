/*
 * Runs as a suspend block given the caller's scope. It resolves the network service and cache DAO,
 * does the request and the table write together on the IO dispatcher, then, back on the calling
 * context, updates the row's model and icon. The IO block's Boolean result is the only thing
 * carried between the two phases.
 */
package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.database.CollectBean
import com.zenvovia.happy.look.net.NetService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The My Like toggle of a History row: tells the backend (fav / unfav), then keeps the local
 * collect table and the row's icon in step with it. A refused request changes nothing.
 */
class CollectToggleCoroutine(
    private val adapter: CollectionListAdapter,
    private val item: CollectItem,
    private val newCollectState: Boolean,
    private val holder: DramaViewHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val net = ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java).netService()
        val dao = AppDatabase.getInstance(AppContextHolder.getContext()).cacheDao()
        val ok = withContext(Dispatchers.IO) {
            // Adding sends the row's chapter index and its progress truncated to Int, while
            // removing needs only the drama id.
            val response = if (newCollectState) {
                net.addFavorite(NetService.CollectBean(item.dramaId, item.chapterIndex, item.progress.toInt()))
            } else {
                net.removeFavorite(NetService.AddCollectBean(item.dramaId))
            }
            if (response.code == 0) {
                if (newCollectState) {
                    // The saved row copies the item's drama and chapter fields and takes the
                    // current time as its timestamp.
                    dao.upsertCollect(
                        CollectBean(
                            item.dramaId, item.chapterId, item.dramaTitle, item.dramaCover, item.chapterName,
                            item.chapters, item.chapterIndex, item.progress, System.currentTimeMillis(),
                            item.minChapterIndex,
                        )
                    )
                } else {
                    dao.deleteCollect(item.dramaId)
                }
            }
            response.code == 0
        }
        // The item flag and the icon change only after success. The safe cast yields null for any
        // other binding type, and then only the flag changes.
        if (ok) {
            item.isCollect = newCollectState
            (holder.binding as? CollectVideoBinding)?.collectButton?.setImageResource(
                if (newCollectState) R.drawable.img_collected else R.drawable.img_collect_my_list
            )
        }
    }
}
