/*
 * Packs three lambdas of a swipe-refresh layout into one Function2 and picks the behaviour by
 * mode. Mode 1 is a restart lambda that calls UltraSwipeRefreshUi.refreshSubComposeLayout again
 * with the saved header, footer and content. Mode 0 is a measure policy that subcomposes and
 * measures the header and footer indicators and then the content. The content is wrapped in a
 * mode-2 instance, which passes the measured indicator heights to the real content lambda. The
 * fields composable, first and second are reused across modes, so what they hold depends on mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * 下拉加载与刷新组件内容计算器
 */
internal class IndicatorLayoutLambda : Function2<Any?, Any?, Any?> {
    /**
     * 0 measures, 1 restarts the composition call, and any other value invokes the content with
     * the indicator heights.
     */
    private val mode: Int
    private val composable: ComposableLambda
    /**
     * Holds the footer lambda in modes 0 and 1, and the header Placeable, possibly null, in mode
     * 2.
     */
    private val first: Any?
    private val second: Any?
    private val changed: Int
    /**
     * The header's measured height reaches the content only when this is true; otherwise 0 is
     * passed instead.
     */
    private val includeHeader: Boolean
    private val includeFooter: Boolean

    constructor(
        composable: ComposableLambda,
        first: Any?,
        second: Any?,
        changed: Int,
        includeHeader: Boolean,
        includeFooter: Boolean,
        mode: Int,
    ) {
        this.mode = mode
        this.composable = composable
        this.first = first
        this.second = second
        this.changed = changed
        this.includeHeader = includeHeader
        this.includeFooter = includeFooter
    }

    /**
     * Builds the mode-1 restart lambda, keeping header in composable, footer in first and content
     * in second.
     */
    constructor(
        includeHeader: Boolean,
        includeFooter: Boolean,
        header: ComposableLambda,
        footer: ComposableLambda,
        content: ComposableLambda,
        changed: Int,
    ) {
        this.mode = 1
        this.includeHeader = includeHeader
        this.includeFooter = includeFooter
        this.composable = header
        this.first = footer
        this.second = content
        this.changed = changed
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                // 测量头部、底部指示器和内容
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // firstOrNull makes the indicator optional, since a slot that emits no node yields
                // a null Placeable, which mode 2 turns into height 0.
                val headerPlaceable = scope.subcompose(
                    "headerIndicator",
                    composable as (@Composable () -> Unit)
                ).firstOrNull()?.measure(constraints)
                val footerPlaceable = scope.subcompose(
                    "footerIndicator",
                    first as (@Composable () -> Unit)
                ).firstOrNull()?.measure(constraints)
                // The content is subcomposed only after both indicators are measured, because its
                // wrapper captures their Placeables.
                val contentPlaceables = scope.subcompose(
                    "content",
                    composableLambdaInstance(
                        -46022713,
                        true,
                        IndicatorLayoutLambda(
                            second as ComposableLambda,
                            headerPlaceable,
                            footerPlaceable,
                            changed,
                            includeHeader,
                            includeFooter,
                            2
                        )
                    ) as (@Composable () -> Unit)
                ).map { it.measure(constraints) }
                // The content must emit at least one node, or last() throws. The layout takes the
                // size of the last content Placeable, so a 1080x1920 Placeable gives a 1080x1920
                // layout.
                val lastPlaceable = contentPlaceables.last()
                return scope.layout(
                    lastPlaceable.width,
                    lastPlaceable.height,
                    placementBlock = ContentPlacement(lastPlaceable)
                )
            }

            1 -> {
                // 重组时重新调用布局
                val composer = p1 as Composer
                // Setting bit 0 forces the restarted call. updateChangedFlags then adjusts the
                // saved parameter bits for that new call.
                val changedFlags = updateChangedFlags(changed or 1)
                UltraSwipeRefreshUi.refreshSubComposeLayout(
                    includeHeader,
                    includeFooter,
                    composable,
                    first as ComposableLambda,
                    second as ComposableLambda,
                    composer,
                    changedFlags
                )
                return Unit
            }

            else -> {
                // 以指示器高度调用内容
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // When the masked bits equal 2, no parameter changed and no force was requested,
                // so the whole group can be skipped while the composer is skipping.
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -46022713,
                            flags,
                            -1,
                            "com.king.ultraswiperefresh.RefreshSubComposeLayout.<anonymous>.<anonymous>.<anonymous> (UltraSwipeRefresh.kt:355)"
                        )
                    }
                    // takeIf drops the height of an excluded indicator. For example, a 120px
                    // header with includeHeader false passes 0.
                    val headerHeight = (first as Placeable?)?.height?.takeIf { includeHeader } ?: 0
                    val footerHeight = (second as Placeable?)?.height?.takeIf { includeFooter } ?: 0
                    // The content receives the header height first and the footer height second as
                    // its two Int arguments.
                    composable.invoke(headerHeight, footerHeight, composer, changed shr 6 and 0x380)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
        }
    }
}
