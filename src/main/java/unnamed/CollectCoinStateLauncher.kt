/*
 * Runs flow.collectCoinState while the fragment stays at least CREATED, and cancels it on destroy.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * [HomeTabFragment] 集币状态订阅启动器
 */
suspend fun HomeTabFragment.launchCollectCoinState(flow: RepeatBlockHolder) {
    repeatOnLifecycle(Lifecycle.State.CREATED) { flow.collectCoinState() }
}
