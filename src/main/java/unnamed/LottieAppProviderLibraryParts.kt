/*
 * Opens raw resources and builds model loaders for them, with type choosing the stream kind. Type
 * 1 works with AssetFileDescriptor and every other type with InputStream. The opener, close3 and
 * getStreamClass agree on that choice, so a stream opened by one instance must be closed by an
 * instance of the same type.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import java.io.IOException
import java.io.InputStream

/**
 * The library parts that stood merged in LottieAppProvider under its name: Glide's resource
 * stream opener (type 1 for AssetFileDescriptor, else InputStream) and its model-loader factory.
 */
internal class LottieAppProviderLibraryParts(private val context: Context, private val type: Int) : Headers3, FetcherSource, ProviderSource {

    @Throws(IOException::class)
    override fun close3(`is`: Any?) {
        // The cast must match how openRawResource opened the stream. Passing an InputStream when
        // type is 1 throws ClassCastException.
        when (type) {
            1 -> (`is` as AssetFileDescriptor).close()
            else -> (`is` as InputStream).close()
        }
    }

    override fun getStreamClass(): Class<*> {
        when (type) {
            1 -> return AssetFileDescriptor::class.java
            else -> return InputStream::class.java
        }
    }

    override fun openRawResource(res: Resources, resId: Int, theme: Resources.Theme?): Any {
        val ret: Any
        when (type) {
            // openRawResourceFd throws Resources.NotFoundException for a resource stored
            // compressed.
            1 -> ret = res.openRawResourceFd(resId)
            else -> ret = res.openRawResource(resId)
        }
        return ret
    }

    override fun createFetcher(registry: ModelRegistry): ModelLoader<*, *> {
        when (type) {
            5 -> return AssetLoader(context, 0)
            6 -> return AssetLoader(context, 2)
            // Types 1 and 2 hand this instance to the loader as its opener, so type 2's loader
            // gets InputStreams.
            1 -> return ByteStreamLoader(context, this)
            2 -> return ByteStreamLoader(context, this)
            else -> {
                // Other types use whatever loader the registry holds for Int models to
                // AssetFileDescriptor.
                val fetcher = registry.build(Int::class.javaObjectType, AssetFileDescriptor::class.java)
                return ByteStreamLoader(context, fetcher)
            }
        }
    }

}
