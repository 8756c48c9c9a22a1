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

object AppUtils {
    const val DEFAULT_FLAG = 0

    @JvmStatic
    fun resolveComponent(componentClass: Class<*>, componentManager: Any): Any? {
        // Unwraps generated holders recursively until a ComponentHolder is found. The cast throws
        // if it is not an instance of componentClass.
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
        // Finishes the previous head write only when there was a previous chunk.
        if (previous != null) writer.afterHeadWrite()
        return writer.prepareWriteHead(index)
    }

    // Moves a few bytes into the next chunk's start gap when the current chunk's end gap is too small
    @JvmStatic
    fun compactChunk(reader: BufferReader, current: BufferChunk) {
        // If the reader itself is passed as the chunk, nothing is compacted and the call returns
        // at once.
        if (current as Any === reader) return

        val writePos = current.writePosition
        val readPos = current.readPosition

        // With no unread bytes left, it moves on to the next chunk instead of compacting.
        if (writePos <= readPos) {
            reader.ensureNext(current)
        } else {
            val limit = current.limit
            val capacity = current.capacity
            val formatWords = capacity - limit

            // The end gap (capacity minus limit) is under 8 bytes, so some unread bytes are moved
            // into the next chunk's start gap.
            if (formatWords < 8) {
                val fw = current.nextChunk()
                if (fw == null) {
                    reader.fallbackAfterRead(current)
                    return
                }

                val bytes = current.writePosition - current.readPosition
                // Copies at most 8 minus the gap, and never more than the unread bytes. For
                // example, a gap of 3 with 10 unread bytes copies 5.
                val bytesToCopy = minOf(bytes, 8 - formatWords)
                val formatWordsToRelease = fw.startGap

                // The next chunk's start gap must hold every copied byte, otherwise the reader's
                // fallback path takes over.
                if (formatWordsToRelease < bytesToCopy) {
                    reader.fallbackAfterRead(current)
                    return
                }

                // Moves the next chunk's read position back by bytesToCopy to make room before its
                // data.
                fw.releaseStartGap(fw.readPosition - bytesToCopy)

                // Unread bytes remain here, so this chunk stays the head and its limit is reset to
                // full capacity.
                if (bytes > bytesToCopy) {
                    current.limit = capacity
                    reader.headEnd = current.writePosition
                    reader.tailRemaining = (reader.tailRemaining + bytesToCopy)
                } else {
                    // Every unread byte fit in the next chunk, so it becomes the head. This chunk
                    // is then unlinked and returned to the pool.
                    reader.head = fw
                    reader.tailRemaining = reader.tailRemaining - (fw.writePosition - fw.readPosition - bytesToCopy)
                    current.clearNext()
                    current.release(reader.pool)
                }
            } else {
                // The end gap is large enough, so only the head read position is synced.
                reader.headPosition = readPos
            }
        }
    }

    @JvmStatic
    fun prepareReadChunk(reader: BufferReader, minSize: Int): BufferChunk? {
        return reader.prepareReadLoop(minSize, reader.head)
    }

    @JvmStatic
    fun nextChunk(reader: BufferReader, current: BufferChunk): BufferChunk? {
        return if (current as Any === reader) {
            // The reader counts as a chunk only while its head still has bytes or the tail has
            // some remaining. Otherwise null marks the end.
            if (reader.headPosition != reader.headEnd || reader.tailRemaining != 0L) {
                reader as Any as BufferChunk
            } else {
                null
            }
        } else {
            reader.ensureNext(current)
        }
    }

    @JvmStatic
    fun describeToken(type: Byte): String = when (type.toInt()) {
        127 -> "invalid token"
        1 -> "quotation mark '\"'"
        2 -> "string escape sequence '\\'"
        4 -> "comma ','"
        5 -> "colon ':'"
        6 -> "start of the object '{'"
        7 -> "end of the object '}'"
        8 -> "start of the array '['"
        9 -> "end of the array ']'"
        10 -> "end of the input"
        else -> "valid token"
    }

    // Splits the header value into comma separated items with ';' parameters and parses the first item as a media type
    @JvmStatic
    fun parseMediaType(text: String): MediaType2 {
        if (text.isBlank())
            return MediaType2.WILDCARD

        val pHeaders = lazy(LazyThreadSafetyMode.NONE) { ArrayList<ParsedHeader>() }

        var i = 0
        while (i <= text.lastIndex) {
            val pHeaderParts = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderParameter>() }
            // The value ends at the first ';'. Later parameters leave valueEnd unchanged.
            var valueEnd: Int? = null
            var j = i
            outer@ while (true) {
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
                        // Skips the comma so the next item starts after it.
                        j++
                        break@outer
                    }

                    ';' -> {
                        if (valueEnd == null) {
                            valueEnd = j
                        }
                        j++

                        var k = j
                        inner@ while (true) {
                            if (k > text.lastIndex) {
                                // A parameter at the end of the text with no '=' is stored with an
                                // empty value.
                                HeaderValueParsing.addParameter(pHeaderParts, text, j, k, "")
                                break@inner
                            }
                            val innerChar = text[k]
                            when (innerChar) {
                                '=' -> {
                                    val (end, value) = text.getParamNameAndValue(k)
                                    HeaderValueParsing.addParameter(pHeaderParts, text, j, k, value)
                                    j = end
                                    // end points at the ';' or ',' after the value, or past the
                                    // text, so the outer loop handles that separator next.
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
                        // k rests on the separator or past the text, and the outer loop reads from
                        // there.
                        j = k
                    }

                    else -> {
                        j++
                    }
                }
            }

            i = j
        }

        val header = (if (pHeaders.isInitialized()) pHeaders.value else emptyList()).first()

        val contentTypeString = header.value
        val slash = contentTypeString.indexOf('/')
        if (slash == -1) {
            // Without a slash, only a bare "*" is accepted. "*" gives WILDCARD, but "text" throws.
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

        // Inner spaces are rejected after trimming, e.g. "te xt/html".
        if (contentType.contains(' ') || contentSubtype.contains(' ')) {
            throw BadContentTypeFormatException(text)
        }

        // An empty subtype or a second slash is rejected, e.g. "text/" or "a/b/c".
        if (contentSubtype.isEmpty() || contentSubtype.contains('/')) {
            throw BadContentTypeFormatException(text)
        }

        return MediaType2(contentType, contentSubtype, header.params)
    }

    // startIndex is the position of '='; returns the index to continue from and the parameter value
    private fun String.getParamNameAndValue(startIndex: Int): Pair<Int, String> {
        val valueStart = startIndex + 1
        // A '=' at the very end of the text gives an empty value.
        if (length == valueStart) return valueStart to ""

        return if (this[valueStart] == '"') {
            val bufferString = StringBuilder()
            var i = startIndex + 2

            while (i <= lastIndex) {
                val c = this[i]
                // A quote closes the value only when it is followed by optional spaces and then
                // ';' or the end of the text. Otherwise it is kept as part of the value.
                if (c == '"') {
                    var j = i + 1
                    while (j < length && this[j] == ' ') j++
                    if (j == length || this[j] == ';') {
                        return i + 1 to bufferString.toString()
                    }
                }

                // A backslash takes the next character literally only when i < lastIndex - 2.
                // Closer to the end, the backslash itself is appended.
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
                // An unquoted value ends at ';' or ','. The returned index points at that
                // separator so the caller sees it.
                if (c == ';' || c == ',') {
                    return i to HeaderValueParsing.subtrimmed(valueStart, i, this)
                }
                i++
            }

            i to HeaderValueParsing.subtrimmed(valueStart, i, this)
        }
    }

    @JvmStatic
    fun attachDramaLabels(response: TopNResponseWrap): ArrayList<TopNResponse?>? {
        // If drama_intid repeats, associateBy keeps the last item. A null label_list leaves every
        // label null.
        val labelMap = response.label_list?.toMutableList()?.associateBy { item -> item.drama_intid } ?: emptyMap()
        val list = response.list ?: return null
        return list.mapTo(ArrayList(list.size)) {
            // Null entries stay null. copy() leaves the input items unmodified.
            it?.copy(
                label = labelMap[it.dramaIntId]?.label
            )
        }
    }

    @JvmStatic
    @Composable
    fun SingletonAsyncImage(
        model: Any?,
        modifier: Modifier,
    ) {
        // A loader provided through the composition local wins. Otherwise the shared one is
        // created once under the lock, with a second check after locking so concurrent first calls
        // build only one.
        val imageLoader = ImageLoaderLocals.localImageLoader.current ?: run {
            val context = LocalContext.current
            SharedImageLoader.instance ?: synchronized(SharedImageLoader.lock) {
                SharedImageLoader.instance ?: run {
                    context.applicationContext
                    createImageLoader(context).also { SharedImageLoader.instance = it }
                }
            }
        }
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
    fun copyToClipboard(c: Context, label: String?) {
        val clipboardManager = c.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is always "label". The label parameter becomes the copied text.
        val clip: ClipData = ClipData.newPlainText("label", label)
        clipboardManager.setPrimaryClip(clip)
    }

    @JvmStatic
    fun addCapped(requested: AtomicLong, n: Long) {
        while (true) {
            val current = requested.get()
            if (current == Long.MAX_VALUE) {
                return
            }
            var update = current + n
            if (update < 0) {
                update = Long.MAX_VALUE
            }
            if (requested.compareAndSet(current, update)) {
                return
            }
        }
    }

    @JvmStatic
    fun produced(requested: AtomicLong, n: Long) {
        // An unbounded count (Long.MAX_VALUE) is never decreased. Going below zero is reported
        // through onError and the count is clamped to 0.
        while (true) {
            val current = requested.get()
            if (current == Long.MAX_VALUE) {
                return
            }
            var update = current - n
            if (update < 0L) {
                onError(IllegalStateException(StringFormatter.withPrefix(update, "More produced than requested: ")))
                update = 0L
            }
            if (requested.compareAndSet(current, update)) {
                return
            }
        }
    }

    @JvmStatic
    fun callRequireNonNull(callable: Callable<*>): TaskScheduler {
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
        // Launched in GlobalScope, so the copy is not cancelled with any caller scope. Only the
        // given context applies.
        return ChannelWriters.launchWriter(
            GlobalScope,
            context,
            true,
            ProgressCopyTask(contentLength, channel, listener, null)
        ).channel
    }

    @JvmStatic val zeroPool = SharedStateHolder(0)
    @JvmStatic val onePool = SharedStateHolder(1)
    @JvmStatic val EMPTY_BYTES = ByteArray(0)

    @JvmStatic
    fun onError(e: Throwable?) {
        var e = e
        // A null error is replaced by a NullPointerException.
        if (e == null) {
            e = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
        } else {
            // These types pass through unchanged. Any other throwable is wrapped in
            // UndeliverableException.
            if (e !is OnErrorNotImplementedException && e !is MissingBackpressureException && e !is IllegalStateException && e !is NullPointerException && e !is IllegalArgumentException && e !is CompositeException) {
                e = UndeliverableException("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | $e", e)
            }

        }

        e!!.printStackTrace()

        val currentThread = Thread.currentThread()
        // The error goes straight to the current thread's uncaught exception handler instead of
        // being thrown.
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, e)
    }


    @JvmStatic
    fun showPermissionDeniedDialog(
        activity: Activity, titlePrefix: String, previouslyDeniedPostfix: String, callback: SettingsLauncher
    ) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        // Formats the title with titlePrefix and the message with previouslyDeniedPostfix. The
        // positive button passes 0 to DialogClickListener and the negative button passes 1.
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

    @JvmStatic
    fun todayStartMillis(): Long {
        // Uses the default time zone, so the result is local midnight of today.
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = System.currentTimeMillis()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    @JvmStatic
    fun getAppVersionName(context: Context?): String? {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context!!.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_CONFIGURATIONS
            )
        } catch (e: Exception) {
            Logger2.error("error : $e")
        }
        try {
            // Any failure, including a null context, gives null.
            return packageInfo!!.versionName
        } catch (e: Exception) {
            return null
        }
    }

    @JvmStatic
    @Synchronized
    fun getWorkManager(context: Context): WorkManager {
        try {
            // getInstance throws IllegalStateException when WorkManager was never initialized,
            // which leads to the initialization below.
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
            // A configuration from an application implementing Configuration.Provider is
            // preferred. Otherwise a default one is built.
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

        // This can still throw if the initialization above failed.
        return WorkManager.getInstance(context)
    }

    @JvmStatic fun fromJsonType(json: String?, t: Type?): Any? {
        if (json == null) {
            return null
        }
        try {
            // A null json gives null. A parse failure is logged with the input and also gives
            // null.
            return Gson().fromJson(json, t)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("GsonUtil", "Parse object from json string failed->$json")
        }
        return null
    }

    @JvmStatic fun charToByte(c: Char): Byte {
        // Only chars below '~' are looked up by their code. '~' and above return 0.
        if (c < '~') {
            return TokenTable.charToToken[c.code]
        }

        return 0
    }

    @JvmStatic var sharedCache: AdManager? = null
    @JvmStatic fun fromJsonClass(json: String?, classOfT: Class<Any>?): Any? {
        if (json == null) {
            return null
        }
        try {
            // A null json gives null. A parse failure is logged with the input and also gives
            // null.
            return Gson().fromJson(json, classOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("GsonUtil", "Parse object from json string failed->$json")
        }
        return null
    }
}
