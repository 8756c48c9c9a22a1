/*
 * Reacts to each page the back-recommend carousel settles on. It records the index in the dialog,
 * starts that drama in the shared player, and refreshes the tags, favourite state and description
 * for it.
 */
package unnamed

import com.zenvovia.happy.look.ui.media3play.PlayMediaItem

/**
 * The back-recommend carousel came to rest on [position]: that drama plays in the page, and its
 * tags, favourite state and watched episode show.
 */
class BackRecommendPageListener(
    private val dialog: BackRecommendDialog,
    private val binding: BackRecommendBinding,
) : RecommendPageSelectedListener {

    override suspend fun onPageSelected(position: Int, holder: EpisodeHolderRef) {
        // The index is stored before the bounds check, so currentIndex follows the carousel even
        // when the list has no item there.
        dialog.currentIndex = position
        // getOrNull turns an out-of-range position into an early return rather than an exception.
        val recommend = dialog.recommendList.getOrNull(position) ?: return
        val flows = PlaybackFlows.getDefaultInstance()
        // The player's view is attached to this page before playItem, so playback shows in the
        // page that was selected.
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
        BackRecommendDialog.fillTagLabels(dialog, recommend, binding.labelLayout)
        // The favourite state and the description load separately after the labels are filled.
        FavoriteStatusLoader(dialog, position, recommend, binding).load()
        CollectDescriptionCoroutine(dialog, recommend, recommend).run()
    }
}
