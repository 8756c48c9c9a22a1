/*
 * Supplies the navigator with one title view per entry of the activity's NAIGATIONVIEW_TEXT. Each
 * is a vertical icon-over-text LinearLayout wired to a ClickHandler built with its index, kind 1,
 * this adapter and the activity. No indicator is drawn. Icons come from the activity's
 * selectedIcons and unselectedIcons arrays. These must be non-null and at least as long as the
 * text list before title views are requested, or the !! or the indexing throws.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.SMainActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The reader's bottom tabs (Bookshelf, Discover, Mine): icon over title, the selected tab in its
 * own icon and colour; a tap switches the page (ClickHandler's tab kind).
 */
class TabState(val activity: SMainActivity) : CommonNavigatorAdapter() {
    /**
     * Starts at index 1, the second entry of NAIGATIONVIEW_TEXT.
     */
    var currentIndex = 1

    /**
     * The tab count follows the text list alone, so a title without a matching icon entry makes
     * onDeselected throw while its view is built.
     */
    override fun getCount() = activity.NAIGATIONVIEW_TEXT.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val view = TabTitleView(context, index)
        view.setOnClickListener(ClickHandler(index, 1, this, null, activity))
        return view
    }

    /**
     * Returning null shows no indicator; the title views show selection through their own icon and
     * colour.
     */
    override fun getIndicator(context: Context): IPagerIndicator? = null

    inner class TabTitleView(context: Context, val index: Int) : LinearLayout(context), IPagerTitleView {
        val icon = ImageView(context)
        val title = TextView(context)

        init {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            addView(icon, LayoutParams(DimenUtil.dp(24), DimenUtil.dp(24)))
            title.text = activity.NAIGATIONVIEW_TEXT[index]
            title.textSize = 12f
            addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            // Every view starts deselected, so it has an icon and the tab_normal colour before the
            // navigator marks the current tab selected.
            onDeselected(index, count)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            // Indexes by the view's own index rather than the argument, so the icon always belongs
            // to the tab this view was built for.
            icon.setImageResource(activity.selectedIcons!![this.index])
            title.setTextColor(ContextCompat.getColor(context, R.color.tab_selected))
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            icon.setImageResource(activity.unselectedIcons!![this.index])
            title.setTextColor(ContextCompat.getColor(context, R.color.tab_normal))
        }

        /**
         * Scroll progress between pages is ignored; the look changes only in onSelected and
         * onDeselected.
         */
        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    }
}
