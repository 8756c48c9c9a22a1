package unnamed

import android.view.View
import com.zenvovia.happy.look.net.entity.DramaInfoItem

/**
 * A click on a drama in one of the Home list's rows: logs home_drama_click, then hands the drama,
 * its position and the row's place to the row's callback (DramaItemClickListener's kinds 0 and 7,
 * the History and top rows, which the other Home rows share).
 */
class HomeRowClickListener(
    private val item: DramaInfoItem,
    private val position: Int,
    private val place: String,
    private val callback: DramaItemCallback?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        EventTracker.getInstance().logEventWithParams(
            "home_drama_click",
            mapOf("drama_name" to item.drama_title, "drama_int_id" to item.drama_intid.toString(), "drama_place" to item.place_name)
        )
        callback?.invoke(item, position, place)
    }
}
