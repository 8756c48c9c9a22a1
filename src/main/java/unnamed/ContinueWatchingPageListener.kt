package unnamed

import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The continue-watching carousel came to rest on [position]: that drama's title shows, it plays
 * in the page, its favourite state shows and the page is reported as shown.
 */
class ContinueWatchingPageListener(
    private val dialog: ContinueWatchingAdapter,
    private val binding: RecommendItemBinding,
) : RecommendPageSelectedListener {

    override suspend fun onPageSelected(position: Int, holder: EpisodeHolderRef) {
        dialog.currentPage = position
        val recommend = dialog.mRecommendTopNList.getOrNull(position) ?: return
        binding.tvRecommendDramaTitle.text = recommend.dramaTitle
        val flows = PlaybackFlows.getDefaultInstance()
        holder.binding?.let { flows.bindItemView(it) }
        flows.playItem(recommend.toPlayMediaItem())
        // Read once per drama; the favourite button keeps the cached value current.
        val isFavorite = dialog.cacheMap[recommend.dramaId] ?: withContext(Dispatchers.IO) {
            AppDatabase.getInstance(AppContextHolder.getContext()).cacheDao().getCollect(recommend.dramaId) != null
        }
        dialog.cacheMap[recommend.dramaId] = isFavorite
        ContinueWatchingAdapter.updateFavoriteState(dialog, binding, isFavorite)
        dialog.pagerHelper?.invoke(recommend)
    }
}

/** The recommended drama as the players (and My List) take it. */
fun PopularRecommend.toPlayMediaItem(): PlayMediaItem = PlayMediaItem(
    dramaId, dramaTitle, dramaCover, firstFrame, chapterId, "", chapters, chapterIndex, playUrl, subList,
    min_chapter_index = min_chapter_index,
)
