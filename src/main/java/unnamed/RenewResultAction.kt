package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.R
import kotlinx.coroutines.CoroutineScope

/** Tells the user that auto-renew added minutes of ad-free time. */
class RenewResultAction(private val minutes: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtil.show(0, AppContextHolder.getContext().getString(R.string.reward_auto_renew_result, minutes.toString()))
    }
}
