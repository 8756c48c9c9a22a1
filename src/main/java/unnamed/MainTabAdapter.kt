package unnamed

import android.content.Context
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.views.BottomBarItemView

class MainTabAdapter(val activity: MainActivity) : yr() {

    override fun b(context: Context?): c51? = null

    /**
     * This throws if context is null, and index must be valid for mBottomTabInfo.
     */
    override fun c(context: Context?, index: Int): e51 {
        val info = activity.mBottomTabInfo[index]
        val itemView = BottomBarItemView(info, context!!)
        itemView.setOnClickListener(ItemClickHandler(activity, index, 4))
        return itemView
    }

    /**
     * The count comes from mTabInfoList while the views come from mBottomTabInfo, so both lists
     * need the same size.
     */
    override fun a(): Int = activity.mTabInfoList.size
}
