/*
 * Picks one drama from the detail screen's recommend list and starts it as the coming-soon item.
 * The drama's first frame is used as its image, or its cover when that frame is empty. Nothing
 * plays when the list is empty.
 */
package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse

class ComingSoonLoader(private val activity: DramaDetailActivityForB) {
    
    suspend fun load() {
        val items = activity.mViewModel.recommendList
        if (items.isEmpty()) return

        // Skip the first entry when it is the drama that is already playing
        val first: TopNResponse? = items[0]
        // With a single entry that matches, getOrNull(1) gives null and the let block below is
        // skipped.
        val recommendedDrama = if (first?.dramaId != activity.dramaInfoItem.drama_id) first else items.getOrNull(1)
        
        recommendedDrama?.let { target ->
            val detailItem = DetailItemForPlay(
                target.dramaId,
                target.dramaTitle,
                target.firstFrame.ifEmpty { target.dramaCover },
                target.chapterId,
                "",
                target.chapters,
                target.chapterIndex,
                null,
                "coming_soon"
            )
            activity.playComingDrama(detailItem, "coming_soon")
        }
    }
}
