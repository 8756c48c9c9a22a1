/*
 * Click callback for recommended dramas whose behaviour is chosen by kind. With kind 0 the
 * argument is read as a DetailItemForPlay: the detail screen opens and a play event is logged, or
 * with a null item the "next_show" action fires. Any other kind reads it as a PopularRecommend,
 * logs a show event and, in an AppCompatActivity, launches RecommendReportTask.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import kotlinx.coroutines.launch

class RecommendClickHandler(
    val activity: Activity,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                // A non-null argument of another type makes this cast throw ClassCastException.
                val item = obj as DetailItemForPlay?
                if (item != null) {
                    DramaDetailNavigator.openDetail(activity, item, "new_drama_collect_recommend")

                    // click_type=play, name=drama_title, id=drama_id
                    val click_type = "play"
                    val name = item.drama_title
                    val id = item.drama_id
                    // Both branches log the same event name and differ only in click_type.
                    EventTracker.getInstance().logEventWithParams(
                        "new_drama_recommend",
                        mapOf(
                            "click_type" to click_type,
                            "name" to name,
                            "id" to id
                        )
                    )
                } else {
                    // The safe call skips the action when no callback is set.
                    LiveDataHolders.actionCallback?.invoke("next_show")
                }
            }
            else -> {
                val item = obj as PopularRecommend?
                if (item != null) {
                    val click_type = "show"
                    val name = item.dramaTitle
                    val id = item.dramaId
                    EventTracker.getInstance().logEventWithParams(
                        "new_drama_recommend",
                        mapOf(
                            "click_type" to click_type,
                            "name" to name,
                            "id" to id
                        )
                    )

                    // A plain Activity has no lifecycleScope, so the report is sent only here, and
                    // it is cancelled if the activity is destroyed.
                    if (activity is AppCompatActivity) {
                        activity.lifecycleScope.launch(
                            block = RecommendReportTask(item)
                        )
                    }
                }
            }
        }
    }
}
