/*
 * Builds MainActivity directly under Robolectric and runs its pending main-looper work. It then
 * walks the whole view tree with StartPath.views to read the Home tab's channel titles, and checks
 * their order.
 */
package com.zenvovia.happy.look.start

import android.app.Activity
import android.os.Looper
import com.zenvovia.happy.look.ui.navigation.mainFragment.widget.TextColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Home tab. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun homeTabShowsItsChannels() {
        val main = Robolectric.buildActivity(Class.forName(StartPath.MAIN) as Class<Activity>).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The Home tab's own indicator comes first; the Novel channel's page holds another one.
        val indicator = StartPath.views(main.window.decorView).filterIsInstance<MagicIndicator>().first()
        // Only title views under that first indicator are read. The depth-first walk keeps them in
        // the order they sit in the tree.
        val channels = StartPath.views(indicator)
            .filterIsInstance<TextColorTransitionPagerTitleView>().map { it.text.toString() }
        assertEquals(listOf("Recommend", "New", "Rank", "Novel"), channels)
    }
}
