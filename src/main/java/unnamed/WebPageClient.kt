/*
 * Turns WebView page events into two callbacks: progressCallback gets -1 when a page starts and
 * 100 when it finishes, and errorCallback gets each load error. Links whose scheme is not http or
 * https open through an ACTION_VIEW intent from the application context, which needs
 * FLAG_ACTIVITY_NEW_TASK because it is not an activity.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class WebPageClient(
    private val progressCallback: (Int) -> Unit,
    private val errorCallback: (WebResourceError?) -> Unit
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, str: String?) {
        super.onPageFinished(view, str)
        progressCallback(100)
    }

    override fun onPageStarted(view: WebView?, url: String?, icon: Bitmap?) {
        super.onPageStarted(view, url, icon)
        progressCallback(-1)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        errorCallback(error)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A request without a URL is left to the WebView.
        if (request?.url == null) {
            return false
        }
        val uri = request.url.toString()
        try {
            // non-web schemes are handed to an external app
            if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                view?.context?.applicationContext?.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            // Returns true even on failure, so the WebView never loads the scheme itself.
            return true
        }
        // Web URLs fall to the default, which lets the WebView load them.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
