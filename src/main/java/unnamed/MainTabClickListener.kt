package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.activity.MainActivity
import kotlinx.coroutines.launch

/** A click on the bottom bar entry at [position] of [activity]. */
class MainTabClickListener(@JvmField val activity: MainActivity, @JvmField val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // This reads the previous tab, so it must run before currentTab is overwritten
        // below.
        if (activity.currentTab == 0 && position == 0) {
            activity.lifecycleScope.launch(block = EmitTrueCoroutine())
        }
        activity.currentTab = position
        activity.mViewModel.onEvent(TabChangedEvent((activity.mTabInfoList[position] as PageTab).defaultRoute))
        // A reselect is reported only for the first two tabs, and only while the pager
        // still shows that page. That is why this check comes before setCurrentItem.
        if (position < 2 && activity.mBinding.viewPager.currentItem == position) {
            activity.mViewModel.onEvent(TabReselectedEvent)
        }
        // Passing false jumps to the page without smooth scrolling.
        activity.mBinding.viewPager.setCurrentItem(position, false)
    }
}
