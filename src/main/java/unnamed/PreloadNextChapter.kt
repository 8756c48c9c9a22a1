/*
 * Loads the next chapter's info on the IO dispatcher and suspends until it finishes; it returns
 * early when currentChapter is null or nextChapterId is empty.
 */
package unnamed

import android.text.TextUtils
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun DramaDetailActivityForB.preloadNextChapter() {
    val info = this.currentChapter ?: return
    if (TextUtils.isEmpty(nextChapterId)) {
        Logger.log("DramaDetailActivity", "preloadNextChapter() called mNextChapterId is empty")
        return
    }
    // Load the next chapter's info off the main thread
    withContext(Dispatchers.IO) { LoadChapterInfoCoroutine(info, this@preloadNextChapter).load() }
}
