/*
 * Loads one drama chapter's detail through the NetService taken from the app's entry point. It
 * logs a success or failure tracking event that carries the name, id and chapter id. It then
 * resumes the caller-supplied continuation with the chapter data, or with null.
 */
package unnamed

import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo
import java.util.HashMap
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes with the data when code is 0 and data is non-null, and with null otherwise.
 */
suspend fun fetchChapterInfo4(id : String, chapterId : String, name : String, continuation : CancellableContinuation<DramaChapterInfo?>) {
    val entryPoint = ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent
    val netService = entryPoint.netServiceProvider.get() as NetService
    val drama = netService.getChapterDetail(id,chapterId,1)
    val success = drama.data
    // token holds the data only when code is 0; a code-0 response with null data leaves token null
    // too.
    val token = if (drama.code!=0)null else success
    token?.let { data ->
        val bundle = HashMap<String,String?>()
        bundle["name"] = name
        bundle.put("id",id)
        bundle.put("chapter_id",chapterId)
        EventTracker.getInstance().logEventWithParams("drama_show_success",bundle)
        // The empty lambda is the onCancellation handler, so a cancelled caller gets no extra
        // cleanup.
        continuation.resume(data as DramaChapterInfo) {}
    }
    // This is set exactly when token is null, so the two branches never both run and the
    // continuation is resumed once; for example, code 0 with null data lands here.
    val failed = if (drama.code != 0 || success == null) drama else null
    failed?.let {
        val bundle = HashMap<String,String?>()
        bundle.put("name",name)
        bundle.put("id",id)
        bundle.put("chapter_id",chapterId)
        EventTracker.getInstance().logEventWithParams("drama_show_failed",bundle)
        continuation.resume(null) {}
    }
}
