/*
 * Fetches the next chapter's details from the network service. On success it stores them as the
 * activity's preloaded chapter and puts their media at the front of the cache, switching to the
 * main dispatcher only for the cache call.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadChapterInfoCoroutine(
    private val chapterInfo: DramaChapterInfo,
    private val activity: DramaDetailActivityForB
) {
    suspend fun load() {
        var streamingApi = DramaApplication.sdkFlag
        var streamingApiImpl =
            ((ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as NetServiceEntryPoint) as AppComponent)
                .netServiceProvider.get() as NetService
        val response =
            streamingApiImpl.getChapterDetail(chapterInfo.drama_id,activity.nextChapterId, 1)

        // When code is 0 but data is null, nothing is stored and the preload count is left
        // unchanged.
        response.data?.let {
            if (response.code ==0){
                //下一集数据加载成功
                val dramaChapterInfo = it as DramaChapterInfo
                activity.resetPreLoadState()
                activity.preloadedChapter = dramaChapterInfo
                withContext(Dispatchers.Main) {
                    CacheController.addToFront(MediaSpec(dramaChapterInfo.chapter_id, dramaChapterInfo.play_url, dramaChapterInfo.sublist))
                }
            }

        }
        // 请求失败时减少预加载计数
        if (response.code !=0 ) {
            // Any nonzero code lowers preloadCount, even when data was returned.
            activity.preloadCount--
        }
    }
}
