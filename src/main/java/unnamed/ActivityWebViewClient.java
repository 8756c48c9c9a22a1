/*
 * Intercepts navigation in a WebView owned by an ESWebEventActivity. Web addresses are loaded in
 * the view. Other addresses act as commands: one opens a book through its book_id query parameter,
 * another shows a share chooser with the activity's shareText. The String overload of
 * shouldOverrideUrlLoading holds this routing, while the request overload and onPageFinished only
 * log and defer to the platform.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESWebEventActivity;

public final class ActivityWebViewClient extends WebViewClient {
    public final ESWebEventActivity activity;

    public ActivityWebViewClient(ESWebEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        StringFormatter.logWithPrefix("onPageFinished url:", url, "WebActivitys");
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Log.e("WebActivitys", "request url:" + view.getOriginalUrl());
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            AppLogger.debug("WebActivitys", "url:" + url);
            // An empty or null address is consumed without loading anything.
            if (TextUtils.isEmpty(url)) {
                return true;
            }
            if (url.startsWith("http")) {
                WebView.HitTestResult result = view.getHitTestResult();
                // When the view gives no hit-test result, the address is loaded here and the
                // navigation consumed; otherwise the platform default decides.
                if (!TextUtils.isEmpty(url) && result == null) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
            // An address containing both gotoread and book_id never reaches the share branch, even
            // when its book_id value turns out empty.
            boolean isGotoRead = url.contains("gotoread");
            ESWebEventActivity context = this.activity;
            if (isGotoRead && url.contains("book_id")) {
                Uri uri = Uri.parse(url);
                String bookId = uri.getQueryParameter("book_id");
                if (!TextUtils.isEmpty(bookId)) {
                    ESWebEventActivity.openBook(context, bookId);
                    return true;
                }
            } else if (url.contains("share")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, context.shareText);
                context.startActivity(Intent.createChooser(intent, "Share eStory"));
            }
            // Every non-http address, whether handled or not, is consumed, so the WebView does not
            // load it.
            return true;
        } catch (Exception e) {
            return true;
        }
    }
}
