package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Page-change listener that also takes indicator options and data-change notifications.
 */
public interface IndicatorPageListener extends ViewPager.OnPageChangeListener {
    void notifyDataChanged();

    void setIndicatorOptions(IndicatorOptions indicatorOptions);
}
