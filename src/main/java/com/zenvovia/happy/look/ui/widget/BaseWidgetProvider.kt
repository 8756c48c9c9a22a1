package com.zenvovia.happy.look.ui.widget

import android.appwidget.AppWidgetProvider
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The base of the app's home-screen widgets. pageFlow carries the Home tab page a widget link asks
 * for (0: none); the Home tab moves its pager there and sets it back to 0.
 */
abstract class BaseWidgetProvider : AppWidgetProvider() {
    companion object {
        @JvmField
        val pageFlow = MutableStateFlow(0)
    }
}
