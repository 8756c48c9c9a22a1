/*
 * Starts the drama detail screen. It records the source in the item and in a separate "from"
 * extra, then logs a page-show event with that same source.
 */
package unnamed

import android.app.Activity
import android.content.Intent

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

object DramaDetailNavigator {
    @JvmStatic
    fun openDetail(context: Activity, item: DetailItemForPlay, from: String) {
        item.from = from
        val intent = Intent(context, DramaDetailActivityForB::class.java)
            .putExtra("key_extra__drama_info_item", item)
        intent.putExtra("from",from);
        context.startActivity(intent)
        EventTracker.getInstance().logEventWithValue("drama_page_show",from)
    }
}
