/*
 * Lays children out left to right and starts a new row when the next child, with its margins and
 * the right padding, would pass the given width. onMeasure measures every child, stores one Rect
 * per placed child in childRects and sets its own size. onLayout only places children at those
 * rects, so it depends on the last onMeasure pass. Once a wrap would pass maxLines the pass stops,
 * and the remaining children get no rect.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.ui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import kotlin.math.max
import kotlin.math.min

class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {
    //每个item的坐标
    private val childRects = ArrayList<Rect>()
    var maxLines: Int = Integer.MAX_VALUE;
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children without a rect were cut off by maxLines and are not laid out here.
        val min = min(childCount, childRects.size)
        for (i in 0 until min) {
            val child = getChildAt(i)
            val rect = childRects[i]
            child.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        childRects.clear()
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val measureSpecWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var childLeft = paddingLeft
        var childTop = paddingTop
        //一行中最高的那个 item
        val childCount = childCount
        var maxLineHeight = 0;
        var linesCount = 1;
        var isSingleLine = true;

        //遍历每个child
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            val layoutParams = child.layoutParams
            //处理了margin
            val lp = layoutParams as? MarginLayoutParams ?: MarginLayoutParams(layoutParams)
            val mW = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val mH = child.measuredHeight + lp.topMargin + lp.bottomMargin

            // Rows only wrap when the width is bounded; with UNSPECIFIED every child stays in one
            // row. Example: width 300, padding 10 on each side, childLeft 200, mW 100 gives
            // 200+100+10 = 310 > 300, so the child starts a new row at left 10.
            if (widthMode != MeasureSpec.UNSPECIFIED && childLeft + mW + paddingRight > measureSpecWidth) {
                linesCount++
                if(linesCount >maxLines ){
                    break;
                }

                childLeft = paddingLeft
                // The new row starts below the tallest item of the row before, and the wrapping
                // child's height starts the new row's maximum.
                childTop += maxLineHeight
                maxLineHeight = mH
                isSingleLine = false
            }
            maxLineHeight = max(maxLineHeight, mH)

            //记录其位置信息
            val rect = Rect(
                childLeft + lp.leftMargin, childTop + lp.topMargin,
                childLeft + mW - lp.rightMargin, childTop + mH - lp.bottomMargin,
            )
            childRects.add(rect)
            childLeft += mW;

        }

        // Height is the last row's top plus its tallest item plus the bottom padding. Width is the
        // content width only for a single row and the full given width once any row wrapped.
        val lines = intArrayOf(childTop + maxLineHeight + paddingBottom, if(isSingleLine) childLeft+paddingRight else measureSpecWidth)
        val measuredHeight = lines[0]
        var measuredWidth = 0;
        // AT_MOST and UNSPECIFIED take the computed width; EXACTLY takes the size from the spec as
        // given.
        when (widthMode) {
            MeasureSpec.AT_MOST -> {
                measuredWidth = lines[1]

            }

            MeasureSpec.EXACTLY -> {
                measuredWidth = measureSpecWidth

            }

            MeasureSpec.UNSPECIFIED -> {
                measuredWidth = lines[1]
            }
        }
        Log.d(TAG, "onMeasure: measuredWidth${measuredWidth} / measuredHeight${measuredHeight}")

        setMeasuredDimension(measuredWidth, measuredHeight)
    }


    companion object {

        const val TAG = "FlowLayout"
    }
}
