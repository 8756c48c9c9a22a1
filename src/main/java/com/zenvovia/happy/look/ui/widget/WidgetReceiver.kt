package com.zenvovia.happy.look.ui.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.EventTracker

/** Told by the launcher that a widget AppHelper.requestWidgetPin asked for (extra "type") was added. */
class WidgetReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        EventTracker.getInstance().logEventWithValue("widgets_add_success", intent.getStringExtra("type"))
    }
}
