/*
 * Draws a thumbnail inside a BoxWithConstraints slot by resolving the image state as a drawable
 * result. Only a success is shown: its drawable is wrapped in a painter and passed with
 * thumbnailRequest to the image call. Any other result draws nothing.
 */
package unnamed

import android.graphics.drawable.Drawable

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier

/**
 * Thumbnail content: when the image state resolves to a drawable success,
 * draws that drawable with the thumbnail's image options.
 */
class GlideThumbnailContent(
    val thumbnailRequest: ImageDisplayOptions,
) : (BoxWithConstraintsScope, ImageState, Composer, Int) -> Unit {
    override fun invoke(
        scope: BoxWithConstraintsScope,
        imageState: ImageState,
        composer: Composer,
        flags: Int,
    ) {
        var effectiveFlags = flags
        // If the caller left imageState's change bits (48) at zero, the composer is asked: 32
        // means changed, 16 means unchanged.
        if ((flags and 48) == 0) {
            effectiveFlags = flags or if (composer.changed(imageState)) 32 else 16
        }
        // Skips only when bit 1 is clear and bits 16 and 128 are set. For example, flags 128 with
        // an unchanged state give 144, and 144 and 145 is 144.
        if ((effectiveFlags and 145) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -877462407,
                    effectiveFlags,
                    -1,
                    "com.skydoves.landscapist.glide.GlideThumbnail.<anonymous> (GlideImage.kt:327)",
                )
            }

            when (val result = AppLogger.resolveImageResult(imageState, ImageSourceType.DRAWABLE)) {
                is SuccessResult -> {
                    val drawable = result.data as Drawable
                    AppUtils5.landscapistImage(
                        thumbnailRequest,
                        Modifier,
                        DimenUtil.drawablePainter(drawable, ImageDefaults.DEFAULT, composer, 48),
                        composer,
                        48,
                    )
                }
                else -> {}
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
