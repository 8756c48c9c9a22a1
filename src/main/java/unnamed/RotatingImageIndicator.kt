/*
 * Renders a refresh indicator image whose content depends on isRefreshing. While refreshing, a
 * remembered infinite transition drives an angle from 0 to 360 degrees, and spinnerPainter is
 * drawn at that angle. Otherwise idlePainter is drawn at the angle currently held by
 * rotationAnimatable, which is animated elsewhere. Both images are sized by indicatorSize and
 * carry no content description.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.RotateKt
import androidx.compose.ui.graphics.painter.Painter

/**
 * Indicator image: spins continuously while refreshing, otherwise shows
 * [idlePainter] rotated by the current value of [rotationAnimatable].
 */
class RotatingImageIndicator(
    val spinnerPainter: Painter,
    val indicatorSize: Float,
    val composeFlags: Int,
    val idlePainter: Painter,
    val rotationAnimatable: Animatable<*, *>,
) : (Boolean, Composer, Int) -> Unit {
    override fun invoke(
        isRefreshing: Boolean,
        composer: Composer,
        flags: Int,
    ) {
        var effectiveFlags = flags
        // Fills isRefreshing's change bits (14) when the caller passed none: 4 if the value
        // changed, 2 if not.
        if ((flags and 14) == 0) {
            effectiveFlags = flags or if (composer.changed(isRefreshing)) 4 else 2
        }
        // Runs the body unless the masked flags equal 18 and the composer can skip. For example,
        // flags 16 with an unchanged value give 18, and 18 and 91 is 18, so the call may be
        // skipped.
        if ((effectiveFlags and 91) != 18 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1316135071,
                    effectiveFlags,
                    -1,
                    "com.king.ultraswiperefresh.indicator.classic.ClassicRefreshIndicator.<anonymous>.<anonymous>.<anonymous> (ClassicRefreshIndicator.kt:121)",
                )
            }

            val indicatorModifier: Modifier = Modifier

            if (isRefreshing) {
                // The two branches use distinct group keys, so flipping isRefreshing replaces one
                // image's group with the other's. The infinite transition lives only in this group
                // and leaves composition when refreshing stops, so each new refresh starts it
                // again at 0.
                composer.startReplaceableGroup(293882270)
                val infiniteTransition =
                    InfiniteTransitionKt.rememberInfiniteTransition(
                        "InfiniteTransition",
                        composer,
                        6,
                        0,
                    )
                // A linear 1000 ms tween repeated forever makes the angle grow by 0.36 degrees per
                // millisecond, for example 90 degrees at 250 ms, and then restart from 0 after
                // 360.
                val rotationProgress: State<Float> =
                    InfiniteTransitionKt.animateFloat(
                        infiniteTransition,
                        0.0f,
                        360.0f,
                        AnimationSpecKt.infiniteRepeatable(
                            AnimationSpecKt.tween(1000, easing = EasingKt.getLinearEasing()),
                        ),
                        "RotateAnimation",
                        composer,
                        InfiniteTransition.`$stable` or 24752 or (InfiniteRepeatableSpec.`$stable` shl 9),
                        0,
                    )
                val spinnerMod =
                    RotateKt.rotate(
                        SizeKt.size(indicatorModifier, indicatorSize),
                        (rotationProgress.value as Number).toFloat(),
                    )
                // Shifts composeFlags left by 12 and keeps only bits 19 to 21 (mask 3670016)
                // before OR-ing in 56, so only those three bits of the caller's flags reach Image.
                ImageKt.Image(
                    spinnerPainter,
                    null,
                    spinnerMod,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    (composeFlags shl 12) and 3670016 or 56,
                    56,
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(293883223)
                // The animatable's value must be a Number; the cast throws otherwise.
                val angle = (rotationAnimatable.value as Number).toFloat()
                ImageKt.Image(
                    idlePainter,
                    null,
                    RotateKt.rotate(SizeKt.size(indicatorModifier, indicatorSize), angle),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    (composeFlags shl 12) and 3670016 or 56,
                    56,
                )
                composer.endReplaceableGroup()
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
