/*
 * Default-method bridges for TextFieldColors icon colors that accept an InteractionSource but call
 * the overloads without it. Each call is wrapped in a replace group and an optional trace event.
 * The changed mask is remapped: bits 1 to 6 are kept and bits 10 to 12 move down three places, so
 * a changed value of 1024 becomes 128.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

public abstract class TextFieldIconColors {
  public static State leadingIconColor(TextFieldColors $this, boolean enabled, boolean isError, InteractionSource interactionSource, Composer $composer, int $changed) {
    // The start and end of the group must pair up around the call in this order.
    $composer.startReplaceGroup(-1036335134);
    if(ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1036335134, $changed, -1, "androidx.compose.material.TextFieldColors.leadingIconColor (TextFieldDefaults.kt:124)");
    // Here & 126 keeps the enabled and isError bits, and (>> 3) & 896 drops the bits for the
    // interactionSource argument.
    State state0 = $this.leadingIconColor(enabled, isError, $composer, $changed & 126 | ($changed >> 3 & 896));
    if(ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    $composer.endReplaceGroup();
    return state0;
  }

  public static State trailingIconColor(TextFieldColors $this, boolean enabled, boolean isError, InteractionSource interactionSource, Composer $composer, int $changed) {
    $composer.startReplaceGroup(454310320);
    if(ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(454310320, $changed, -1, "androidx.compose.material.TextFieldColors.trailingIconColor (TextFieldDefaults.kt:155)");
    // The same remapping as for the leading icon; the interaction source is not forwarded.
    State state0 = $this.trailingIconColor(enabled, isError, $composer, $changed & 126 | ($changed >> 3 & 896));
    if(ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    $composer.endReplaceGroup();
    return state0;
  }
}
