/*
 * Runnable that builds a banner web view from the manager's context, attaches a load listener that
 * refers back to this task, starts loading the HTML and adds the view to the banner.
 */
package unnamed;

import com.tradplus.crosspro.network.banner.CPBannerMgr;
import com.tradplus.crosspro.network.banner.views.BannerHtmlWebView;

public final class HtmlBannerLoadTask implements Runnable {
  public final CPBannerMgr manager;
  public final String html;

  public HtmlBannerLoadTask(CPBannerMgr cPBannerMgr, String str) {
    this.manager = cPBannerMgr;
    this.html = str;
  }

  @Override
  public final void run() {
    CPBannerMgr cPBannerMgr = this.manager;
    BannerHtmlWebView bannerHtmlWebView = new BannerHtmlWebView(cPBannerMgr.getContext());
    bannerHtmlWebView.setLoadListener(new HtmlBannerLoadListener(this));
    bannerHtmlWebView.loadHtmlResponse(this.html);
    // The view is added right after loading starts, without waiting for the listener. Both extra
    // arguments are null.
    cPBannerMgr.addViewToBanner(bannerHtmlWebView, null, null);
  }
}
