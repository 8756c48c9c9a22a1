/*
 * Lets a scrollable list be pulled past its edges to refresh or load more. Drags move state.offset
 * by the delta times dragFactor. On fling, the offset picks refresh, load more or a return to
 * zero. While state reports refreshing, loading or hasMore, all scroll and fling is taken so the
 * list does not move.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshNestedScrollConnection(
    val state: PullRefreshState,
    val coroutineScope: CoroutineScope,
    val onRefresh: StateLambdaInvoker,
    val onLoadMore: StateLambdaInvoker
) : NestedScrollConnection {

    var refreshEnabled: Boolean = false
    var loadMoreEnabled: Boolean = false

    /**
     * At 0.5, a 40 px drag moves the offset by 20 px.
     */
    var dragFactor = 0.5f // 阻尼系数，值越小阻力越大

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {

        // 没有启动刷新，不参与
        if(!loadMoreEnabled && !refreshEnabled) return Offset.Zero
        // 执行刷新或者加载更多，不参与
        if(state.isRefreshing || state.isLoading || state.hasMore){
            return available
        }else if(state.offset != 0F) {
            if(source == NestedScrollSource.Drag){
                return handleDragDelta(available)
            }
            return Offset.Zero
        }else{
            return Offset.Zero
        }
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // 没有启动刷新，不参与
        if(!loadMoreEnabled && !refreshEnabled) return Offset.Zero
        // 执行刷新或者加载更多，不参与
        if(state.isRefreshing || state.isLoading || state.hasMore){
            return available
        }else if(source == NestedScrollSource.Drag){
            return handleDragDelta(available)
        }else{
            return Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // 执行刷新或者加载更多，不参与
        if(state.isRefreshing || state.isLoading || state.hasMore){
            state.isDragging = false
            return available
        }

        // With refresh enabled, refreshThreshold 100 and offset 120, onRefresh runs; an offset
        // between both thresholds springs back to 0.
        if(refreshEnabled && state.offset >= state.refreshThreshold.floatValue){
            // 触发刷新
            onRefresh.invoke()
        }else if(loadMoreEnabled && state.offset <= state.loadThreshold.floatValue){
            // 触发加载
            onLoadMore.invoke()
        }else if(state.offset != 0F){
            // 回到原位
            state.mutateOffset(0F)
        }
        state.isDragging = false
        return Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // 执行刷新或者加载更多，不参与
        if(state.isRefreshing || state.isLoading || state.hasMore){
            return available
        }
        return Velocity.Zero
    }

    private fun handleDragDelta(delta: Offset): Offset {
        // A zero delta ends the drag only once the offset rounds to 0.
        if(delta.y == 0F){
            if(state.offset.roundToInt() == 0){
                state.isDragging = false
            }
            return Offset.Zero
        }
        // A direction whose feature is off is left to the list.
        if(state.offset <=0F && delta.y < 0F && !loadMoreEnabled){
            return Offset.Zero
        }
        if(state.offset >=0F && delta.y > 0F && !refreshEnabled){
            return Offset.Zero
        }
        // While refreshing or loading the offset stays, but the vertical delta is still taken
        if(
            state.refreshState != RefreshState.Refreshing
            && state.loadState != LoadState.Loading) {
            state.isDragging = true
            // The offset changes in a coroutine, so it may apply after this call returns.
            coroutineScope.launch {
                state.mutateOffset(dragFactor * delta.y)
            }
        }
        // Only the vertical part is reported as consumed.
        return delta.copy(x = 0F)
    }

}
