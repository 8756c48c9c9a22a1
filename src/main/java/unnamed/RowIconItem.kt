/*
 * Draws one full-width settings row in Compose. A column holds a 52 dp row with the icon and its
 * label, and below it a 1 dp divider unless isLast is set. The click handler sits on the column,
 * so a tap anywhere in it, the divider included, calls onClick.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One tappable settings row: the icon on a square of iconTint, then the text; a divider follows
 * unless isLast.
 */
@Composable
fun RowIconItem(iconId: Int, text: Int, iconTint: Color, onClick: () -> Unit, isLast: Boolean = false) {
    // fillMaxWidth comes before clickable, so the whole width of the row responds to taps, not
    // just the icon and text.
    Column(modifier = Modifier.fillMaxWidth().clickable { onClick() }) {
        Row(
            modifier = Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The background is applied before the padding, so the tinted square measures 32 dp:
            // 20 dp of icon plus 6 dp on each side. contentDescription is null because the label
            // next to it carries the meaning.
            Image(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier.background(iconTint).padding(6.dp).size(20.dp)
            )
            // text is a string resource id, not a literal, and the 12 dp start padding separates
            // it from the tinted square.
            Text(
                text = stringResource(id = text),
                color = Color.White,
                fontSize = 14.sp,
                modifier = Modifier.padding(start = 12.dp)
            )
        }
        if (!isLast) {
            // An empty Row serves as the divider. Its fixed 1 dp height and its background colour
            // paint a line across the full width, and that colour stays the same whatever iconTint
            // is.
            Row(modifier = Modifier.fillMaxWidth().height(1.dp).background(Color(0xFF2A2D3A))) {}
        }
    }
}
