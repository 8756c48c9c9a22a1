package unnamed

import androidx.viewpager2.widget.ViewPager2

/** Keeps the Home banner's shown page in the adapter, for the play button. */
class BannerSelectCallback(private val adapter: HomeListAdapter) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        adapter.currentIndex = position
    }
}
