/*
 * Lays out a full-width row fixed at 48dp high, with both children centred vertically. The icon
 * comes first and the title text follows it.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltavik.estory.free.reader.dreame.gp.us.R

/**
 * The title bar of a Compose screen: a back arrow that calls onBack, then the title.
 */
@Composable
fun NavBackImage(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clickable comes after padding and size, so only the 24dp icon takes taps, not its 12dp
        // side padding. The null content description leaves the icon unnamed for accessibility
        // services.
        Image(
            painter = painterResource(id = R.drawable.ic_nav_back),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 12.dp).size(24.dp).clickable { onBack() }
        )
        // The title's colour is fixed to white and does not follow any theme.
        Text(text = title, color = Color.White, fontSize = 16.sp)
    }
}
