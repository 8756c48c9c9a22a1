/*
 * Lays tag views into wrapping lines. setSubTags adds only the tags that fit within maxLines, and
 * onMeasure and onLayout then wrap the added children again by the same rule. Before the layout
 * has a width, the tags wait, and onSizeChanged replays them once a width arrives.
 */
package com.zenvovia.happy.look.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * A drama's tag labels, left to right in lines as wide as the layout, at most maxLines of them; a
 * tag that does not fit in those lines is left out. setSubTags takes each tag's view with its width.
 */
class LabelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    var maxLines = 1

    private var pendingTags: List<Pair<View, Float>>? = null

    fun setSubTags(tags: List<Pair<View, Float>>) {
        removeAllViews()
        // Width is 0 until the first layout, so the fit cannot be judged yet; the tags wait in
        // pendingTags.
        if (width == 0) {
            pendingTags = tags
            return
        }
        pendingTags = null
        var line = 0
        var x = 0f
        for ((view, tagWidth) in tags) {
            if (x > 0 && x + tagWidth > width) {
                line++
                x = 0f
            }
            if (line >= maxLines) break
            addView(view, LayoutParams(tagWidth.toInt(), LayoutParams.WRAP_CONTENT))
            x += tagWidth
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && pendingTags != null) {
            // Posted so the tags are added after this size pass. pendingTags is read again when
            // the post runs, so a setSubTags call made in between wins and leaves nothing to
            // replay.
            post { pendingTags?.let { setSubTags(it) } }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        var x = 0
        var y = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Each child is measured at exactly the width setSubTags put in its layout params,
            // which is the tag width truncated to an int.
            child.measure(
                MeasureSpec.makeMeasureSpec(child.layoutParams.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += lineHeight
                lineHeight = 0
            }
            x += child.measuredWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        setMeasuredDimension(maxWidth, resolveSize(y + lineHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        var y = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > r - l) {
                x = 0
                y += lineHeight
                lineHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
