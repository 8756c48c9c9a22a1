package com.teltavik.estory.free.reader.dreame.gp.us.ui.views

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A reader home tab title: full size and [selectedColor] when its page is shown, shrunk to
 * [minScale] and [normalColor] otherwise.
 */
class ScaleTransitionPagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
    var normalColor: Int = 0
    var selectedColor: Int = 0
    var minScale: Float = 0.75f

    init {
        gravity = Gravity.CENTER
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    override fun onSelected(index: Int, totalCount: Int) = show(selectedColor, 1f)

    override fun onDeselected(index: Int, totalCount: Int) = show(normalColor, minScale)

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) =
        show(normalColor, 1f + (minScale - 1f) * leavePercent)

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) =
        show(selectedColor, minScale + (1f - minScale) * enterPercent)

    private fun show(color: Int, scale: Float) {
        setTextColor(color)
        scaleX = scale
        scaleY = scale
    }
}
