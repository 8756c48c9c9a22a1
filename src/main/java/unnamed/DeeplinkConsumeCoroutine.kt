/*
 * Turns a pending deep link into an open drama detail screen. It fetches chapter detail for the
 * link's book and content ids through NetService. On success it opens the player with a source
 * label derived from entryType. DeeplinkConsumeCoroutine only holds these inputs and forwards them
 * to the suspend function.
 */
package unnamed

import android.util.Log
import com.zenvovia.happy.look.net.HttpResponse
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo

// 消化 deep link：请求剧集详情并打开播放页
private suspend fun consumeDeeplink(
    deeplinkInfo: DeepLinkState?,
    entryType: Int,
    activity: MainActivity,
) {
    val info = deeplinkInfo ?: return

    val service = (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent)
        .netServiceProvider.get() as NetService
    // Missing ids are sent as empty strings rather than skipping the request.
    val response: HttpResponse<DramaChapterInfo> =
        service.getChapterDetail(info.bookId ?: "", info.contentId ?: "", 0)
    val body = response.data
    if (response.code == 0 && body != null) {
        // The cover is first_frame unless that is empty, in which case drama_cover is used.
        val playItem = DetailItemForPlay(
            body.drama_id,
            body.drama_title,
            body.first_frame.ifEmpty { body.drama_cover },
            body.chapter_id,
            "",
            body.chapters,
            body.chapter_index,
            null,
        )
        // The label is chosen as follows: 4 gives DEEPLINK_NET, 3 gives DEEPLINK_PUSH, and every
        // other value, 1 included, gives DEEPLINK. For example, entryType 3 fails both of the
        // first two tests and reaches the last branch.
        DramaDetailNavigator.openDetail(
            activity,
            playItem,
            if (entryType == 4) "DEEPLINK_NET"
            else if (entryType == 1 || entryType != 3) "DEEPLINK"
            else "DEEPLINK_PUSH",
        )
    }
    // A nonzero code is only logged. A zero code with a null body does nothing at all.
    if (response.code != 0) {
        Log.d("devlog", "consumeDeeplink failed, code = ${response.code}, msg = ${response.msg}")
    }
}

/** DeepLinkHandler2 runs the consumption in this form, once the activity is created. */
class DeeplinkConsumeCoroutine(
    private val deeplinkInfo: DeepLinkState?,
    private val entryType: Int,
    private val activity: MainActivity,
) {
    suspend fun consume() = consumeDeeplink(deeplinkInfo, entryType, activity)
}
