/*
 * Starts an image request's interceptor chain at index 0 with the loader's interceptors, passing
 * the request twice, plus the size and options.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

class BitmapSaveCoroutine(
    val scope: ImageRequest2,
    val session: ImageLoaderImpl,
    val config: Size2,
    val filter: CacheKeyOptions,
    val bitmap: Bitmap?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        val interceptors = session.interceptors
        // Only whether a bitmap exists is passed on, not the bitmap itself.
        val hasBitmap = bitmap != null
        val imageRequestContext = ImageRequestContext(
            scope,
            interceptors,
            0,
            scope,
            config,
            filter,
            hasBitmap
        )
        return imageRequestContext.proceed(scope)
    }
}
