package com.zenvovia.happy.look.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Base of the app's screens (the drama side and the reader side). A screen that returns true from
 * [setTransparentStatusEnable] draws under a transparent status bar and pads itself with
 * [adjustViewForSystemBars].
 */
abstract class BaseActivity : AppCompatActivity() {

    open fun setTransparentStatusEnable(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (setTransparentStatusEnable()) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /** The view set as content for a binding's root. */
    open fun getLayout(view: View): View = view

    /** Retry button of a network error view; screens that load something override it. */
    open fun netRetry(view: View) {}

    /** Pads [root] for the navigation bar, and for the status bar only when [padTop]. */
    fun adjustViewForSystemBars(root: View, padTop: Boolean) = adjustViewForSystemBars(root, null, padTop)

    /** As above, with [statusBarView] sized to the status bar instead of padding the top. */
    fun adjustViewForSystemBars(root: View, statusBarView: View?, padTop: Boolean) {
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            statusBarView?.layoutParams?.let {
                it.height = bars.top
                statusBarView.layoutParams = it
            }
            v.setPadding(0, if (padTop) bars.top else 0, 0, bars.bottom)
            insets
        }
        ViewCompat.requestApplyInsets(root)
    }
}
