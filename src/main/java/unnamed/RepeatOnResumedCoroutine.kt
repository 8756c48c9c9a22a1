/*
 * Runs the drama list fragment's collectors only while the fragment is resumed. repeatOnLifecycle
 * starts the block on each RESUMED and cancels every launched job when the fragment drops below
 * that state. Each launch is a separate collector, so one that suspends forever does not hold up
 * the others. IAP_Control is read again on every restart and chooses between a coin-balance
 * display and a free-time display.
 */
package unnamed

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.launch

suspend fun repeatOnResumedCoroutine(
    fragment: DramaListFragment
) {
    fragment.repeatOnLifecycle(
        Lifecycle.State.RESUMED
    ) {

        launch {
            // Each padding update triggers another attempt to scroll to the visible items.
            fragment.mViewModel.collectPaddingData {
                fragment.tryToScrollVisibleItems()
            }
        }


        launch {

            fragment.mViewModel.collectDramaListData()
        }
        launch {

            // The callback opens the drama player with the fragment's dramaPlayParams as they are
            // when it fires.
            fragment.mViewModel.checkIsVip {

                AppNavigationFactory.startDramaPlayActivity(
                    fragment.mActivity,
                    dramaPlayParams = fragment.dramaPlayParams
                )

            }

        }
        if (RemoteConfigManager2.getIntValue(IAP_Control).isOne()) {
            launch {
                LEFT_COIN.collect { coins ->
                    fragment.mBinding.coinLayout.visibility = View.VISIBLE
                    fragment.mBinding.coinsTv.text = "$coins"

                }
            }
        } else {
            launch {
                FREE_GET_COIN.collect {
                    fragment.mBinding.coinLayout.visibility = View.VISIBLE
                    // true clears the text and false shows a zeroed timer; TIMER_TEXT also writes
                    // coinsTv, so the latest emission from either flow wins.
                    fragment.mBinding.coinsTv.text = if (it) {
                        ""
                    } else {
                        "00:00:00"
                    }

                }
            }
            launch {
                TIMER_TEXT.collect { text ->
                    fragment.mBinding.coinsTv.text = text
                }
            }
            launch {
                FREE_GETTING.collect { getting ->
                    fragment.mBinding.progressBar.visibility =
                        if (getting) View.VISIBLE else View.GONE
                }
            }

            launch {
                AppVar.firstChargeCoinsFlow.collect { show ->
                    if (show) {
                        // The badge is made visible before updateFirstRecharge receives it.
                        fragment.mBinding.receiveCoin.visibility = View.VISIBLE
                        Test.updateFirstRecharge(fragment.mBinding.receiveCoin)
                    } else {
                        fragment.mBinding.receiveCoin.visibility = View.GONE
                    }
                }
            }

        }
    }
}
