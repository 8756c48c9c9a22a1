package unnamed

import androidx.fragment.app.Fragment
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

/**
 * A drama picked in a channel list (ActionDispatcher's kinds 1 and 8 on their own): logs
 * new_tab_item_click and opens the drama's detail from new_tab; kind 8, the Recommend channel's,
 * logs recommend_tab_item_click and opens it from recommend_tab.
 */
class ItemClickAction(val owner: Fragment, val kind: Int) : (DramaInfoItem, Int) -> Unit {
    override fun invoke(drama: DramaInfoItem, pos: Int) {
        // pos is zero-based but logged one-based, so the first item is sent as "1".
        EventTracker.getInstance().logEventWithParams(
            if (kind == 8) "recommend_tab_item_click" else "new_tab_item_click",
            hashMapOf("drama_name" to drama.drama_title, "pos" to "${pos + 1}")
        )
        // The click event is logged even when the fragment has no activity; only the navigation
        // is skipped.
        val activity = owner.activity ?: return
        // first_frame is used as the image when non-empty, otherwise drama_cover.
        DramaDetailNavigator.openDetail(
            activity,
            DetailItemForPlay(
                drama.drama_id,
                drama.drama_title,
                if (drama.first_frame.isEmpty()) drama.drama_cover else drama.first_frame,
                drama.chapter_id,
                "",
                drama.chapters,
                drama.chapter_index,
                drama.play_url
            ),
            if (kind == 8) "recommend_tab" else "new_tab"
        )
    }
}
