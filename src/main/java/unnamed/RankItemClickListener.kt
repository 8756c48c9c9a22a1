package unnamed

import android.view.View
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

/**
 * A click on a drama of a rank list (DramaItemClickListener's kind 9): opens its detail from
 * "rank_" plus the sub tab's position, then logs rank_click.
 */
class RankItemClickListener(
    private val item: DramaRankItem,
    private val adapter: RankContentAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val detail = DetailItemForPlay(item.dramaId, item.dramaTitle, item.dramaCover, item.chapterId, "", item.chapters, 1, null)
        DramaDetailNavigator.openDetail(adapter.activity, detail, "rank_" + adapter.selectedPosition)
        EventTracker.getInstance().logEventWithParams("rank_click", mapOf(
            "dramaId" to item.dramaId, "name" to item.dramaTitle, "position" to position.toString(),
            "sub_tab_name" to adapter.sourceTag, "sub_tab_position" to adapter.selectedPosition.toString()))
    }
}
