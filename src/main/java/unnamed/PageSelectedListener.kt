package unnamed

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

/** The Shorts tab hears which feed page came to rest and plays it (EpisodeViewPageSelector). */
class PageSelectedListener(val fragment: ShortVideoFragment) : FeedPageSelectedListener {
    override fun onPageSelected(index: Int, direction: Int) {
        val page = fragment.binding?.playViewPage ?: return
        fragment.lifecycleScope.launch(block = EpisodeViewPageSelector(page, index, direction))
    }
}
