/*
 * Works out whether the recommended drama at one list position is collected, then pushes that
 * state to the binding. A value in the dialog's tagCache is used as is. Otherwise the database is
 * read on the IO dispatcher, and the result is cached before the UI is updated.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteStatusLoader(
    private val viewModel: BackRecommendDialog,
    private val position: Int,
    private val response: TopNResponse,
    private val callback: BackRecommendBinding
) {
    suspend fun load() {
        val isCollected = if (viewModel.tagCache.containsKey(position)) {
            viewModel.tagCache[position]!!
        } else {
            val isDebug = DramaApplication.sdkFlag
            val db = AppDatabase.getInstance(AppContextHolder.getContext())
            // stored is true when getCollect returns any row for response.dramaId, and false when
            // it returns null.
            val stored = withContext(Dispatchers.IO) { db.cacheDao().getCollect(response.dramaId) } != null
            // A tap on the button while the row was read wins over what the read found.
            viewModel.tagCache[position] ?: stored
        }.also { viewModel.tagCache[position] = it }
        BackRecommendDialog.updateCollectState(viewModel, callback, isCollected)
    }
}
