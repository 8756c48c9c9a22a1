package com.zenvovia.happy.look.ui.navigation.mainFragment.widget

import android.animation.ArgbEvaluator
import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** A Home channel title: its text colour moves from [normalColor] to [selectedColor] as its page comes in. */
open class TextColorTransitionPagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
    var normalColor: Int = 0
    var selectedColor: Int = 0

    init {
        gravity = Gravity.CENTER
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    override fun onSelected(index: Int, totalCount: Int) = setTextColor(selectedColor)

    override fun onDeselected(index: Int, totalCount: Int) = setTextColor(normalColor)

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) =
        setTextColor(ArgbEvaluator().evaluate(leavePercent, selectedColor, normalColor) as Int)

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) =
        setTextColor(ArgbEvaluator().evaluate(enterPercent, normalColor, selectedColor) as Int)
}
