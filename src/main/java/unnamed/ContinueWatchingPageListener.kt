package unnamed

import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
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
        flows.playItem(
            PlayMediaItem(
                recommend.dramaId,
                recommend.dramaTitle,
                recommend.dramaCover,
                recommend.firstFrame,
                recommend.chapterId,
                "",
                recommend.chapters,
                recommend.chapterIndex,
                recommend.playUrl,
                recommend.subList,
                min_chapter_index = recommend.min_chapter_index,
            )
        )
        // Read once per drama; the favourite button keeps the cached value current.
        val isFavorite = dialog.cacheMap[recommend.dramaId] ?: withContext(Dispatchers.IO) {
            AppDatabase.getInstance(AppContextHolder.getContext()).cacheDao().getCollect(recommend.dramaId) != null
        }
        dialog.cacheMap[recommend.dramaId] = isFavorite
        ContinueWatchingAdapter.updateFavoriteState(dialog, binding, isFavorite)
        dialog.pagerHelper?.invoke(recommend)
    }
}
