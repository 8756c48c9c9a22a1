package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object DimensUtils {
    /**
     * The picture at [url] with corners rounded by [radiusDp], loaded on the calling (background)
     * thread; null when there is none or it can't be had.
     */
    @JvmStatic
    fun loadBitmap(url: String, radiusDp: Int): Bitmap? = if (url.isEmpty()) null else try {
        val context = AppContextHolder.getContext()
        val radius = (radiusDp * context.resources.displayMetrics.density).toInt()
        Glide.with(context).asBitmap().load(url).transform(RoundedCorners(radius)).submit().get()
    } catch (e: Exception) {
        null
    }
}
