package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.database.CollectBean
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The favourites' state as the lists show it: screens that draw a drama's favourite mark observe
 * it and redraw when a favourite changes.
 */
object CollectState {
    private val changes = MutableLiveData<Any?>()

    fun observe(owner: LifecycleOwner, onChange: (Any?) -> Unit) {
        changes.observe(owner, LiveDataObserver(onChange))
    }

    /**
     * Adds [item] to My List or takes it off: the backend first, then the local table; observers hear
     * of it. False when the backend refused (nothing changed).
     */
    suspend fun updateCollect(item: PlayMediaItem, collected: Boolean): Boolean {
        val context = AppContextHolder.getContext()
        val ok = withContext(Dispatchers.IO) {
            val net = ServiceLocator.getEntryPoint(context, NetServiceEntryPoint::class.java).netService()
            val dao = AppDatabase.getInstance(context).cacheDao()
            val response = if (collected) {
                net.addFavorite(NetService.CollectBean(item.drama_id, item.chapter_index, item.progress.toInt()))
            } else {
                net.removeFavorite(NetService.AddCollectBean(item.drama_id))
            }
            if (response.code == 0) {
                if (collected) {
                    dao.upsertCollect(
                        CollectBean(
                            item.drama_id, item.chapter_id, item.drama_title, item.drama_cover, item.chapter_name,
                            item.chapters, item.chapter_index, item.progress, System.currentTimeMillis(), item.min_chapter_index
                        )
                    )
                } else {
                    dao.deleteCollect(item.drama_id)
                }
            }
            response.code == 0
        }
        if (ok) changes.value = item.drama_id
        return ok
    }
}
