/*
 * Feeds MainActivity's bottom tabs to a MagicIndicator CommonNavigator, one BottomBarItemView per
 * tab, with clicks for each index going to an ItemClickHandler.
 */
package unnamed

import android.content.Context
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.views.BottomBarItemView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class MainTabAdapter(val activity: MainActivity) : CommonNavigatorAdapter() {

    /**
     * No indicator is drawn under the tabs.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? = null

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val info = activity.mBottomTabInfo[index]
        val itemView = BottomBarItemView(info, context!!)
        itemView.setOnClickListener(ItemClickHandler(activity, index, 4))
        return itemView
    }

    /**
     * The count comes from mTabInfoList but titles read mBottomTabInfo, so mBottomTabInfo must
     * hold at least this many entries.
     */
    override fun getCount(): Int = activity.mTabInfoList.size
}
