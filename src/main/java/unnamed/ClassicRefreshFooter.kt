/*
 * Supplies the footer variant of the classic pull-refresh indicator. It resolves the two label
 * lambdas and fills in default styles, padding, height and the arrow and spinner drawables, then
 * hands everything to ClassicIndicator. The labels default to pullFooterText and
 * refreshingFooterText, both computed from the same state, so one state object drives both the
 * text and the drawing.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.teltavik.estory.free.reader.dreame.gp.us.R

/**
 * painterResource is itself composable, which is why it can be called in the default arguments of
 * this composable.
 */
@Composable
fun ClassicRefreshFooter(
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    text: @Composable () -> String = { pullFooterText(state) },
    refreshingText: @Composable () -> String = { refreshingFooterText(state) },
    textStyle: TextStyle = TextStyle(color = Color(0xFF666666), fontSize = 15.sp),
    subTextStyle: TextStyle = TextStyle(color = Color(0xFF999999), fontSize = 12.sp),
    showIndicator: Boolean = true,
    padding: PaddingValues = PaddingValues(12.dp),
    arrowPainter: Painter = painterResource(id = R.drawable.usr_classic_arrow),
    refreshingPainter: Painter = painterResource(id = R.drawable.usr_classic_refreshing),
    height: Dp = 24.dp,
) {
    // Both text lambdas are invoked here, during composition. The tag is fixed to FooterIndicator
    // and callers cannot change it.
    ClassicIndicator(
        state = state,
        text = text(),
        refreshingText = refreshingText(),
        modifier = modifier,
        textStyle = textStyle,
        subTextStyle = subTextStyle,
        showIndicator = showIndicator,
        padding = padding,
        arrowPainter = arrowPainter,
        refreshingPainter = refreshingPainter,
        height = height,
        tag = "FooterIndicator",
    )
}
