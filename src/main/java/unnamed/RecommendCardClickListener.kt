package unnamed

import android.view.View
import com.zenvovia.happy.look.net.entity.DramaInfoItem

/**
 * A tap on a Recommend card (DramaItemClickListener's kind 6 on its own; that merged listener stays
 * out of the build): logs home_drama_click from home_recommend, then hands the drama and the
 * position it was bound at to the adapter's itemClickListener.
 */
class RecommendCardClickListener(
    private val item: DramaInfoItem,
    private val adapter: DramaListAdapter4,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        EventTracker.getInstance().logEventWithParams(
            "home_drama_click",
            mapOf("drama_name" to item.drama_title, "drama_int_id" to item.drama_intid.toString(), "drama_place" to "home_recommend")
        )
        adapter.itemClickListener?.invoke(item, position)
    }
}
