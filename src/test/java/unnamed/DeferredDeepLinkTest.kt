/*
 * Wraps a target_url inside an "al_applink_data" Intent extra and has AppLinkData parse it. It
 * then passes the result to MultiModeFactory(10).onDeferredAppLinkDataFetched. The test checks the
 * stored organic flag and the book id taken from the link.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.facebook.applinks.AppLinkData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Facebook deferred deep link that SplashActivity fetches with MultiModeFactory(10). */
@RunWith(RobolectricTestRunner::class)
class DeferredDeepLinkTest {
    @Test
    fun deferredLinkMarksTheInstallNonOrganicAndLeavesItsBookForTheReader() {
        // The bookId query value b2001 is what the last assertion expects; chapterId is not
        // checked.
        val link = Bundle().apply { putString("target_url", "shorts://estory/main?bookId=b2001&chapterId=1") }
        val data = AppLinkData.createFromAlApplinkData(Intent().putExtra("al_applink_data", link))

        MultiModeFactory(10).onDeferredAppLinkDataFetched(data)

        assertEquals("non_organic", AppUtils4.getPreferences().getString("sp_organic_value", null))
        assertEquals("b2001", AppPath.sDeepLinkBookId)
    }
}
