/*
 * Fills and shows the collect description in a ContinueWatchingAdapter item. It awaits the saved
 * record status for the drama and formats it, together with an episode count, into an HTML string
 * resource. It then sets the styled result on tvCollectDescription.
 */
package unnamed

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat

import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import com.teltavik.estory.free.reader.dreame.gp.us.R

class CollectDescriptionUpdater(
    private val owner: ContinueWatchingAdapter,
    private val recommend: PopularRecommend,
    private val chapterRecommend: PopularRecommend
) {

    suspend fun update() {
        val iRecord = ContinueWatchingAdapter.loadRecordStatus(this.owner, this.recommend.dramaId)
        val stringResources = (this.owner.hostActivity as AppCompatActivity).resources.getString(R.string.collect_description_new)
        // When chapter indices start at 0, one is subtracted from the count. For example, chapters
        // 20 with min_chapter_index 0 gives 19, and any other minimum gives 20.
        val episodes = this.chapterRecommend.chapters - if (this.chapterRecommend.min_chapter_index == 0) 1 else 0
        val formatted = String.format(stringResources, iRecord, episodes)
        val styledText = HtmlCompat.fromHtml(formatted, HtmlCompat.FROM_HTML_MODE_LEGACY)
        (this.owner.getBinding() as RecommendItemBinding).tvCollectDescription.text = styledText
        (this.owner.getBinding() as RecommendItemBinding).tvCollectDescription.visibility = View.VISIBLE
    }
}
