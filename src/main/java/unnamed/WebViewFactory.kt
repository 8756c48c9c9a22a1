/*
 * Builds a WebView for a given context, installs both clients, applies the settings block and
 * loads url.
 */
package unnamed

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

class WebViewFactory constructor(

    val webClient: WebPageClient,
    val chromeClient: WebPageChromeClient,
    val settingsConfigurer: WebSettings.() -> Unit,
    val holder: DialogText,
    val url: String

) : Function1<Context, WebView> {
    override fun invoke(ctx: Context): WebView {

        return WebView(ctx).apply {
            webViewClient = webClient
            webChromeClient = chromeClient
            settings.settingsConfigurer()
            // holder receives the view before loadUrl, so it can reach the view while the first
            // page loads.
            holder.view = this
            loadUrl(this@WebViewFactory.url)
        }
    }
}
