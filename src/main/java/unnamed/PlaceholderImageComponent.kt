/*
 * Configures a plugin registry for an image in three steps, in this order. It adds a
 * black-to-white shimmer, then adds the same placeholder drawable twice: once as a painter plugin
 * and once as the failure-state image. The three plugins are added again on every composition that
 * is not skipped.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.teltavik.estory.free.reader.dreame.gp.us.R

/**
 * Image component plugins for history covers: a shimmer in black and white,
 * plus the placeholder drawable for the loading and failure states.
 */
object PlaceholderImageComponent :
    (PluginRegistry, Composer, Int) -> Unit {
    override fun invoke(
        pluginGroup: PluginRegistry,
        composer: Composer,
        flags: Int,
    ) {
        var effectiveFlags = flags
        // When the caller passed no change bits for pluginGroup (6), they are filled from
        // composer.changed: 4 means changed, 2 means unchanged.
        if ((flags and 6) == 0) {
            effectiveFlags = flags or if (composer.changed(pluginGroup)) 4 else 2
        }
        // For example, flags 16 with an unchanged registry give 18, and 18 and 19 is 18, so the
        // body is skipped if the composer allows it.
        if ((effectiveFlags and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    837332166,
                    effectiveFlags,
                    -1,
                    "com.zenvovia.happy.look.ui.activity.ComposableSingletons\$DramaHistoryActivityKt.lambda\$837332166.<anonymous> (DramaHistoryActivity.kt:200)",
                )
            }

            pluginGroup.addPlugin(
                ShimmerImagePlugin(
                    BrushSpec(Color.Black, Color.White),
                ),
            )
            pluginGroup.addPlugin(
                PainterModifier(
                    painterResource(R.drawable.video_place_holder_bg, composer, 6),
                ),
            )
            pluginGroup.addPlugin(
                ImageFailureState(painterResource(R.drawable.video_place_holder_bg, composer, 6)),
            )

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
