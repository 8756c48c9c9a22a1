/*
 * Callback interface for page scroll, selection, scroll-state changes and position data.
 */
package unnamed;

import java.util.List;

public interface PageIndicatorListener {

    void onPageScrolled(int i, float v, int i1);

    void onPageSelected(int i);

    void onPageScrollStateChanged(int i);

    void onPositionDataProvide(List list);
}
