/*
 * Tracks pull-to-refresh and pull-to-load gestures as a single animated offset, positive when
 * pulling down and zero or negative when pulling up, alongside Compose state flags that the UI
 * reads. mutateOffset runs under mutatorMutex, so concurrent offset changes are serialized. It
 * damps any part of the offset that passes the active threshold, snaps the animation to the
 * result, and re-derives the refresh or load state from it. The refresh state reports Refreshing
 * whenever isRefreshing is true, and the load state reports Loading whenever isLoading is true.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

class PullRefreshState internal constructor() {
    val mutatorMutex = MutatorMutex()

    val loadState: LoadState
        get() = _loadState.value
    private val _loadState = mutableStateOf<LoadState>(LoadState.PullUpToLoad)

    val refreshState: RefreshState
        get() = _refreshState.value
    private val _refreshState = mutableStateOf<RefreshState>(RefreshState.PullDownToRefresh)

    val offset: Float
        get() = _offsetState.value
    private val _offsetState = Animatable(0f)

    val hasMore: Boolean
        get() = _hasMore.value
    private val _hasMore = mutableStateOf(false)
    val isLoading: Boolean
        get() = _isLoading.value
    private val _isLoading = mutableStateOf(false)
    val isRefreshing: Boolean
        get() = _isRefreshing.value
    private val _isRefreshing = mutableStateOf(false)
    val isDragging: Boolean
        get() = _isDragging.value
    private val _isDragging = mutableStateOf(false)
    /**
     * With this initial value, no downward pull exceeds the threshold, so neither damping nor
     * ReleaseToRefresh occurs.
     */
    private val refreshThreshold = mutableFloatStateOf(Float.MAX_VALUE)
    /**
     * Float.MIN_VALUE is the smallest positive Float, not the most negative one.
     */
    private val loadThreshold = mutableFloatStateOf(Float.MIN_VALUE)
    private val refreshOffset = mutableFloatStateOf(0f)
    private val loadOffset = mutableFloatStateOf(0f)

    suspend fun mutateOffset(offset: Float) {
        mutatorMutex.mutate(MutatePriority.Default) {
            // A zero or negative offset is checked against the load threshold.
            val currentThreshold = if (offset > 0) {
                refreshThreshold
            } else {
                loadThreshold
            }
            // Damp the part of the drag that goes past the threshold
            val targetOffset = if (offset > currentThreshold.floatValue) {
                // Only the excess is scaled: with a threshold of 100 and an offset of 200, the
                // target is 200 - 100 * 0.567 = 143.3.
                offset - (offset - currentThreshold.floatValue) * 0.567f
            } else {
                offset
            }
            // snapTo updates the value without animating, so offset already holds the new value
            // when the state updates below read it.
            _offsetState.snapTo(targetOffset)
            // A target of exactly 0 takes the load branch.
            if (targetOffset > 0) {
                refreshOffset.floatValue = targetOffset
                updateRefreshState()
                if (_refreshState.value == RefreshState.Refreshing) {
                    _isRefreshing.value = true
                }
            } else {
                loadOffset.floatValue = targetOffset
                updateLoadState()
                if (_loadState.value == LoadState.Loading) {
                    _isLoading.value = true
                }
            }
        }
    }

    private fun updateRefreshState() {
        _refreshState.value = when {
            _isRefreshing.value -> RefreshState.Refreshing
            // ReleaseToRefresh requires an active drag; once the drag ends, the next update falls
            // back to PullDownToRefresh.
            _isDragging.value && offset >= refreshThreshold.floatValue -> RefreshState.ReleaseToRefresh
            else -> RefreshState.PullDownToRefresh
        }
    }

    private fun updateLoadState() {
        _loadState.value = when {
            _isLoading.value -> LoadState.Loading
            // Offsets here are zero or negative, so reaching the load threshold means being at or
            // below it.
            _isDragging.value && offset <= loadThreshold.floatValue -> LoadState.ReleaseToLoad
            else -> LoadState.PullUpToLoad
        }
    }
}
