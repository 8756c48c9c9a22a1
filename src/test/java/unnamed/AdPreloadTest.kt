package unnamed

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdPreloadTest {
    /** The splash's preload reads the shipped mp config and loads the splash pid's app-open ad through AdMob. */
    @Test
    fun splashPreloadLoadsTheAppOpenAd() {
        val registry = AppRegistry.getInstance(ApplicationProvider.getApplicationContext())
        registry.preload("splash", listOf("pid_splash_global"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(registry.getAdWrapper("pid_splash_global", false)!!.isSplashLoaded())
    }
}
