/*
 * Holds shared composable lambdas that render the refresh header and footer for a
 * PullRefreshState.
 */
package unnamed

import androidx.compose.runtime.Composable

object ComposableSingletonLambda {
    val header: @Composable (PullRefreshState) -> Unit = { RefreshHeader(it) }

    val footer: @Composable (PullRefreshState) -> Unit = { RefreshFooter(it) }
}
