/*
 * Supplies a tab indicator widget with the tab count, the underline indicator and a title view per
 * tab, for one of two hosts chosen by kind. Kind 0 expects a HomeFragment2 with a
 * HomeFragmentBinding, and any other kind expects a HomeTabFragment with a RepeatBlockHolder
 * binding. Every override branches on the same kind, so host, binding and kind must agree or the
 * casts throw ClassCastException. Each title view gets a click listener that carries its tab
 * index.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zenvovia.happy.look.ui.navigation.mainFragment.widget.TextColorTransitionPagerTitleView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.ui.views.ScaleTransitionPagerTitleView
import com.blankj.utilcode.util.SizeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class NavigatorAdapter constructor(
    val kind: Int,
    val host: Fragment,
    val binding: ViewBinding
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = when (kind) {
        // fragments must be non-null when the count is read, or !! throws, and titles must hold at
        // least as many entries, because getTitleView is asked for each index below the count.
        0 -> (host as HomeFragment2).fragments!!.size
        else -> (host as HomeTabFragment).items.size
    }

    override fun getIndicator(context: Context): IPagerIndicator = when (kind) {
        0 -> LinePagerIndicator(context).apply {
            mode = 0
            // Kind 0 converts through AppUtils2, while kind 1 uses SizeUtils.
            lineHeight = AppUtils2.dpToPx(context, 2.0).toFloat()
            setColors((host as HomeFragment2).getResources().getColor(R.color.main_color))
        }
        else -> LinePagerIndicator(context).apply {
            mode = 1
            roundRadius = SizeUtils.dp2px(2f).toFloat()

            // SizeUtils turns dp into pixels at the screen density; at density 3, the 20 dp line
            // width becomes 60 px.
            lineHeight = SizeUtils.dp2px(3f).toFloat()
            lineWidth = SizeUtils.dp2px(20f).toFloat()
            xOffset = SizeUtils.dp2px(10f).toFloat()
            setColors(Color.parseColor("#5AAEFF"))

        }

    }

    override fun getTitleView(context: Context, i: Int): IPagerTitleView = when (kind) {

        0 -> ScaleTransitionPagerTitleView(context).apply {
            text = (host as HomeFragment2).titles.get(i)
            // Normal and selected colours are identical, so the selected tab is not marked by a
            // colour change.
            normalColor = host.getResources().getColor(R.color.color_main_text)
            selectedColor = host.getResources().getColor(R.color.color_main_text)
            textSize = 18f
            minScale = 0.77f
            setOnClickListener(DramaItemClickListener(host, i, binding as HomeFragmentBinding, 2))

        }

        else -> TextColorTransitionPagerTitleView(context).apply {

            normalColor = Color.parseColor("#999999")
            selectedColor = Color.parseColor("#333333")
            text = (host as HomeTabFragment).items.get(i).tabName
            setTypeface(null, 1)   // 设置文字为加粗
            textSize = 18f
            setOnClickListener(ItemClickHandler(binding as RepeatBlockHolder, i, 6))

        }

    }
}
