/*
 * Holds the settings for one image request as an immutable data class; withArgb8888Config returns
 * a copy that differs only in having its bitmap config forced to ARGB_8888.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import okhttp3.Headers

data class ImageRequestOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ImageSize,
    val resolution: Int,
    val allowRgb565: Boolean,
    val premultiplied: Boolean,
    val allowHardware: Boolean,
    val headers: Headers,
    val parameters: Tags,
    val transformations: TagMap,
    val diskCachePolicy: Int,
    val networkCachePolicy: Int,
    val memoryCachePolicy: Int,
) {
    companion object {
        @JvmStatic
        fun withArgb8888Config(options: ImageRequestOptions): ImageRequestOptions =
            options.copy(config = Bitmap.Config.ARGB_8888)
    }
}
