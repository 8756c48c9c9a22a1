/*
 * Builds one bottom bar entry as a vertical, centred column holding a square icon and a 12sp title
 * taken from a TabIconItem. The magicindicator navigator drives it through IPagerTitleView:
 * onSelected swaps in the selected icon and colour, and onDeselected restores the default ones.
 */
package com.zenvovia.happy.look.ui.views

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teltavik.estory.free.reader.dreame.gp.us.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.TabIconItem

/** A bottom bar entry: icon over title; the icon and the title colour follow the selection. */
class BottomBarItemView(val info: TabIconItem, context: Context) : LinearLayout(context), IPagerTitleView {
    private val icon = ImageView(context)
    private val title = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val size = resources.getDimensionPixelSize(R.dimen.bottom_bar_icon)
        addView(icon, LayoutParams(size, size))
        title.text = info.title
        title.textSize = 12f
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Starts in the deselected look, so the entry shows its default icon and colour before the
        // navigator reports any selection.
        onDeselected(0, 0)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        icon.setImageResource(info.selectedRes)
        title.setTextColor(ContextCompat.getColor(context, R.color.tab_selected))
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        icon.setImageResource(info.defaultRes)
        title.setTextColor(ContextCompat.getColor(context, R.color.tab_normal))
    }

    /**
     * Swipe progress is ignored; the look changes only when onSelected or onDeselected is called.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
