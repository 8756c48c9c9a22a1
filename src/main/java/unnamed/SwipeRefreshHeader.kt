/*
 * Draws the pull-to-refresh header indicator for a PullRefreshState by passing each styling option
 * straight through to Indicator. By default it is a white circle with black content, 12 dp padding
 * and a size of 6 dp.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 下拉刷新头部指示器
 */
@Composable
fun SwipeRefreshHeader(
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    showArrow: Boolean = true,
    showProgress: Boolean = true,
    backgroundColor: Color = Color.White,
    contentColor: Color = Color.Black,
    shape: RoundedCornerShape = CircleShape,
    padding: PaddingValues = PaddingValues(12.dp),
    size: Dp = 6.dp
) {
    // The fixed false and the "HeaderIndicator" label are the only arguments that do not come from
    // the caller.
    Indicator(
        state,
        false,
        modifier,
        showArrow,
        showProgress,
        backgroundColor,
        contentColor,
        shape,
        padding,
        size,
        "HeaderIndicator"
    )
}
