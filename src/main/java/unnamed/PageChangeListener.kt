/*
 * Forwards ViewPager2 page events to a CommonNavigator indicator. On each page selection it also
 * updates MainActivity's system-bar layout, sends analytics events and updates the activity's
 * record of the current tab.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2

import com.zenvovia.happy.look.ui.activity.MainActivity

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class PageChangeListener(
    val commonNavigator: CommonNavigator,
    val activity: MainActivity
) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        commonNavigator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        commonNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        commonNavigator.onPageSelected(position)
        // The second argument is false only for page 1, which is also the only page that sends
        // LocalTagEvent.
        activity.adjustViewForSystemBars(activity.mBinding.root, position != 1)
        if (position == 1) {
            activity.mViewModel.onEvent(LocalTagEvent())
        }
        when (position) {
            2 -> {
                EventTracker.getInstance().logEvent("collection_show")
            }

            3 -> {
                EventTracker.getInstance().logEventWithParams("reward_show", mapOf("FromPage" to "Mine"))
                // 埋点
            }
        }
        // Storing tab 1 first makes the leave check below false when page 1 itself is selected.
        if (position == 1) {
            activity.currentTab = position
        }
        // currentTab changes only on entering or leaving page 1: moving from 1 to 2 calls
        // onTabLeave and stores 2, but a later move from 2 to 3 leaves it at 2.
        if (activity.currentTab == 1 && position != activity.currentTab) {
            activity.tabHelper.onTabLeave(activity)
            activity.currentTab = position
        }
        if (position == 3) {
            EventTracker.getInstance().logEventWithValue("page_view", "rewards_tab_show")
        }
    }
}
