/*
 * Forwards each of the pager's three page-change callbacks unchanged to the indicator, so it
 * follows both scrolls in progress and settled selections. With a null indicator every callback
 * does nothing.
 */
package unnamed

import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator

/** Keeps the reader's tab indicator on the page the pager shows. */
class IndicatorPageChangeListener(val indicator: MagicIndicator?) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }
}
