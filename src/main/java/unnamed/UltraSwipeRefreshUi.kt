/*
 * A pull-to-refresh container: UltraSwipeRefresh binds a SwipeRefreshState to header, footer and
 * body composables, and RefreshSubComposeLayout measures and stacks them at one origin. The body
 * moves vertically by state.offsetY, and a nested-scroll connection built by the state receives
 * the refresh and load callbacks and the offset limits. The state is also written from
 * composition, which stores the background color and the vibration flag in it. The caller's header
 * and footer are composed twice, once as measured slots and once inside SwipeHeader and
 * SwipeFooter.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Each omitted parameter falls back to DefaultStateHolder.get(), read at the call. headerHeight is
 * treated as dp when the refreshing offset is computed.
 */
@Composable
fun UltraSwipeRefresh(
    state: SwipeRefreshState,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    refreshIndicator: IndicatorStyle,
    loadIndicator: IndicatorStyle,
    showRefresh: Boolean = DefaultStateHolder.get().showRefresh,
    showLoad: Boolean = DefaultStateHolder.get().showLoad,
    maxOffset: Float = DefaultStateHolder.get().maxOffset,
    refreshTriggerOffset: Float = DefaultStateHolder.get().refreshTriggerOffset,
    loadTriggerOffset: Float = DefaultStateHolder.get().loadTriggerOffset,
    headerHeight: Float = DefaultStateHolder.get().headerHeight,
    footerHeight: Float = DefaultStateHolder.get().footerHeight,
    backgroundColor: Color = DefaultStateHolder.get().background,
    headerContent: @Composable (state: SwipeRefreshIndicatorState) -> Unit = {},
    footerContent: @Composable (state: SwipeRefreshIndicatorState) -> Unit = {},
    rootPlaceHolder: @Composable BoxScope.() -> Unit = DefaultStateHolder.get().rootPlaceHolder,
    content: @Composable BoxScope.() -> Unit,
) {
    // The scope lasts while this composable stays in composition and is handed to the scroll
    // connection.
    val scope = rememberCoroutineScope()
    // rememberUpdatedState keeps one State object whose value follows the newest callback, so the
    // remembered connection keyed on it is not rebuilt when only the lambdas change.
    val updatedOnRefresh = rememberUpdatedState(onRefresh)
    val updatedOnLoadMore = rememberUpdatedState(onLoadMore)

    Box(
        modifier = modifier
    ) {

        // showRefresh and showLoad decide whether the header and footer slots are measured at all,
        // and so whether they count toward the reported size.
        RefreshSubComposeLayout(
            showRefresh, showLoad,
            headerContent = {
                headerContent(state.ss())
            },
            footerContent = {
                footerContent(state.ss())
            },
            bodyContent = {

                val offsetPx by remember(state) { derivedStateOf { state.offsetY } }
                val offsetDp = with(LocalDensity.current) { offsetPx.toDp() }
                val background = remember(backgroundColor) {
                    // This runs only when backgroundColor changes or on first composition, so the
                    // state's background is written once per new color.
                    state.background = backgroundColor
                    backgroundColor
                }
                SwipeHeader(
                    offsetDp,
                    offsetPx,
                    headerHeight,
                    refreshTriggerOffset,
                    background
                ) {
                    headerContent(state.ss())
                }
                SwipeFooter(
                    offsetDp,
                    offsetPx,
                    footerHeight,
                    loadTriggerOffset,
                    background,
                    state.scrollPlaceHolderDp,
                    state.viewHeightDp
                ) {
                    // The footer also receives the scroll placeholder and view height that the
                    // state holds in dp.
                    footerContent(state.ss())
                }
                val refreshingOffset = with(LocalDensity.current) { headerHeight.dp.roundToPx() }
                val loadMoreOffset = with(LocalDensity.current) { state.loadMoreOffsetPx }
                val pinnedScrollConnection =
                    remember(
                        state, scope, updatedOnRefresh, updatedOnLoadMore, maxOffset,
                        refreshTriggerOffset, loadTriggerOffset, refreshingOffset, loadMoreOffset
                    ) {
                        // The limits, trigger offsets and pixel offsets are keys too, so changing
                        // any of them rebuilds the connection with the new values.
                        state.buildPinnedScrollConnection(
                            scope,
                            updatedOnRefresh,
                            updatedOnLoadMore,
                            maxOffset,
                            refreshTriggerOffset,
                            loadTriggerOffset,
                            refreshingOffset,
                            loadMoreOffset
                        )
                    }

                val updatedContent = rememberUpdatedState(content)
                ReuseViewDecor(
                    indicatorState = state.ss(),
                    swipeState = state,
                    modifier = Modifier.nestedScroll(pinnedScrollConnection).offset {
                        // The lambda form of offset reads offsetY during placement; an offset of
                        // 12.6 places the body 13 px down.
                        IntOffset(
                            x = 0,
                            y = state.offsetY.roundToInt(),
                        )
                    }.fillMaxSize(),
                    onVibration = {
                        state.vibrateOnTriggered = it
                    },
                    refreshIndicator = refreshIndicator,
                    loadIndicator = loadIndicator,
                    content = updatedContent.value,
                    rootPlaceHolder = rootPlaceHolder
                )
            }
        )
    }
}

@Composable
fun VibrationLaunchedEffect(
    state: SwipeRefreshState
) {
    // Vibration feedback is disabled, so no effect is launched
}

/**
 * Measures the optional header and footer and the body, places all three at the top-left corner
 * and reports a size taken from header and footer only.
 */
@Composable
fun RefreshSubComposeLayout(
    showHeader: Boolean,
    showFooter: Boolean,
    headerContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
    bodyContent: @Composable () -> Unit
) {


    SubcomposeLayout(
        measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(
            headerContent, footerContent, bodyContent, showHeader, showFooter
        ) {
            { constraints: Constraints ->
                val headerPlaceable =
                    if (showHeader) {
                        // first() needs the slot to emit at least one layout and throws
                        // NoSuchElementException when it emits none; any further children are not
                        // measured.
                        subcompose("header", headerContent).first().measure(constraints)
                    } else null

                val footerPlaceable =
                    if (showFooter) {
                        // The footer is measured with the same incoming constraints as the header.
                        subcompose("footer", footerContent).first().measure(constraints)
                    } else null

                // The literal 0 keeps the list non-empty for max(): a 300-wide header with a
                // hidden footer gives 300, and both hidden give 0.
                val maxWidth = listOfNotNull(
                    0,
                    headerPlaceable?.width,
                    footerPlaceable?.width
                ).max()
                // Heights follow the same rule: a 120-high header and an 80-high footer give 120.
                val maxHeight = listOfNotNull(
                    0,
                    headerPlaceable?.height,
                    footerPlaceable?.height
                ).max()
                // Minimums are cleared so the body may be smaller than the incoming minimum; its
                // size never affects this layout's size.
                val bodyPlaceable = subcompose("body", bodyContent).first()
                    .measure(constraints.copy(minHeight = 0, minWidth = 0))

                // With both header and footer hidden the layout reports 0 by 0 but still places
                // the body.
                layout(maxWidth, maxHeight) {
                    headerPlaceable?.place(0, 0)
                    footerPlaceable?.place(0, 0)
                    // Placement order sets drawing order, so the body draws above the header and
                    // footer.
                    bodyPlaceable.place(0, 0)
                }
            }
        }
    )

}
