/*
 * Runs one image load inside a channel producer and keeps the channel open until it closes. It
 * links the target to this producer scope and builds a request typed by the source kind: drawable,
 * bitmap or animated GIF. Each request gets the options and two listeners, an optional size
 * override, and is then loaded into the target. awaitClose suspends until the channel closes and
 * then runs its cleanup action.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun ProducerScope<Any?>.produceImage(
    target: ImageFlowTarget,
    requestManager: ImageLoader3,
    sourceKind: ImageSourceType,
    model: ColorProvider,
    thumbnail: ColorProvider,
    transitionOptions: ColorProvider,
    size: ImageOptions
) {
    target.producerScope = this@produceImage
    val listener = FlowRequestListener(this@produceImage, SwitchFunction(target, 10))
    var request: RequestBuilder<*> = when (sourceKind) {
        ImageSourceType.DRAWABLE -> {
            requestManager.asType(Drawable::class.java)
                .load(model.value)
                .apply(thumbnail.value as BaseOptions)
                .addListener(listener)
                .addListener(transitionOptions.value as ImageRequestListener)
        }

        ImageSourceType.BITMAP -> {
            // The bitmap and GIF branches also apply a decode-type option, which the drawable
            // branch does not.
            requestManager.asType(Bitmap::class.java)
                .apply(ImageLoader3.DECODE_TYPE_BITMAP)
                .load(model.value)
                .apply(thumbnail.value as BaseOptions)
                .addListener(listener)
                .addListener(transitionOptions.value as ImageRequestListener)
        }

        ImageSourceType.GIF -> {
            requestManager.asType(AnimatedGif::class.java)
                .apply(ImageLoader3.DECODE_TYPE_GIF)
                .load(model.value)
                .apply(thumbnail.value as BaseOptions)
                .addListener(listener)
                .addListener(transitionOptions.value as ImageRequestListener)
        }
    }

    // The override applies only when both dimensions are positive. For example, width 0 with
    // height 300 leaves the request without an override.
    if (size.requestSize.width > 0 && size.requestSize.height > 0) {
        request = request.overrideSize(size.requestSize.width, size.requestSize.height) as RequestBuilder<*>
    }

    request.into(target, null, request, AppUtils.zeroPool)
    awaitClose(SwitchAction(7))
}
