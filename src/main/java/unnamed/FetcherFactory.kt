/*
 * Picks a fetcher or decoder for image request data according to the fixed kind value. Uri inputs
 * go to UriFetcher with mode 0, 1 or 2. Bitmap, ByteBuffer and Drawable inputs go to
 * DrawableDecoder with modes 0 to 2, and File inputs go to FileFetcher. The data is cast unchecked
 * to the type that kind expects, so a mismatched input throws ClassCastException. A null result
 * means the factory declines a Uri it does not handle.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer

// kind selects which data type this factory handles and which fetcher it builds
public class FetcherFactory(public final val kind: Int) : Mapper<Any> {
    override fun create(data: Any, requestOptions: ImageRequestOptions): Fetcher? {
        when (kind){
            0 -> {
                val uri = data as Uri
                // Kind 0 accepts only the Uris that BitmapConfigHolder.isSupported approves.
                if (!BitmapConfigHolder.isSupported(uri)) return null
                return UriFetcher(uri, requestOptions, 0)
            }
            1 -> {
                return DrawableDecoder(data as Bitmap, requestOptions, 0)
            }
            2 -> {
                return DrawableDecoder(data as ByteBuffer, requestOptions, 1)
            }
            3 -> {
                val uri = data as Uri
                if (uri.scheme != "content") return null
                return UriFetcher(uri, requestOptions, 1)
            }
            4 -> {
                return DrawableDecoder(data as Drawable, requestOptions, 2)
            }
            5 -> {
                return FileFetcher(data as File)
            }else->{
                // Any kind outside 0 to 5, for example 6 or -1, lands here and handles only
                // android.resource Uris.
                val uri = data as Uri
                if (uri.scheme != "android.resource") return null
                return UriFetcher(uri, requestOptions, 2)
            }
        }

    }
}
