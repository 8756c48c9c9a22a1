/*
 * Fetches one chapter's details through the network service and hands the result to a waiting
 * continuation, either as a PopularRecommend or as null. The service is looked up through the
 * entry point on every call. The two checks below are exact opposites, so one resume call is
 * reached and runs only while the continuation is still active.
 */
package unnamed

import com.zenvovia.happy.look.database.CollectBean
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo
import com.zenvovia.happy.look.utils.recommend.PopularRecommend

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the continuation with a recommendation built from one chapter's details, or with null
 * when the response code is non-zero or no data is present.
 */
suspend fun loadChapterRecommend(bean: CollectBean, continuation: CancellableContinuation<PopularRecommend?>) {
    val service = (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent)
        .netServiceProvider.get() as NetService
    val response = service.getChapterDetail(bean.dramaId, bean.chapterId, 1)
    if (response.data != null && response.code == 0) {
        // Fields are copied in order into PopularRecommend. drama_intid becomes a String, one
        // argument is fixed at 0, a new empty list is passed, and the last argument is the literal
        // "ad".
        with(response.data as DramaChapterInfo) {
            if (continuation.isActive) continuation.resume(
                PopularRecommend(
                    chapter_id, this.chapter_index, this.chapters, this.drama_description, this.drama_cover, this.drama_id,
                    this.drama_intid.toString(), this.drama_title, this.first_frame, this.is_completed, 0, this.play_url,
                    this.drama_sub_tags, this.sublist, ArrayList(), "ad"
                )
            )
        }
    }

    // This is the exact negation of the success test above, so a failed or empty response resumes
    // with null instead.
    if (response.data == null || response.code != 0) {
        if (continuation.isActive) continuation.resume(null)
    }
}
