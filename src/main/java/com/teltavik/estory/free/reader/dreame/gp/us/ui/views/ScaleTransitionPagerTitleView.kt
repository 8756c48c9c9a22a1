package com.teltavik.estory.free.reader.dreame.gp.us.ui.views

import android.content.Context
import com.zenvovia.happy.look.ui.navigation.mainFragment.widget.TextColorTransitionPagerTitleView

/**
 * A reader home tab title: its colour moves between normalColor and selectedColor like
 * [TextColorTransitionPagerTitleView], and it shrinks to [minScale] when its page is not shown.
 */
class ScaleTransitionPagerTitleView(context: Context) : TextColorTransitionPagerTitleView(context) {
    var minScale: Float = 0.75f

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        scale(1f)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        scale(minScale)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        scale(1f + (minScale - 1f) * leavePercent)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        scale(minScale + (1f - minScale) * enterPercent)
    }

    private fun scale(value: Float) {
        scaleX = value
        scaleY = value
    }
}
