package unnamed

import androidx.viewpager.widget.ViewPager

/** Remembers the reader tab last shown, so the reader's main screen can reopen on it. */
class MainTabPageListener : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        AppUtils4.saveInt("reader_main_tab", position)
    }
}
