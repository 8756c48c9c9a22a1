package com.zenvovia.happy.look.ui.activity

import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebView

import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView

import com.zenvovia.happy.look.ui.base.BaseActivity

import unnamed.DialogText
import unnamed.NavBackImage
import unnamed.WebActivityCompanion
import unnamed.WebPageChromeClient
import unnamed.WebPageClient
import unnamed.WebViewFactory

/**
 * The drama side's web page (privacy policy, terms of service): a title bar with a back button over
 * a WebView that loads the url it is started with (see [WebActivityCompanion.start]).
 */
class WebActivity : BaseActivity() {

    companion object : WebActivityCompanion()

    /** Gets the page's WebView from WebViewFactory, so that back steps back in the page first. */
    private val webHolder = DialogText()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title") ?: ""
        val url = intent.getStringExtra("url") ?: ""
        setContent {
            // -1 (a page started) to 100 (finished); the bar shows while a page loads.
            var progress by remember { mutableIntStateOf(-1) }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF181A25))
                    .statusBarsPadding()
                    .navigationBarsPadding()
            ) {
                NavBackImage(title) { finish() }
                if (progress < 100) {
                    LinearProgressIndicator(progress.coerceAtLeast(0) / 100f, Modifier.fillMaxWidth())
                }
                CustomWebView(
                    Modifier.fillMaxSize(),
                    url,
                    { progress = it },
                    { progress = it },
                    { progress = 100 },
                    { view -> if (view != null && view.canGoBack()) view.goBack() else finish() }
                )
            }
        }
    }

    /**
     * The WebView of [url]: [onLoad] hears a page start (-1) and finish (100), [onProgress] the
     * progress between, [onError] a failed load, and [onBack] the back key with the WebView.
     */
    @Composable
    fun CustomWebView(
        modifier: Modifier = Modifier,
        url: String,
        onLoad: (Int) -> Unit,
        onProgress: (Int) -> Unit,
        onError: (WebResourceError?) -> Unit,
        onBack: (WebView?) -> Unit,
    ) {
        BackHandler { onBack(webHolder.view) }
        AndroidView(
            factory = WebViewFactory(
                WebPageClient(onLoad, onError),
                WebPageChromeClient(onProgress),
                {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                },
                webHolder,
                url
            ),
            modifier = modifier
        )
    }
}
