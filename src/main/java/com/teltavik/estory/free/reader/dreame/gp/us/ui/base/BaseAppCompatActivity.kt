/*
 * Shared base for the reader's activities. One lazily made spinner dialog is reused and answers
 * TaskRunner's request start and end calls. Window helpers set the bar colours.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.ui.base

import android.app.Dialog
import android.view.ViewGroup
import android.widget.ProgressBar
import com.zenvovia.happy.look.ui.base.BaseActivity
import unnamed.TaskRunner

/**
 * The reader's screens: a waiting spinner over the screen while a book request runs, and the
 * colours of the status and navigation bars.
 */
abstract class BaseAppCompatActivity : BaseActivity(), TaskRunner {
    private var loadingDialog: Dialog? = null

    override fun isUIFinish(): Boolean = isFinishing || isDestroyed

    override fun onRestRequestStart(message: String) {
        // A dialog can't be shown on a finishing or destroyed activity, so the call is skipped
        // then.
        if (isUIFinish()) return
        // The dialog is made on first use and kept, so later requests reuse one window; back can
        // cancel it.
        val dialog = loadingDialog ?: Dialog(this).also {
            it.setContentView(ProgressBar(this), ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            it.setCancelable(true)
            loadingDialog = it
        }
        dialog.setTitle(message)
        dialog.show()
    }

    override fun onRestRequestComplete() {
        loadingDialog?.dismiss()
    }

    fun setStatusBar(color: Int) {
        window.statusBarColor = color
    }

    fun setNavigationBarColor(color: Int) {
        window.navigationBarColor = color
    }

    override fun onDestroy() {
        // Dismissed before super, so the dialog's window is not left attached to a destroyed
        // activity.
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
