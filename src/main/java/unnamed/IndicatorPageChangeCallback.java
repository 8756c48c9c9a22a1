/*
 * Passes a ViewPager2's scroll, selection and scroll-state events unchanged to an indicator view,
 * so the indicator follows the pager once this callback is registered on it.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.BaseIndicatorView;

public final class IndicatorPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final BaseIndicatorView indicatorView;

    public IndicatorPageChangeCallback(BaseIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the first page shown, and positionOffset runs from 0 toward 1 as the next
        // page slides in.
        this.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public final void onPageSelected(int position) {
        this.indicatorView.onPageSelected(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.indicatorView.onPageScrollStateChanged(state);
    }
}
