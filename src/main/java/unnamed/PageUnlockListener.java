/*
 * On a successful unlock it logs "UNLOCK_SUCCESS", marks the chapter item as unlocked, then asks
 * the page view to load the next page.
 */
package unnamed;

import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.PageView;

public final class PageUnlockListener extends Logger {
  public final PageView pageView;
  public final ChapterItem unlockState;

  public PageUnlockListener(PageView pageView, ChapterItem unlockState) {
    this.pageView = pageView;
    this.unlockState = unlockState;
  }

  @Override
  public final void onSuccess() {
    MultiTypeFactory.getInstance().getClass();
    MultiTypeFactory.logEvent("UNLOCK_SUCCESS");
    ChapterItem unlockState = this.unlockState;
    // Set before loadNextPage, so the flag is already true when the next page loads.
    unlockState.unlocked = true;
    int defaultPosition = PageView.DEFAULT_POSITION;
    this.pageView.loadNextPage();
  }
}
