package unnamed

import android.view.View
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

/**
 * A My List row's click: opens the drama's detail at the episode the row holds. layout is 0 for a
 * My Like row and 1 for a History row, which also resumes at the saved position.
 */
class ItemClickListener2(
    private val adapter: CollectionListAdapter,
    private val item: CollectItem,
    private val position: Int,
    private val layout: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val detail = DetailItemForPlay(
            item.dramaId, item.dramaTitle, item.dramaCover, item.chapterId, item.chapterName,
            item.chapters, item.chapterIndex, null,
        )
        if (layout == 1) detail.current_position = item.progress
        DramaDetailNavigator.openDetail(adapter.activity, detail, if (layout == 0) "collection" else "history")
    }
}
