/*
 * Forwards WebView web messages to a bridge, with kind choosing the handler, so one class serves
 * two message listeners.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import org.json.JSONException;

public final class BridgeMessageListener implements WebViewCompat.WebMessageListener {
    /**
     * 0 selects invocation handling; every other value selects callback handling.
     */
    public final int kind;
    public final WebViewBridgeInterface bridge;

    public BridgeMessageListener(WebViewBridgeInterface webViewBridgeInterface, int kind) {
        this.kind = kind;
        this.bridge = webViewBridgeInterface;
    }

    @Override
    public final void onPostMessage(WebView webView, WebMessageCompat webMessageCompat, Uri uri, boolean z, JavaScriptReplyProxy javaScriptReplyProxy) throws JSONException {
        int kind = this.kind;
        WebViewBridgeInterface webViewBridgeInterface = this.bridge;
        switch (kind) {
            case 0:
                // Every argument of the message, including the reply proxy, is passed through
                // unchanged; the listener keeps no state beyond kind and the bridge.
                webViewBridgeInterface.onHandleInvocation(webView, webMessageCompat, uri, z, javaScriptReplyProxy);
                return;
            default:
                webViewBridgeInterface.onHandleCallback(webView, webMessageCompat, uri, z, javaScriptReplyProxy);
                return;
        }
    }
}
