/*
 * Shows the installed version name and, on a tap, deletes the cached chapter and book folders
 * under the app's cache directory.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseAppCompatActivity
import unnamed.Logger3

/** The reader's settings: the app's version, and clearing the downloaded chapters. */
class ESSettingActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_es_setting)
        findViewById<View>(R.id.back)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.version_tv)!!.text =
            packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        findViewById<View>(R.id.clear_cache_tv)!!.setOnClickListener {
            // Each folder is removed with its contents; a missing folder is skipped, and the
            // message shows either way.
            cacheDir.resolve("read_cache").deleteRecursively()
            cacheDir.resolve("book").deleteRecursively()
            Logger3.show("Cache cleared")
        }
    }
}
