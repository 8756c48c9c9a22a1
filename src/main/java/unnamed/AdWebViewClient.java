/*
 * Tracks page loads in an ad's web view and sends an ad-open event once, when the count of
 * unfinished loads drops to zero. shouldOverrideUrlLoading adds one per overridden navigation,
 * onPageStarted makes sure at least one load is counted, and onPageFinished subtracts one. The
 * activity's flag a, shared with the activity, keeps the event from being sent again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.ui.InnerWebViewActivity;

public final class AdWebViewClient extends WebViewClient {
    public final InnerWebViewActivity activity;
    public final String adId;
    public final String adPlacement;
    /**
     * Loads begun but not yet finished; each navigation passed to shouldOverrideUrlLoading raises
     * it.
     */
    public int pendingLoads = 0;

    public AdWebViewClient(InnerWebViewActivity activity, String adId, String adPlacement) {
        super();
        this.activity = activity;
        this.adId = adId;
        this.adPlacement = adPlacement;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Once every started load has finished, the open event is sent a single time.
        pendingLoads--;
        // Fires only when the count reaches exactly zero; a is set before sending, so later
        // finishes skip this block.
        if(pendingLoads == 0 && !activity.a) {
            activity.a = true;
            if(adId != null && adPlacement != null) {
                InnerSendEventMessage.sendOpenAd(activity.getApplicationContext(), adId, adPlacement, 1, activity.b);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The first start moves 0 to 1; if an overridden navigation already made it 2, it stays 2.
        pendingLoads = Math.max(pendingLoads, 1);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        pendingLoads++;
        return super.shouldOverrideUrlLoading(view, url);
    }
}
