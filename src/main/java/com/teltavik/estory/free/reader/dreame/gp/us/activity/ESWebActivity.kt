package com.teltavik.estory.free.reader.dreame.gp.us.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.ui.base.BaseActivity

/**
 * The reader's web page screen (terms of service, privacy policy): a title bar with a back button
 * over a WebView that loads the given url.
 */
class ESWebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_es_web)
        findViewById<TextView>(R.id.back)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.title)!!.text = intent.getStringExtra("title")
        findViewById<WebView>(R.id.webview)!!.loadUrl(intent.getStringExtra("url") ?: return)
    }

    companion object {
        @JvmStatic
        fun gotoWebActivity(context: Context?, title: String, url: String) {
            context ?: return
            context.startActivity(
                Intent(context, ESWebActivity::class.java).putExtra("title", title).putExtra("url", url)
            )
        }
    }
}
