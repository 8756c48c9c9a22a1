/*
 * A coroutine body that plays a recommended drama chosen from the back-recommend dialog, then
 * closes that dialog after a short pause.
 */
package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BackRecommendPlay(    val activity: DramaDetailActivityForB,
    val playItem: DetailItemForPlay
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val playModePlayer: DetailMedia3Player? = activity.detailPlayer
        if (playModePlayer != null) {
            // playerRelease is set to 0 on the current player, if there is one, before the new
            // drama is requested.
            playModePlayer.playerRelease = 0
        }

        activity.playComingDrama(playItem, "back_recommend_dialog")
        // delay is cancellable, so if this coroutine is cancelled during the 500 ms pause, the
        // dialog is not dismissed here.
        delay(500)

        val recommendDialog: BackRecommendDialog? = activity.getMRecommendDialog()
        if (recommendDialog != null) {
            recommendDialog.dismissIfAlive(activity)
        }
    }
}
