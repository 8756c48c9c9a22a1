// Stand-in for BannerViewPager 3.x (com.zhpan.bannerview, not served): a ViewPager2 over a
// BaseBannerAdapter that turns to the next page every interval while its lifecycle is resumed, and
// keeps an IndicatorView on the selected page. Styles, reveal width and scroll speed are accepted and
// not drawn.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;
import com.zhpan.indicator.IndicatorView;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private BaseBannerAdapter<T> adapter;
    private IndicatorView indicatorView;
    private OnPageClickListener pageClickListener;
    private int interval = 3000;
    private boolean running;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        viewPager.setPageTransformer(transformers);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null) indicatorView.onPageSelected(position);
            }
        });
    }

    /**
     * Ignored in this stub, as are the reveal width, indicator style and slide mode, page margin,
     * page style and the parent-intercept flag below, while BannerViewPager applies each of them.
     */
    public BannerViewPager<T> setScrollDuration(int duration) {
        return this;
    }

    public BannerViewPager<T> setOffScreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        return this;
    }

    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        return this;
    }

    /**
     * The slider gap, width and colour reach the indicator only if setIndicatorView came first;
     * otherwise this stub drops them, while BannerViewPager keeps them for its indicator.
     */
    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        if (indicatorView != null) indicatorView.setSliderGap(gap);
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        if (indicatorView != null) indicatorView.setSliderWidth(normalWidth, checkedWidth);
        return this;
    }

    public BannerViewPager<T> setPageStyle(int style, float scale) {
        return this;
    }

    public BannerViewPager<T> disallowParentInterceptDownEvent(boolean disallow) {
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        if (indicatorView != null) indicatorView.setSliderColor(normalColor, checkedColor);
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        return this;
    }

    /** Attaches the adapter; the pages come from refreshData. */
    public void create() {
        adapter.pageClickListener = pageClickListener;
        viewPager.setAdapter(adapter);
    }

    /**
     * Empty in this stub, as is removeMarginPageTransformer, since it never adds a default or
     * margin transformer.
     */
    public void removeDefaultPageTransformer() {
    }

    public void removeMarginPageTransformer() {
    }

    public void addPageTransformer(@NonNull ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public List<T> getData() {
        return adapter == null ? null : adapter.mList;
    }

    /** Shows these pages from the first. */
    public void refreshData(List<? extends T> list) {
        if (adapter == null) return;
        adapter.mList.clear();
        adapter.mList.addAll(list);
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        if (indicatorView != null) {
            indicatorView.setPageSize(list.size());
            indicatorView.onPageSelected(0);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (!running) {
            running = true;
            postDelayed(turnPage, interval);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        running = false;
        removeCallbacks(turnPage);
    }
}
