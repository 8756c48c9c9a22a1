package unnamed

import android.webkit.WebView

/** A box that a factory fills and others read later: WebViewFactory puts the page's WebView in it. */
class DialogText {
    @JvmField
    var view: WebView? = null
}
