/*
 * Sets the medium sans-serif typeface on each instance.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text in Roboto Medium (the system's sans-serif-medium). */
open class RobotMediumTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * Runs after the AppCompatTextView constructor, so it replaces any font family set in XML
     * attributes.
     */
    init {
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }
}
