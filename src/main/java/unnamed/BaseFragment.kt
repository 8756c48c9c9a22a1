/*
 * Base fragment that, on each resume, posts true to the shared otherPageResumed flag, or false
 * when the resumed fragment is ShortVideoFragment or HomeFragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zenvovia.happy.look.DramaApplication

abstract class BaseFragment : Fragment() {

    override fun onResume() {
        super.onResume()
        if (this is ShortVideoFragment || this is HomeFragment) {
            DramaApplication.sdkFlag
            AppContext.getInstance().otherPageResumed.postValue(false)
        } else {
            DramaApplication.sdkFlag
            AppContext.getInstance().otherPageResumed.postValue(true)
        }
    }
}
