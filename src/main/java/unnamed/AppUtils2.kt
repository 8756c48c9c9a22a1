package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.text.TextUtils
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import com.teltavik.estory.free.reader.dreame.gp.us.R
import io.ktor.client.network.sockets.ConnectTimeoutException
import kotlinx.coroutines.yield
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

object AppUtils2 {
    val sharedLock = AdManager(17)

    var initialized = false

    var defaultConfig: AppConfig? = null

    fun wrapJsonSource(json: JsonTree, source: String): JsonLexer {
        val config = json.configuration
        return JsonLexer(source)
    }

    /**
     * Builds a synthetic frame with class "_COROUTINE.<name>" and method "_", keeping the file and
     * line of the exception's top frame. An empty stack trace throws at index 0.
     */
    fun createStackTraceElement(coroutineName: String, exception: Exception): StackTraceElement {
        val originalElement = exception.stackTrace[0]
        return StackTraceElement(
            "_COROUTINE." + coroutineName,
            "_",
            originalElement.getFileName(),
            originalElement.getLineNumber()
        )
    }

    /**
     * e.g. 'b' gives 11 and 'F' gives 15. Any other character throws.
     */
    fun hexDigitValue(hexDigit: Char): Int {
        if (hexDigit in '0'..'9') {
            return hexDigit - '0'
        }
        if (hexDigit in 'a'..'f') {
            return hexDigit - 'a' + 10
        }
        if (hexDigit in 'A'..'F') {
            return hexDigit - 'A' + 10
        }
        throw IllegalArgumentException("Unexpected hex digit: $hexDigit")
    }

    /**
     * Any code of 128 or more counts. Text of only ASCII digits or punctuation, or empty text,
     * returns false.
     */
    fun containsLetterOrNonAscii(text: String): Boolean {
        for (char in text) {
            if (char.code >= 128 || char.isLetter()) {
                return true
            }
        }
        return false
    }

    fun hasBroadcastReceiver(context: Context, intent: Intent): Boolean {
        val pm = context.packageManager

        val resolveInfos = pm.queryBroadcastReceivers(intent, 0)

        return !resolveInfos.isNullOrEmpty()
    }

    suspend fun transfer(
        source: InputLoader,
        output: ChapterCache,
        limit: Long
    ): Long {
        // Copying a channel into itself is rejected. A limit of 0 returns before anything is read.
        require(source !== output)
        if (limit == 0L) return 0
        if (source is ChapterRepository && output is ChapterRepository) {
            return output.copyFrom(source, limit)
        } else {
            return transferSuspend(source, output, limit)
        }
    }

    // Copies through a pooled buffer; the output is closed with the failure if copying throws.
    private suspend fun transferSuspend(
        source: InputLoader,
        output: ChapterCache,
        limit: Long
    ): Long {
        val buffer = BufferPools.pool.borrow() as ChunkBuffer
        // Explicit flushing is done only when the output does not flush on its own.
        val shouldFlush = !(output as ChapterRepository).autoFlush
        var copied = 0L

        try {
            while (true) {
                val remaining = limit - copied
                if (remaining == 0L) break

                // Each round reads at most min(capacity, remaining) bytes. With capacity 4096 and
                // limit 10000 the rounds are 4096, 4096 and 1808.
                val chunkLimit = minOf(buffer.capacity.toLong(), remaining).toInt()
                buffer.readPosition = buffer.startGap
                buffer.writePosition = buffer.readPosition
                buffer.limit = chunkLimit

                val read = (source as ChapterRepository).readAvailable(buffer)

                // -1 means the source ended, so the count returned can be below limit.
                if (read == -1) break
                val writer = output as ChapterRepository
                writer.writeAvailable(buffer)
                // writeAvailable may take only part of the chunk. The rest is written fully before
                // the buffer is reused.
                if (buffer.writePosition > buffer.readPosition) {
                    writer.writeFully(buffer)
                }

                copied += read.toLong()

                // Flushes once the source has nothing buffered, so bytes held in the output reach
                // the reader while the source waits.
                if (shouldFlush && (source as ChapterRepository).availableForRead() == 0) {
                    (output as ChapterRepository).flush(1)
                }
            }
        } catch (e: Throwable) {
            // Closing with the cause lets the reading side see the failure, then the error is
            // still rethrown.
            output.close(e)
            throw e
        } finally {
            // The buffer goes back to the pool on every exit, including failures.
            buffer.release(BufferPools.pool)
        }

        return copied
    }

    fun getDefaultInstance(): PlaybackFlows {
        return PlaybackFlows.instance.value
    }

    fun dpToPx(context: Context, dp: Double): Int {
        val density = context.getResources().getDisplayMetrics().density
        // Adding 0.5 rounds non-negative results to the nearest pixel: 10dp at density 2.75 is
        // 27.5, giving 28.
        return (0.5 + dp * density).toInt()
    }

    fun dpToPxSystem(dp: Float): Int {
        val system = Resources.getSystem()
        return (0.5f + dp * system.displayMetrics.density).toInt()
    }

    fun equalsNullable(a: Any?, b: Any?): Boolean {
        // The identity check comes first, so two nulls are equal.
        return a === b || (a != null && a.equals(b))
    }

    fun findByName(name: String?): Attribution {
        if (name != null) {
            val attributions = Attribution.values()
            // Scans from last to first, so of two names that differ only in case, the later one
            // wins. A null or unmatched name gives UNATTRIBUTED.
            for (i in attributions.indices.reversed()) {
                val attribution = attributions[i]
                if (attribution.name.equals(name, ignoreCase = true)) {
                    return attribution
                }
            }
        }

        return Attribution.UNATTRIBUTED
    }

    fun getIntProperty(defaultValue: Int, propertyName: String): Int {
        var propertyValue: String?

        try {
            // A SecurityException, a missing property or a non-integer value all fall back to
            // defaultValue.
            propertyValue = System.getProperty("io.ktor.utils.io." + propertyName)
        } catch (_: SecurityException) {
            propertyValue = null
        }

        val parsedValue = propertyValue?.toIntOrNull()
        return parsedValue ?: defaultValue
    }

    fun getLanguageIndex(context: Context): Int = LanguageSettings.getLanguageIndex(context)

    fun getTotalChapters(item: DramaInfoItem): Int {
        // When min_chapter_index is 0 the count is one less, e.g. 20 chapters gives 19.
        return if (item.min_chapter_index == 0)
            item.chapters - 1
        else
            item.chapters
    }

    fun isSameMedia(item: PlayMediaItem, other: PlayMediaItem): Boolean {
        return item.drama_id == other.drama_id &&
                item.play_url == other.play_url &&
                item.chapter_id == other.chapter_id &&
                item.sublist == other.sublist
    }

    fun loadModuleClass(clazzName: String) {
        val wavePlayer: Class<*>
        try {
            wavePlayer = Class.forName(clazzName)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }
        val glideModule: Any
        try {
            glideModule = wavePlayer.getDeclaredConstructor().newInstance()
        } catch (e: InstantiationException) {
            throwInstantiationError(wavePlayer, e)
        } catch (e: IllegalAccessException) {
            throwInstantiationError(wavePlayer, e)
        } catch (e: NoSuchMethodException) {
            throwInstantiationError(wavePlayer, e)
        } catch (e: InvocationTargetException) {
            throwInstantiationError(wavePlayer, e)
        }
        throw RuntimeException("Expected instanceof GlideModule, but found: " + glideModule)
    }

    fun logSlf4jWarning(msg: String) {
        System.err.println("SLF4J: " + msg)
    }

    fun reportException(msg: String, e: Throwable) {
        System.err.println(msg)
        System.err.println("Reported exception:")
        e.printStackTrace()
    }

    fun requireNotNull(value: Any?, message: String) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    suspend fun fetchResponse(call: ClientCall): CachedResponseBody {
        val responseBody = AppUtils5.readRemaining(call.response().content())
        val bytes = ApiConfig.readBytes(responseBody)
        return CachedResponseBody(call.client, call.request(), call.response(), bytes)
    }

    fun rethrowFatal(throwable: Throwable) {
        // Only VM errors, ThreadDeath and LinkageError are rethrown. Anything else returns
        // normally.
        if (throwable is VirtualMachineError) {
            throw throwable
        } else if (throwable is ThreadDeath) {
            throw throwable
        } else if (throwable is LinkageError) {
            throw throwable
        }
    }

    fun throwInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
        throw RuntimeException(
            "Unable to instantiate GlideModule implementation for $clazz",
            e
        )
    }

    suspend fun executeWithTimeout(
        urlConnection: HttpURLConnection,
        requestData: HttpRequestData,
        block: ResponseHandlerLambda
    ): Any? {
        try {
            return block.invoke(urlConnection)
        } catch (e: Throwable) {
            // yield throws CancellationException if the coroutine was cancelled, so cancellation
            // wins over the I/O error.
            yield()
            // A socket timeout, or a ConnectException whose message contains "timed out", becomes
            // ConnectTimeoutException naming the url and the connect timeout ("unknown" if unset),
            // with the original kept as cause.
            val cause = if ((e is SocketTimeoutException) || (e is ConnectException && e.message?.contains(
                    "timed out"
                ) == true)
            ) {
                ConnectTimeoutException(
                    "Connect timeout has expired [url=${requestData.url}, connect_timeout=${
                        requestData.timeoutConfig()?.connectTimeoutMillis ?: "unknown"
                    } ms]",
                    e
                )
            } else {
                e
            }
            throw cause
        }
    }

    fun requirePositive(value: Int, lazyMessage: String) {
        // Zero is rejected as well as negatives.
        require(value > 0) { "$lazyMessage > 0 required but it was $value" }
    }

    fun requirePositiveLong(value: Long, varname: String) = require(value > 0x0) { "${varname} > 0 required but it was $value" }
    
}
