/*
 * Composables that start a Glide-backed image load and hand it to CoilImage for display.
 * glideImage picks a Glide RequestManager, builds a flow target for the options, wraps it in a
 * remembered TargetWrapper, and remembers a suspend lambda that calls loadImage with that target.
 * CoilImage then receives the source data, that lambda and the same target. glideThumbnail reuses
 * glideImage with a copy of the options carrying a given request size, a drawable source type, a
 * null-holding placeholder and ThumbnailLambda as content.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide

@Composable
fun glideImage(
    imageSource: ImageSource,
    modifier: Modifier = Modifier,
    imageOptions: ImageOptions,
    sourceType: ImageSourceType,
    thumbnail: ImageSource?,          // eg:小图
    placeholder: ImageSource?,        // eg:占位图
    content: @Composable () -> Unit,
) {
    // A RequestManager provided through LocalGlide wins; otherwise one is bound to the application
    // context instead of the calling context.
    val glide = if (LocalGlide.current != null) {
        LocalGlide.current!!
    } else {
        Glide.with(LocalContext.current.applicationContext)
    }

    // Not remembered, so a new ImageFlowTarget is built on every recomposition, and the
    // TargetWrapper below is keyed on it.
    val cFlow = ImageFlowTarget<Drawable>(
        imageOptions = imageOptions,
    )
    val context = LocalContext.current
    val target = remember(cFlow, imageOptions) {
        TargetWrapper(
            context = context.applicationContext,
            cFlow = cFlow,
            clearTargetOnUpdate = false,
        )
    }

    // The suspend lambda is kept across recompositions until one of these keys changes; building
    // it starts no load, since loading happens only when it is invoked.
    val lambdaSrc = remember(target.cFlow, glide, sourceType, imageSource, thumbnail, placeholder, imageOptions) {
        suspend {
            loadImage(
                target = target.cFlow,
                glide = glide,
                sourceType = sourceType,
                imageSource = imageSource,
                thumbnail = thumbnail,
                placeholder = placeholder,
                imageOptions = imageOptions
            )
        }
    }

    CoilImage(
        imageSource.data, lambdaSrc, modifier, imageOptions, target.cFlow, content,
    )
}

@Composable
fun glideThumbnail(requestSize: Long, imageSource: ImageSource, imageOptions: ImageOptions, thumbnail: ImageSource?) {

    // The copied options keep six of the caller's fields and add requestSize, while
    // ThumbnailLambda still gets the caller's original options.
    glideImage(
        imageSource = imageSource,
        modifier = Modifier,
        imageOptions = ImageOptions(
            contentScale = imageOptions.contentScale,
            alignment = imageOptions.alignment,
            alpha = imageOptions.alpha,
            colorFilter = imageOptions.colorFilter,
            contentDescription = imageOptions.contentDescription,
            tag = imageOptions.tag,
            requestSize = requestSize,
        ),
        sourceType = ImageSourceType.DRAWABLE,
        thumbnail = thumbnail,
        placeholder = ImageSource(null),
        ThumbnailLambda(
            imageOptions = imageOptions
        )
    )

}
