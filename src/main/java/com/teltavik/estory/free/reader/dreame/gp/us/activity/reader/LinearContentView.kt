/*
 * Draws a page's lines at precomputed positions. setContent replaces the lines, heights, paint and
 * spacing, then asks for a new layout and a redraw.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.activity.reader

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * One page's text: each laid-out line drawn at the height ChapterPager measured for it (the line's
 * bottom plus the text spacing), in the reader's paint.
 */
class LinearContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var lines: List<String> = emptyList()
    var heights: List<Float> = emptyList()
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var textSpacing = 0f

    fun setContent(lines: List<String>, heights: List<Float>, paint: Paint, textSpacing: Float) {
        this.lines = lines
        this.heights = heights
        this.paint = paint
        this.textSpacing = textSpacing
        // requestLayout is needed because the view's height comes from the last entry of heights.
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is the last line's bottom, or 0 with no lines; the parent's height spec is
        // not consulted.
        val height = (heights.lastOrNull() ?: 0f).toInt()
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        val descent = paint.fontMetrics.descent
        for (i in lines.indices) {
            // The baseline is the line's bottom less the spacing and the font's descent: bottom
            // 80, spacing 10 and descent 5 draw at 65. heights needs an entry for each line.
            canvas.drawText(lines[i], 0f, heights[i] - textSpacing - descent, paint)
        }
    }
}
