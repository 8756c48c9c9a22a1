package unnamed

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

/**
 * The continue-watching dialog was closed on [obj], the drama its player showed (or null): the close
 * is logged for that drama, and the shared action callback goes on with "next_show" either way.
 */
class RecommendCloseHandler : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val play = obj as DetailItemForPlay?
        if (play != null) {
            EventTracker.getInstance().logEventWithParams(
                "new_drama_recommend",
                mapOf(
                    "click_type" to "close",
                    "name" to play.drama_title,
                    "id" to play.drama_id,
                )
            )
        }
        PopularRecommendManager.nextShowCallback?.invoke("next_show")
    }
}
