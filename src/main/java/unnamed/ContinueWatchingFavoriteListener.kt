package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.database.CollectBean
import com.zenvovia.happy.look.net.NetService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The continue-watching dialog's favourite button: tells the backend (fav / unfav) for the shown
 * drama, then keeps the local collect table and the button in step. A refused request changes
 * nothing.
 */
class ContinueWatchingFavoriteListener(
    private val dialog: ContinueWatchingAdapter,
    private val binding: RecommendItemBinding,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val item = dialog.mRecommendTopNList.getOrNull(dialog.currentPage) ?: return
        val activity = dialog.mActivity as? AppCompatActivity ?: return
        val newState = dialog.cacheMap[item.dramaId] != true
        activity.lifecycleScope.launch {
            val net = ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java).netService()
            val dao = AppDatabase.getInstance(AppContextHolder.getContext()).cacheDao()
            val ok = try {
                withContext(Dispatchers.IO) {
                    val response = if (newState) {
                        net.addFavorite(NetService.CollectBean(item.dramaId, item.chapterIndex, 0))
                    } else {
                        net.removeFavorite(NetService.AddCollectBean(item.dramaId))
                    }
                    if (response.code == 0) {
                        if (newState) {
                            dao.upsertCollect(
                                CollectBean(
                                    item.dramaId, item.chapterId, item.dramaTitle, item.dramaCover, "",
                                    item.chapters, item.chapterIndex, 0L, System.currentTimeMillis(),
                                    item.min_chapter_index,
                                )
                            )
                        } else {
                            dao.deleteCollect(item.dramaId)
                        }
                    }
                    response.code == 0
                }
            } catch (e: Exception) {
                false
            }
            if (ok) {
                dialog.cacheMap[item.dramaId] = newState
                ContinueWatchingAdapter.updateFavoriteState(dialog, binding, newState)
            }
        }
    }
}
