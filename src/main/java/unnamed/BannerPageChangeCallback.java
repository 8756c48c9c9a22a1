/*
 * Forwards ViewPager2 page events from a BannerViewPager to the ViewPager listener and the
 * ViewPager2 callback the banner holds, skipping whichever is null. Before scroll and selection
 * positions are passed on, they are reduced with AppUtils4.floorMod against realCount, so
 * listeners receive the reduced position rather than the raw pager position.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.BannerViewPager;

public final class BannerPageChangeCallback extends ViewPager2.OnPageChangeCallback {

	public final BannerViewPager bannerViewPager;

	public BannerPageChangeCallback(BannerViewPager bannerViewPager) {
		super();
		this.bannerViewPager = bannerViewPager;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		super.onPageScrollStateChanged(state);
		ViewPager.OnPageChangeListener onPageChangeListener = this.bannerViewPager.d;
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageScrollStateChanged(state);
		}
		ViewPager2.OnPageChangeCallback onPageChangeCallback = this.bannerViewPager.j;
		if (onPageChangeCallback != null) {
			onPageChangeCallback.onPageScrollStateChanged(state);
		}
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
		super.onPageScrolled(position, offset, offsetPixels);
		BannerViewPager bannerViewPager = this.bannerViewPager;
		int realCount = bannerViewPager.i.i.size();
		bannerViewPager.g.a();
		int mLastIndicatorPosition = AppUtils4.floorMod(position, realCount);
		// With realCount 0 nothing is forwarded, though the reduction above has already run.
		if (realCount > 0) {
			ViewPager2.OnPageChangeCallback onPageChangeCallback = bannerViewPager.j;
			if (onPageChangeCallback != null) {
				onPageChangeCallback.onPageScrolled(mLastIndicatorPosition, offset, offsetPixels);
			}
			ViewPager.OnPageChangeListener onPageChangeListener = bannerViewPager.d;
			if (onPageChangeListener != null) {
				onPageChangeListener.onPageScrolled(mLastIndicatorPosition, offset, offsetPixels);
			}
		}
	}

	@Override
	public final void onPageSelected(int position) {
		super.onPageSelected(position);
		BannerViewPager bannerViewPager = this.bannerViewPager;
		int realCount = bannerViewPager.i.i.size();
		boolean isAutoPlay = bannerViewPager.g.a().c;
		int mLastIndicatorPosition = AppUtils4.floorMod(position, realCount);
		// The reduced position is stored on the banner before the listeners run, and both
		// listeners read it back from there.
		bannerViewPager.a = mLastIndicatorPosition;
		if (realCount > 0 && isAutoPlay) {
			// Only raw positions 0 and 999 trigger bannerViewPager.d with the reduced position,
			// and only when the list is non-empty and the flag read above is set.
			if (position == 0 || position == 999) {
				bannerViewPager.d(mLastIndicatorPosition);
			}
		}
		ViewPager2.OnPageChangeCallback onPageChangeCallback = bannerViewPager.j;
		if (onPageChangeCallback != null) {
			onPageChangeCallback.onPageSelected(bannerViewPager.a);
		}
		ViewPager.OnPageChangeListener onPageChangeListener = bannerViewPager.d;
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageSelected(bannerViewPager.a);
		}
	}
}
