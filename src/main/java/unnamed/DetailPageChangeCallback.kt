package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.zenvovia.happy.look.ui.media3play.detail.DetailMedia3PlayViewPage

/** The detail pager came to rest: the page tells its listener which page is shown now. */
class DetailPageChangeCallback(private val page: DetailMedia3PlayViewPage) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) page.handlePageSelected(true)
    }
}
