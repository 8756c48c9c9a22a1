/*
 * Relays each ViewPager2 callback unchanged to a CommonNavigator. The pager must register this
 * callback before the navigator receives anything.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/** Forwards the pager's callbacks to [navigator], so the title strip follows swipes. */
class NavigatorPageListener(private val navigator: CommonNavigator) : ViewPager2.OnPageChangeCallback() {
    /**
     * Scroll offsets let the navigator's indicator move between titles during a drag, not only
     * after a page is selected.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        navigator.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        navigator.onPageScrollStateChanged(state)
    }
}
