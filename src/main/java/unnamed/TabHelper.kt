package unnamed

import com.gyf.immersionbar.ImmersionBar
import com.zenvovia.happy.look.ui.activity.MainActivity

/**
 * The Shorts tab turns the status bar icons light over its video (ShortVideoFragment.onResume);
 * leaving it turns them dark again for the tabs drawn on the light page background.
 */
class TabHelper {
    fun onTabLeave(activity: MainActivity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init()
    }
}
