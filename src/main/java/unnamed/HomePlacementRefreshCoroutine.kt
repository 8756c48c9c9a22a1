/*
 * Loads one page of the home discover feed, 4 items per page, from one of two endpoints chosen by
 * a remote config value. A successful payload goes to buildHomeList on Dispatchers.Default, and a
 * nonzero code republishes the current history list instead.
 */
package unnamed

import android.util.Log

import com.zenvovia.happy.look.net.entity.PlacementInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun homePlacementRefresh(viewModel: HistoryViewModel, pager: Int) {
    viewModel.pageCount = pager
    val type = "premium_content"
    val value = AppLogger.getConfigValue(RemoteConfigKey.premium_content_0324)
    // Only an exact match with the string premium_content selects getIaaAbDiscover; any other
    // value, null included, uses getDiscover.
    val response = if (value == type) {
        viewModel.netService.getIaaAbDiscover(pager, 4)
    } else {
        viewModel.netService.getDiscover(pager, 4)
    }
    response.data?.takeIf { response.code == 0 }?.let { data ->
        withContext(Dispatchers.Default) { viewModel.buildHomeList(data as PlacementInfo) }
    }
    // A code of 0 with null data takes neither branch, so nothing is posted at all.
    if (response.code != 0) {
        Log.d("HomeRefreshViewModel", "loadPlacementDramaData request failed, code: " + response.code + ",msg" + response.msg)
        viewModel.historyData.postValue(viewModel.historyList.toList())
    }
}
