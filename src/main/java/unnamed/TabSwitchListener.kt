package unnamed

import androidx.viewpager.widget.ViewPager

/** Logs the reader tab that comes into view (Bookshelf, Discover or Mine). */
class TabSwitchListener : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        MultiTypeFactory.logEvent(arrayOf("Tab_Shelf", "Tab_Discover", "Tab_Mine").getOrElse(position) { "Tab_$position" })
    }
}
