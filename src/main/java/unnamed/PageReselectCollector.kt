package unnamed

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

/**
 * While the Shorts page is resumed: choosing its tab again in the bottom bar (MainActivity's
 * DramaViewModel reports TabReselectedEvent) pulls the list to refresh.
 */
suspend fun PageBinding.observeOnLifecycleCoroutine() {
    val activity = FragmentManager.findFragment<ShortVideoFragment>(root).requireActivity()
    ViewModelProvider(activity)[DramaViewModel::class.java].eventFlow.collect {
        if (it is TabReselectedEvent) refreshLayout.autoRefresh()
    }
}
