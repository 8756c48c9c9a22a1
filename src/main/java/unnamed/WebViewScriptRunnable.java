/*
 * Runnable that hands a WebView and a script string to one of two static helpers, chosen by a type
 * code set at construction: type 0 calls f, any other type calls e.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewScriptRunnable implements Runnable {
    public final String script;
    public final WebView webView;
    public final int type;

    public WebViewScriptRunnable(WebView webView, String str, int i) {
        this.type = i;
        this.webView = webView;
        this.script = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                com.applovin.impl.l8.f(this.webView, this.script);
                return;
            default:
                com.applovin.impl.l8.e(this.webView, this.script);
                return;
        }
    }
}
