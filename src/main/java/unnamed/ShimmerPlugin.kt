/*
 * Composes by calling a with the modifier and the held shimmer, then returns this same plugin as
 * the result.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

data class ShimmerPlugin(
    val shimmer: tx2
) : q61 {

    @Composable
    override fun compose(
        modifier: Modifier,
        imageOptions: p61,
        executor: ComposableLambda
    ): r61 {
        a(modifier, shimmer)
        return this
    }
}
