/*
 * Fills the recommend dialog's description view with an HTML message built from the drama's saved
 * index and its chapter total, then makes that view visible.
 */
package unnamed

import android.view.View
import androidx.core.text.HtmlCompat
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse
import com.teltavik.estory.free.reader.dreame.gp.us.R

internal class CollectDescriptionCoroutine(private val presenter: BackRecommendDialog,
                                           private val response: TopNResponse,
                                           private val chapterResponse: TopNResponse) {
    suspend fun run() {
        val dramaId = response.dramaId
        val saveIndex = BackRecommendDialog.loadDramaIndex(presenter, dramaId)
        val msgFormat = presenter.activity.resources.getString(R.string.collect_description_new)
        // A zero min_chapter_index drops one from the count: chapters 10 gives total 9, while any
        // other minimum keeps 10.
        val total = if (chapterResponse.min_chapter_index == 0) chapterResponse.chapters - 1 else chapterResponse.chapters
        val msg = String.format(msgFormat, saveIndex, total)
        // Legacy mode renders markup in the formatted resource text as styled spans.
        val span = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
        (presenter.mBinding as BackRecommendBinding).descriptionView.text = span
        (presenter.mBinding as BackRecommendBinding).descriptionView.visibility = View.VISIBLE
    }
}
