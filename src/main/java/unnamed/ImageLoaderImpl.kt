/*
 * Loads images through a chain of interceptors built from a component registry. The init block
 * copies the caller's interceptors, mappers, keyers, fetcher factories and decoder factories,
 * appends built-in entries after them, freezes the lists into components and registers memory
 * callbacks with the context. executeRequest applies the loader defaults, observes the request
 * lifecycle, marks the target as loading, then runs RequestChain on the request's fetch
 * dispatcher. Results are reported to a listener, and thrown errors other than cancellation become
 * a FailedResult that is returned rather than thrown.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import coil.request.NullRequestDataException
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

class ImageLoaderImpl constructor(
    private val context: Context,
    val defaults: RequestDefaults,
    private val memoryCache: LazyValue,
    diskCache: LazyValue,
    okHttpClient: LazyValue,
    registry: ResponseData,
    eventListenerFactory: MultiTypeFactory
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the others, and uncaught errors are
     * logged under the tag Coil.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, throwable ->
        Log.e("Coil", "Unhandled exception.", throwable)
    })

    private val requestService: AdCallback2
    /**
     * Delegated to memoryCache, so every read goes through LazyValue's getValue.
     */
    private val resolvedMemoryCache: MemoryStore? by memoryCache
    val components: ResponseData
    private val interceptors: List<Any?>
    private val shutdown = AtomicBoolean(false)

    init {
        val systemCallbacks = MemoryCallbacks(this, context)
        // systemCallbacks is created first because requestService holds it; the same object is
        // registered with the context at the end of init.
        requestService = AdCallback2(this, systemCallbacks)

        // Copy the given registry and add the built-in mappers, keyers, fetchers and decoders.
        val builder = ComponentsBuilder()
        // The caller's entries come first in each list; built-in ones are appended after them.
        builder.interceptors = registry.interceptors.toMutableList()
        builder.mappers = registry.mappers.toMutableList()
        builder.keyers = registry.keyers.toMutableList()
        builder.fetcherFactories = registry.fetcherFactories.toMutableList()
        builder.decoderFactories = registry.decoderFactories.toMutableList()
        builder.add(DataMapper(2), HttpUrl::class.java)
        builder.add(DataMapper(5), String::class.java)
        builder.add(DataMapper(1), Uri::class.java)
        builder.add(DataMapper(4), Uri::class.java)
        builder.add(DataMapper(3), Int::class.javaObjectType)
        builder.add(DataMapper(0), ByteArray::class.java)
        builder.keyers.add(Pair(DataKeyer(1), Uri::class.java))
        builder.keyers.add(Pair(DataKeyer(0), File::class.java))
        builder.add(HttpFetcherFactory(okHttpClient, diskCache), Uri::class.java)
        builder.add(SourceFetcherFactory(5), File::class.java)
        builder.add(SourceFetcherFactory(0), Uri::class.java)
        builder.add(SourceFetcherFactory(3), Uri::class.java)
        builder.add(SourceFetcherFactory(6), Uri::class.java)
        builder.add(SourceFetcherFactory(4), Drawable::class.java)
        builder.add(SourceFetcherFactory(1), Bitmap::class.java)
        builder.add(SourceFetcherFactory(2), ByteBuffer::class.java)
        builder.decoderFactories.add(BitmapDecoderFactory())
        components = ResponseData(
            builder.interceptors.toImmutableList(),
            builder.mappers.toImmutableList(),
            builder.keyers.toImmutableList(),
            builder.fetcherFactories.toImmutableList(),
            builder.decoderFactories.toImmutableList()
        )

        // RequestEngine is placed last, so the chain always ends in it after any registry
        // interceptors.
        interceptors = components.interceptors + RequestEngine(this, requestService)

        context.registerComponentCallbacks(systemCallbacks)
    }

    suspend fun executeRequest(
        initialRequest: ImageRequest2,
        type: Int
    ): ViewProvider {
        // Wrap the request to manage its lifecycle.
        val job = coroutineContext.job
        val lifecycle = initialRequest.lifecycle
        // The observer holds the calling coroutine's job; the finally block removes it on every
        // exit path.
        val requestDelegate = ScopeCancelingObserver(lifecycle, job)

        // Apply this image loader's defaults to the request.
        val builder = ImageRequest2.newBuilder(initialRequest)
        builder.config = defaults
        // Defaults replace the request's config, and mode is reset to 0 for every request.
        builder.mode = 0

        val request = builder.build()

        // Every request reports start, success, error and cancel to this same NONE listener.
        val eventListener = CacheKeyOptions.NONE

        try {
            // Requests without data fail right away.
            if (request.data == EmptyRequestData) {
                throw NullRequestDataException()
            }

            // Enqueue the request.
            lifecycle.addObserver(requestDelegate)

            // Requests of type 0 wait until the lifecycle is started.
            if (type == 0) request.lifecycle.awaitStarted()

            // Reading the memory cache creates it before the request runs; no placeholder bitmap is taken from it.
            val placeholderBitmap: Bitmap? = resolvedMemoryCache?.let { null }

            // Show the loading state on the target.
            val target = request.target
            // The target's callback must be an ImageStateHolder; otherwise the cast throws, and
            // the catch turns the error into a FailedResult.
            if (target != null) {
                (target.callback as ImageStateHolder).updateState(LoadingState(null))
            }
            eventListener.onStart(request)
            // The size is resolved before switching to the fetch dispatcher.
            val size = request.sizeResolver.size()

            // Fetch, decode, transform, and cache the image on a background dispatcher.
            val result = withContext(request.fetchDispatcher) {
                RequestChain(request, interceptors, size, eventListener, placeholderBitmap).proceed(request)
            }

            // Results that are neither Size2 nor FailedResult are returned without any listener
            // call.
            if (result is Size2) {
                eventListener.onSuccess(result.request, result)
            } else if (result is FailedResult) {
                notifyResult(result, request.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is reported and rethrown so the coroutine stays cancelled; any other
            // error becomes a returned result.
            if (throwable is CancellationException) {
                eventListener.onCancel(request)
                throw throwable
            }
            val result = requestService.errorResult(request, throwable)
            notifyResult(result, request.target, eventListener)
            return result
        } finally {
            requestDelegate.lifecycle.removeObserver(requestDelegate)
        }
    }

    /**
     * Reports a failure to the given CacheKeyOptions with the request carried by the result.
     */
    fun notifyResult(
        result: FailedResult,
        listener: AdEventRelay?,
        monitoringOptions: CacheKeyOptions
    ) {
        val request = result.request
        monitoringOptions.onError(request, result)
    }
}
