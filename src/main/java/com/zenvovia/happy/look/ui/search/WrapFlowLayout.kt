package com.zenvovia.happy.look.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * The search history's tags, left to right in lines as wide as the layout, at most maxLines of them;
 * views that do not fit in those lines are not shown.
 */
class WrapFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private var maxLines = Int.MAX_VALUE

    /** Each view's line as the last measure placed it (-1 when it has not been measured). */
    private var lines = IntArray(0)

    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
        requestLayout()
    }

    fun setViews(views: List<View>) {
        removeAllViews()
        views.forEach { addView(it) }
    }

    /** The index of the last view on the second line, or -1 when there is no second line. */
    fun getLastViewOfSecondRow(): Int = lines.indexOfLast { it == 1 }

    override fun generateDefaultLayoutParams(): LayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        lines = IntArray(childCount) { -1 }
        var x = 0
        var line = 0
        var height = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                line++
                height += lineHeight
                x = 0
                lineHeight = 0
            }
            if (line >= maxLines) break
            lines[i] = line
            x += child.measuredWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height + lineHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = paddingLeft
        var y = paddingTop
        var line = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (i >= lines.size || lines[i] < 0) {
                child.layout(0, 0, 0, 0)
                continue
            }
            if (lines[i] != line) {
                line = lines[i]
                y += lineHeight
                x = paddingLeft
                lineHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
