/*
 * ViewPager2 page-change callback that tells the feed page when scrolling has come to rest.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.zenvovia.happy.look.ui.media3play.feedlist.ListMedia3PlayViewPage;

public final class FeedPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ListMedia3PlayViewPage page;

    public FeedPageChangeCallback(ListMedia3PlayViewPage listMedia3PlayViewPage) {
        this.page = listMedia3PlayViewPage;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrollStateChanged(int i) {
        // State 0 is SCROLL_STATE_IDLE; dragging and settling states are ignored.
        if (i == 0) {
            this.page.onPageScrollStateIdle(true);
        }
    }
}
