/*
 * Builds the content of a ConstraintLayout header row: a bold white title pinned to the start and
 * a settings image pinned to the end. It follows the manual pattern where the caller supplies a
 * state to write, the layout scope and an update callback.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.teltavik.estory.free.reader.dreame.gp.us.R

@Composable
private fun ConstraintContent(
    forceUpdate : MutableState<Unit>,
    it : ConstraintLayoutScope,
    onUpdate : () -> Unit,
    context: Context,
) {
    // 通过每次变更这个值来更新内部结构状态
    forceUpdate.value = Unit

    // The hash is read before reset so it can be compared once the constraints have been declared
    // again. A difference means the layout's helpers changed.
    val helpersHashCode = it.helpersHashCode
    // The scope is cleared and its refs are created anew on every composition, so constraints from
    // an earlier pass do not carry over.
    it.reset()

    val (tvSettings, imvSetting) = it.createRefs()

    Text(
        text = stringResource(id = R.string.me), color = Color.White,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        modifier = with(it) {
            Modifier
                .padding(start = 16.dp)
                .constrainAs(tvSettings) {
                    start.linkTo(parent.start)
                }
        }
    )
    // Keyed on context, the same click lambda is reused across recompositions until the context
    // changes.
    val onClickSetting = remember (context) { { openSetting(context) } }


    Image(painter = painterResource(id = R.drawable.img_me_setting),
        modifier = with(it) {
            Modifier
                .padding(end = 20.dp)
                .clickable (onClick = onClickSetting)
                .constrainAs(imvSetting) {
                    end.linkTo(parent.end)
                }
        }, contentDescription = null
    )

    // SideEffect runs onUpdate only after this composition succeeds, so the layout update happens
    // outside composition itself.
    if (helpersHashCode != it.helpersHashCode) {
        SideEffect(onUpdate)
    }
}
