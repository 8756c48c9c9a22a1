/*
 * Lets a scrollable first child keep drags along the nearest ancestor ViewPager2's axis and hands
 * other drags to the pager. onInterceptTouchEvent never intercepts itself; it only flips
 * requestDisallowInterceptTouchEvent on the parent, which the framework passes up to every
 * ancestor. downX and downY carry the ACTION_DOWN point into later ACTION_MOVE events.
 */
package com.zenvovia.happy.look.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import kotlin.math.abs
import kotlin.math.sign

/**
 * 包裹可滚动的子View，解决其与外层ViewPager2的滑动冲突问题
 */
class NestedScrollableHost: FrameLayout {

    /**
     * Pixel distance, scaled for density, that a move must exceed before it counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    constructor(viewContext: Context):super(viewContext)
    constructor(viewContext: Context, attr: AttributeSet?):super(viewContext, attr)

    //获取第一个子view
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    //获取最近的父ViewPager2
    private val parentViewPager: ViewPager2?
        get() {
            // Walks up View parents to the first ViewPager2, giving null if a non-View parent
            // comes first. It is recomputed on every access.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // The sign is flipped because a finger moving by a positive delta scrolls content toward
        // the start: delta 12 gives direction -1. Orientation 0 is horizontal and 1 is vertical,
        // as in ViewPager2.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val parentViewPager = parentViewPager ?: return super.onInterceptTouchEvent(ev)
        val orientation = parentViewPager.orientation

        // 如果子View在父ViewPager2的方向上不能滚动，则不做处理
        if (!canChildScroll(-1f, orientation) && !canChildScroll(1f, orientation)) {
            // A child that can't scroll either way along the pager axis leaves the parent's flag
            // untouched.
            return super.onInterceptTouchEvent(ev)
        }

        //按下去的时候，禁止父View拦截事件
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x;
            downY = ev.y;
            // 告诉父view不要拦截 ACTION_DOWN 事件
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            var dx = (ev.x - downX)
            var dy = (ev.y - downY)

            // Halving the pager-axis distance means that axis must pass twice the slop, and
            // diagonals lean across it. With a horizontal pager, dx 30 and dy 20 become 15 versus
            // 20, which counts as vertical.
            val scaledDx = abs(dx) * if (orientation == ORIENTATION_HORIZONTAL) .5f else 1f
            val scaledDy = abs(dy) * if (orientation != ORIENTATION_HORIZONTAL) .5f else 1f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // True when the dominant scaled motion runs across the pager axis.
                if (orientation == ORIENTATION_HORIZONTAL == scaledDy > scaledDx) {
                    //与父ViewPager2方向垂直，允许父View拦截
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // From here dx is the pager-axis delta from the down point.
                    dx = if (orientation == ORIENTATION_HORIZONTAL) dx else dy
                    if (canChildScroll(dx, orientation)) {
                        //内部VIewPager处理，外层的不拦截
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        //内部VIewPager不能处理，交给外层的VIewPager处理
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
