/*
 * Collects helpers for dependency lookup, ktor byte buffers, HTTP header parsing, image loading,
 * scheduling, WorkManager access, a char-to-token table and a permission dialog. The buffer
 * functions work on one BufferReader whose head chunk, head positions and tailRemaining count they
 * keep in step; the reader object itself stands for the head, and nextChunk hands it out while
 * unread bytes remain. parseMediaType splits a header value into comma-separated items with ';'
 * parameters, using getParamNameAndValue for each value, and builds a MediaType2 from the first
 * item. SingletonAsyncImage prefers a composition-local loader and otherwise creates one shared
 * loader through createImageLoader.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.util.Log

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.work.Configuration
import androidx.work.WorkManager

import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponseWrap
import com.google.gson.Gson
import com.teltavik.estory.free.reader.dreame.gp.us.R

import io.ktor.http.BadContentTypeFormatException
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.lang.reflect.Type
import java.security.MessageDigest
import java.util.Calendar
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicLong

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.GlobalScope

/**
 * The library parts that stood merged in AppUtils (left out of the build): Hilt's component lookup,
 * ktor-io's chunk buffers, ktor's header and media type parsing, Coil's shared image loader,
 * RxJava's scheduler call, ktor's progress channel, OneSignal's WorkManager helper and its permission dialog and
 * kotlinx-serialization's token table.
 */
object AppUtilsLibraryParts {
    @JvmStatic
    fun resolveComponent(componentClass: Class<*>, componentManager: Any): Any? {
        // A ComponentHolder is cast to the requested class; a GeneratedComponentHolder is
        // unwrapped through generatedComponent() and checked again; anything else throws
        // IllegalStateException naming both expected types.
        if (componentManager is ComponentHolder) {
            return componentClass.cast(componentManager)
        } else if (componentManager is GeneratedComponentHolder) {
            return resolveComponent(componentClass, componentManager.generatedComponent())
        } else {
            throw IllegalStateException(
                "Given component holder " +
                        componentManager.javaClass +
                        " does not implement " +
                        ComponentHolder::class.java +
                        " or " +
                        GeneratedComponentHolder::class.java +
                        "",
            )
        }
    }

    @JvmStatic
    fun takeChunkAt(writer: BufferWriter, index: Int, previous: BufferChunk?): BufferChunk? {
        // afterHeadWrite runs only when a previous chunk exists, so the first call goes straight
        // to preparing the head at index.
        if (previous != null) writer.afterHeadWrite()
        return writer.prepareWriteHead(index)
    }

    // Moves a few bytes into the next chunk's start gap when the current chunk's end gap is too small
    @JvmStatic
    fun compactChunk(reader: BufferReader, current: BufferChunk) {
        // When current is the reader itself, there is nothing to compact.
        if (current as Any === reader) return

        val writePos = current.writePosition
        val readPos = current.readPosition

        // A chunk with no unread bytes is passed to ensureNext.
        if (writePos <= readPos) {
            reader.ensureNext(current)
        } else {
            val limit = current.limit
            val capacity = current.capacity
            val formatWords = capacity - limit

            // Work starts only when the end gap (capacity - limit) is under 8 bytes: with capacity
            // 4096, limit 4090 and 20 unread bytes, the gap is 6 and bytesToCopy is min(20, 2) =
            // 2; a gap of 8 or more just records readPos as the head position.
            if (formatWords < 8) {
                val fw = current.nextChunk()
                // Without a next chunk there is nowhere to move bytes, so the reader's fallback
                // handles it.
                if (fw == null) {
                    reader.fallbackAfterRead(current)
                    return
                }

                val bytes = current.writePosition - current.readPosition
                val bytesToCopy = minOf(bytes, 8 - formatWords)
                val formatWordsToRelease = fw.startGap

                // The next chunk's start gap must hold bytesToCopy bytes; if it cannot, the
                // fallback is used instead.
                if (formatWordsToRelease < bytesToCopy) {
                    reader.fallbackAfterRead(current)
                    return
                }

                // The next chunk's read position moves back by bytesToCopy, opening that many
                // bytes in front of its data.
                fw.releaseStartGap(fw.readPosition - bytesToCopy)

                // If bytes remain after the move, as in the 20-byte example, current stays the
                // head with its full capacity as limit and tailRemaining grows by bytesToCopy;
                // otherwise the next chunk becomes the head, tailRemaining drops by what it holds
                // beyond the moved bytes, and current is unlinked and returned to the pool.
                if (bytes > bytesToCopy) {
                    current.limit = capacity
                    reader.headEnd = current.writePosition
                    reader.tailRemaining = (reader.tailRemaining + bytesToCopy)
                } else {
                    reader.head = fw
                    reader.tailRemaining = reader.tailRemaining - (fw.writePosition - fw.readPosition - bytesToCopy)
                    current.clearNext()
                    current.release(reader.pool)
                }
            } else {
                reader.headPosition = readPos
            }
        }
    }

    @JvmStatic
    fun prepareReadChunk(reader: BufferReader, minSize: Int): BufferChunk? {
        // Reading starts from the reader's current head chunk.
        return reader.prepareReadLoop(minSize, reader.head)
    }

    @JvmStatic
    fun nextChunk(reader: BufferReader, current: BufferChunk): BufferChunk? {
        // When current is the reader itself, the reader is returned while the head has unread
        // bytes or tailRemaining is non-zero, and null marks the end; any other chunk goes through
        // ensureNext.
        return if (current as Any === reader) {
            if (reader.headPosition != reader.headEnd || reader.tailRemaining != 0L) {
                reader as Any as BufferChunk
            } else {
                null
            }
        } else {
            reader.ensureNext(current)
        }
    }

    // Splits the header value into comma separated items with ';' parameters and parses the first item as a media type
    @JvmStatic
    fun parseMediaType(text: String): MediaType2 {
        // A blank value gives WILDCARD without parsing.
        if (text.isBlank())
            return MediaType2.WILDCARD

        // The item list is created only when the first item is added; NONE is enough because
        // parsing stays on one thread.
        val pHeaders = lazy(LazyThreadSafetyMode.NONE) { ArrayList<ParsedHeader>() }

        var i = 0
        while (i <= text.lastIndex) {
            val pHeaderParts = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderParameter>() }
            // valueEnd stops the item's value at its first ';', so parameters are kept out of the
            // value.
            var valueEnd: Int? = null
            var j = i
            outer@ while (true) {
                // At the end of the text the last item is added, trimmed, with its parameters or
                // an empty list.
                if (j > text.lastIndex) {
                    pHeaders.value.add(
                        ParsedHeader(
                            HeaderValueParsing.subtrimmed(i, valueEnd ?: j, text),
                            if (pHeaderParts.isInitialized()) pHeaderParts.value else emptyList()
                        )
                    )
                    break@outer
                }
                val char = text[j]
                when (char) {
                    ',' -> {
                        pHeaders.value.add(
                            ParsedHeader(
                                HeaderValueParsing.subtrimmed(i, valueEnd ?: j, text),
                                if (pHeaderParts.isInitialized()) pHeaderParts.value else emptyList()
                            )
                        )
                        j++
                        break@outer
                    }

                    ';' -> {
                        // Only the first ';' fixes where the value ends; later ones leave it.
                        if (valueEnd == null) {
                            valueEnd = j
                        }
                        j++

                        var k = j
                        // The parameter name runs from j; '=' reads the value and resumes the
                        // outer scan where the value ended, while ';', ',' or the end of text
                        // closes a name-only parameter with an empty value.
                        inner@ while (true) {
                            if (k > text.lastIndex) {
                                HeaderValueParsing.addParameter(pHeaderParts, text, j, k, "")
                                break@inner
                            }
                            val innerChar = text[k]
                            when (innerChar) {
                                '=' -> {
                                    val (end, value) = text.getParamNameAndValue(k)
                                    HeaderValueParsing.addParameter(pHeaderParts, text, j, k, value)
                                    j = end
                                    continue@outer
                                }

                                ';',
                                ',' -> {
                                    HeaderValueParsing.addParameter(pHeaderParts, text, j, k, "")
                                    break@inner
                                }

                                else -> {
                                    k++
                                }
                            }
                        }
                        // j is left on the ';' or ',' that ended the name, so the outer scan
                        // starts the next parameter or closes the item.
                        j = k
                    }

                    else -> {
                        j++
                    }
                }
            }

            i = j
        }

        // A non-blank value always produces at least one item, so first() has an element; items
        // after the first are ignored.
        val header = (if (pHeaders.isInitialized()) pHeaders.value else emptyList()).first()

        val contentTypeString = header.value
        val slash = contentTypeString.indexOf('/')
        // Without a slash only "*" is accepted, as WILDCARD; "text" throws
        // BadContentTypeFormatException.
        if (slash == -1) {
            return if (contentTypeString.trim() == "*") {
                MediaType2.WILDCARD
            } else {
                throw BadContentTypeFormatException(text)
            }
        }

        val contentType = contentTypeString.substring(0, slash).trim()


        if (contentType.isEmpty()) {
            throw BadContentTypeFormatException(text)
        }

        val contentSubtype = contentTypeString.substring(slash + 1).trim()

        // Spaces inside the type or subtype, an empty type or subtype, or a second '/' as in
        // "text/html/x" all throw BadContentTypeFormatException.
        if (contentType.contains(' ') || contentSubtype.contains(' ')) {
            throw BadContentTypeFormatException(text)
        }

        if (contentSubtype.isEmpty() || contentSubtype.contains('/')) {
            throw BadContentTypeFormatException(text)
        }

        // The parameters of the first item become the media type's parameters.
        return MediaType2(contentType, contentSubtype, header.params)
    }

    // startIndex is the position of '='; returns the index to continue from and the parameter value
    private fun String.getParamNameAndValue(startIndex: Int): Pair<Int, String> {
        // The value starts after '='; if '=' is the last character, the value is empty and parsing
        // resumes at the end.
        val valueStart = startIndex + 1
        if (length == valueStart) return valueStart to ""

        // A quoted value ends at a quote followed only by spaces and then ';' or the end of text,
        // and parsing resumes just after that quote; other quotes are kept as value characters.
        return if (this[valueStart] == '"') {
            val bufferString = StringBuilder()
            var i = startIndex + 2

            while (i <= lastIndex) {
                val c = this[i]
                if (c == '"') {
                    var j = i + 1
                    while (j < length && this[j] == ' ') j++
                    if (j == length || this[j] == ';') {
                        return i + 1 to bufferString.toString()
                    }
                }

                // A backslash adds the next character as is, but only while i < lastIndex - 2;
                // closer to the end it is kept as a plain character.
                if (c == '\\' && i < lastIndex - 2) {
                    bufferString.append(this[i + 1])
                    i += 2
                } else {
                    bufferString.append(c)
                    i += 1
                }
            }

            //Failed to parse parameter value because it contains unmatched quote
            i to "\"" + bufferString.toString()
        } else {
            var i = valueStart
            while (i <= lastIndex) {
                val c = this[i]
                if (c == ';' || c == ',') {
                    return i to HeaderValueParsing.subtrimmed(valueStart, i, this)
                }
                i++
            }

            i to HeaderValueParsing.subtrimmed(valueStart, i, this)
        }
    }

    @JvmStatic
    @Composable
    fun SingletonAsyncImage(
        model: Any?,
        modifier: Modifier,
    ) {
        // A composition-local loader wins; otherwise the shared instance is used, created at most
        // once under SharedImageLoader.lock with a second check inside the lock.
        val imageLoader = ImageLoaderLocals.localImageLoader.current ?: run {
            val context = LocalContext.current
            SharedImageLoader.instance ?: synchronized(SharedImageLoader.lock) {
                SharedImageLoader.instance ?: run {
                    context.applicationContext
                    createImageLoader(context).also { SharedImageLoader.instance = it }
                }
            }
        }
        // The image is drawn centered, scaled to fit, with the default filter quality.
        LoaderAsyncImage(
            model,
            imageLoader,
            modifier,
            Alignment.Center,
            ContentScale.Fit,
            DrawScope.DefaultFilterQuality
        )
    }

    @JvmStatic
    fun createImageLoader(context: Context): AppImageLoader {
        // Three parts are wrapped in lazy, so they are built only on first use; all five component
        // lists start empty.
        val setup = ImageLoaderSetup(context, 10)
        val firstLazy = lazy(SetupInitializer(setup, 0))
        val secondLazy = lazy(SetupInitializer(setup, 1))
        val thirdLazy = lazy(DefaultInitializers.clientFactory)
        val components = ImageComponents(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
        val options = setup.options as LoaderOptions
        val appContext = setup.context as Context
        val defaults = setup.defaults as RequestDefaults
        return AppImageLoader(appContext, defaults, firstLazy, secondLazy, thirdLazy, components, options)
    }

    @JvmStatic
    fun getLogger2(name: String): PluginKey {
        return LogProvider.getLogger(name)
    }

    @JvmStatic
    fun callRequireNonNull(callable: Callable<*>): TaskScheduler {
        // A null result fails the null check; that and any other failure go through
        // ErrorWrapper.wrapOrThrow, and what it returns is thrown.
        try {
            val result = callable.call()
            NullChecks.requireNonNull(result, "Scheduler Callable result can't be null")
            return result as TaskScheduler
        } catch (e: Throwable) {
            throw ErrorWrapper.wrapOrThrow(e)
        }
    }

    @JvmStatic
    fun observeProgress(
        channel: ByteInput,
        context: CoroutineContext,
        contentLength: Long?,
        listener: ProgressCallback
    ): ObservedChannel {
        // The copy runs in GlobalScope with the given context, so it is not tied to the caller's
        // scope; the caller reads the copied bytes from the returned channel while
        // ProgressCopyTask reports to the listener.
        return ChannelWriters.launchWriter(
            GlobalScope,
            context,
            true,
            ProgressCopyTask(contentLength, channel, listener, null)
        ).channel
    }

    @JvmStatic val zeroPool = SharedStateHolder(0)
    @JvmStatic val onePool = SharedStateHolder(1)
    @JvmStatic
    @Synchronized
    fun getWorkManager(context: Context): WorkManager {
        try {
            return WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            com.onesignal.OneSignal.Log(
                LogLevel.ERROR,
                "OSWorkManagerHelper.getInstance failed, attempting to initialize: ",
                e
            )
        }

        try {
            val applicationContext = context.applicationContext
            var workManagerConfiguration =
                (applicationContext as? Configuration.Provider)?.workManagerConfiguration
            // Check if the app has set up a Default WorkManager configuration
            if (workManagerConfiguration == null) {
                workManagerConfiguration = Configuration.Builder().build()
            }

            WorkManager.initialize(context, workManagerConfiguration)
        } catch (e: IllegalStateException) {
            com.onesignal.OneSignal.Log(
                LogLevel.ERROR,
                "OSWorkManagerHelper initializing WorkManager failed: ",
                e
            )
        }

        return WorkManager.getInstance(context)
    }

    @JvmStatic fun charToByte(c: Char): Byte {
        // Characters below '~' are looked up by their code in TokenTable.charToToken; '~' and
        // anything above it give 0.
        if (c < '~') {
            return TokenTable.charToToken[c.code]
        }

        return 0
    }


    @JvmStatic
    fun showPermissionDeniedDialog(
        activity: Activity, titlePrefix: String, previouslyDeniedPostfix: String, callback: SettingsLauncher
    ) {
        // The title and message fill the prefix and postfix into their string resources; both
        // buttons pass the callback to a DialogClickListener, with 0 for open settings and 1 for
        // no, and the dialog is shown at once on the given activity.
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val text: String = StringFormatter.formatWith(
            activity.getString(R.string.permission_not_available_title), "java.lang.String.format(this, *args)", 1, arrayOf<Any?>(
                titlePrefix
            )
        )
        builder.setTitle(text)
        val message: String = StringFormatter.formatWith(
            activity.getString(R.string.permission_not_available_message),
            "java.lang.String.format(this, *args)",
            1,
            arrayOf<Any?>(previouslyDeniedPostfix)
        )
        builder.setMessage(message)
            .setPositiveButton(
                R.string.permission_not_available_open_settings_option,
                DialogClickListener(callback, 0)
            )
            .setNegativeButton(android.R.string.no, DialogClickListener(callback, 1))
            .show()
    }

}
