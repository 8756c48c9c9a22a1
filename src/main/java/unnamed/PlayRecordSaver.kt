package unnamed

import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends the detail screen's play record (drama, episode, position) to the user's watch history on the server. */
class PlayRecordSaver {
    companion object {
        /** The page the record comes from; 6 is the page with ads. */
        var pageType = 0
    }

    suspend fun save(
        item: DetailItemForPlay, progress: Map<Int, Int>, isComingDrama: Boolean, fromNewDramaRecommend: Boolean,
        fromHistory: Boolean, adsEnable: Boolean, fromCollect: Boolean
    ) {
        Logger.log(
            "DramaDetailActivity",
            "savePlayRecord ${item.drama_id} watched:${progress.count { it.value == 100 }} coming:$isComingDrama " +
                "new:$fromNewDramaRecommend history:$fromHistory collect:$fromCollect ads:$adsEnable"
        )
        val service = (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent)
            .netServiceProvider.get() as NetService
        val record = NetService.HisInfoUploadBodyItem(
            item.chapter_id, item.chapter_index, item.chapters, item.drama_id, 0, item.current_position, System.currentTimeMillis()
        )
        withContext(Dispatchers.IO) { service.uploadWatchHistory(NetService.HisInfoUploadBody(listOf(record))) }
    }
}
