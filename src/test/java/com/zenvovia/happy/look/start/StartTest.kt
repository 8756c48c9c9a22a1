/*
 * Checks the start path in two ways. One test follows the launcher through StartPath.startToMain
 * and reads the bottom bar's tab titles. The other builds MainActivity directly and clicks each
 * tab, then checks the pager's page and the fragment resumed on it.
 */
package com.zenvovia.happy.look.start

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.teltavik.estory.free.reader.dreame.gp.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start path: the launcher through to MainActivity and its four tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherReachesMainActivityWithFourTabs() {
        val main = StartPath.startToMain()
        assertEquals(StartPath.MAIN, main.javaClass.name)
        assertEquals(listOf("Home", "Shorts", "My List", "Me"), StartPath.tabTitles(main))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun choosingEachTabShowsThatTabsFragment() {
        val main = Robolectric.buildActivity(Class.forName(StartPath.MAIN) as Class<Activity>).setup().get() as FragmentActivity
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)!!
        val expected = listOf("HomeTabFragment", "ShortVideoFragment", "DramaListFragment", "MineFragment2")
        // The order 2, 0, 3, 1 makes the pager move both forward and back, and not only one page
        // at a time.
        for (i in listOf(2, 0, 3, 1)) {
            StartPath.tabs(main)[i].performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(i, pager.currentItem)
            // FragmentStateAdapter tags each page's fragment "f" plus its item id, so looking it
            // up by position relies on ids equal to positions.
            val shown = main.supportFragmentManager.findFragmentByTag("f$i")!!
            assertEquals(expected[i], shown.javaClass.simpleName)
            assertTrue(shown.isResumed)
        }
    }
}
