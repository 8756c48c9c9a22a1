package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import kotlinx.coroutines.launch

/**
 * The continue-watching dialog's favourite button: adds the shown drama to My List or takes it off
 * (CollectState.updateCollect: the backend, then the local collect table), then keeps the button in
 * step. A refused request changes nothing.
 */
class ContinueWatchingFavoriteListener(
    private val dialog: ContinueWatchingAdapter,
    private val binding: RecommendItemBinding,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val item = dialog.mRecommendTopNList.getOrNull(dialog.currentPage) ?: return
        val activity = dialog.mActivity as? AppCompatActivity ?: return
        val newState = dialog.cacheMap[item.dramaId] != true
        activity.lifecycleScope.launch {
            val ok = try {
                CollectState.updateCollect(item.toPlayMediaItem(), newState)
            } catch (e: Exception) {
                false
            }
            if (ok) {
                dialog.cacheMap[item.dramaId] = newState
                ContinueWatchingAdapter.updateFavoriteState(dialog, binding, newState)
            }
        }
    }
}

/** The recommended drama as the players (and My List) take it. */
fun PopularRecommend.toPlayMediaItem(): PlayMediaItem = PlayMediaItem(
    dramaId, dramaTitle, dramaCover, firstFrame, chapterId, "", chapters, chapterIndex, playUrl, subList,
    min_chapter_index = min_chapter_index,
)
