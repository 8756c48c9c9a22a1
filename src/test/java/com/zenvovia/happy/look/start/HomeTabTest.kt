package com.zenvovia.happy.look.start

import android.app.Activity
import android.os.Looper
import com.zenvovia.happy.look.ui.navigation.mainFragment.widget.TextColorTransitionPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Home tab. Skipped (not passed) while MainActivity or HomeTabFragment is on the README's left-out list. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun homeTabShowsItsChannels() {
        assumeTrue("Home tab not in the build yet", StartPath.inBuild(StartPath.MAIN) && StartPath.inBuild("unnamed.HomeTabFragment"))
        val main = Robolectric.buildActivity(Class.forName(StartPath.MAIN) as Class<Activity>).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val channels = StartPath.views(main.window.decorView)
            .filterIsInstance<TextColorTransitionPagerTitleView>().map { it.text.toString() }
        assertEquals(listOf("Recommend", "New", "Rank", "Novel"), channels)
    }
}
