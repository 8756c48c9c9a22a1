package com.zenvovia.happy.look.ui.media3play

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The thin bar a player page shows while its video buffers. */
class VideoLoadingBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    init {
        isIndeterminate = true
    }
}
