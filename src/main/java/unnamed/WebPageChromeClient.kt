package unnamed

import android.webkit.WebChromeClient
import android.webkit.WebView

/** The in-app web page's chrome client: reports the load progress (0 to 100). */
class WebPageChromeClient(private val progressCallback: (Int) -> Unit) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressCallback(newProgress)
    }
}
