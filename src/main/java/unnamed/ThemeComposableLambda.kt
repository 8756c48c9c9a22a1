/*
 * Packs four three-argument lambdas into one class, chosen by id. Ids 0 to 2 are composable bodies
 * that take a value, the Composer and change flags. They skip when nothing changed; otherwise they
 * draw RefreshIndicator's or ChargeModelFactory's indicator for a PullRefreshState, or wrap
 * content in ContentContainer, with tracing around the call. Any other id is a retry predicate on
 * a response's status. The companion holds one shared instance per id.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class ThemeComposableLambda(arity: Int, private val id: Int) : LambdaBase(arity), (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (id) {
            0 -> {
                val state = p1 as PullRefreshState
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Compose change flags for the first parameter
                if ((changed and 0xe) == 0) {
                    // Zero in bits 0xe means the caller gave no information about the first
                    // argument, so the composer compares it: 4 marks it changed, 2 unchanged.
                    changed = changed or (if (composer.changed(state)) 4 else 2)
                }
                // For example, caller flags of 16 with an unchanged state become 18, which
                // matches, so the body is skipped and the previous output is kept; a changed state
                // gives 20 and the body runs.
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // The key and label reach the tracing API only while a trace is being
                        // recorded.
                        traceEventStart(
                            1854558839, changed, -1,
                            "com.king.ultraswiperefresh.theme.ComposableSingletons\$UltraSwipeRefreshThemeKt.lambda-1.<anonymous> (UltraSwipeRefreshTheme.kt:67)"
                        )
                    }
                    // The other arguments are fixed, so only the state's flag bits are forwarded.
                    RefreshIndicator.Indicator(state, null, false, false, 0L, 0L, null, null, 0.0f, composer, changed and 0xe, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            1 -> {
                val state = p1 as PullRefreshState
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.changed(state)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -328346967, changed, -1,
                            "com.king.ultraswiperefresh.theme.ComposableSingletons\$UltraSwipeRefreshThemeKt.lambda-2.<anonymous> (UltraSwipeRefreshTheme.kt:70)"
                        )
                    }
                    ChargeModelFactory.Indicator(state, null, false, false, 0L, 0L, null, null, 0.0f, composer, changed and 0xe, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            2 -> {
                val content = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    // changedInstance compares the function by reference rather than by equals.
                    changed = changed or (if (composer.changedInstance(content)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1656103325, changed, -1,
                            "com.king.ultraswiperefresh.theme.ComposableSingletons\$UltraSwipeRefreshThemeKt.lambda-3.<anonymous> (UltraSwipeRefreshTheme.kt:73)"
                        )
                    }
                    ContentContainer.Container(content, composer, changed and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            else -> {
                val retryScope = p1 as RetryScope
                val request = p2 as ResponseData2
                val response = p3 as RequestCallback
                // True only for 500 to 599, so 503 retries and 404 does not.
                val status = response.status.value
                return 500 <= status && status < 600
            }
        }
    }

    /**
     * All instances share arity 3; retryIf is the id 3 predicate.
     */
    companion object {
        @JvmField
        val lambda1 = ThemeComposableLambda(3, 0)
        @JvmField
        val lambda2 = ThemeComposableLambda(3, 1)
        @JvmField
        val lambda3 = ThemeComposableLambda(3, 2)
        @JvmField
        val retryIf = ThemeComposableLambda(3, 3)
    }
}
