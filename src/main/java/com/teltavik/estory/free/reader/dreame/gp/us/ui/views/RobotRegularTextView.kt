/*
 * Sets the regular sans-serif typeface on each instance.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text in Roboto Regular (the system's sans-serif). */
open class RobotRegularTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * Runs after the AppCompatTextView constructor, so it replaces any font family set in XML
     * attributes.
     */
    init {
        typeface = Typeface.create("sans-serif", Typeface.NORMAL)
    }
}
