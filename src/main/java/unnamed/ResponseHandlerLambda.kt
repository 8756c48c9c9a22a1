/*
 * A single function object whose behaviour depends on mode, with first, second and third cast to
 * whatever that mode needs. Mode 0 turns an HttpURLConnection into ResponseData with its status,
 * lowercased non-blank headers and a body channel streamed from the connection. Mode 1 fills
 * Compose inspector info for a painter content modifier. Mode 2 sets a graphics layer's vertical
 * translation from a pull-refresh offset. Every other mode adds headers to a request builder.
 */
package unnamed

import android.os.Build
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.InspectorInfo
import com.moloco.sdk.publisher.MediationInfo
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

class ResponseHandlerLambda(
    val first: Any?,
    val second: Any?,
    val mode: Int,
    val third: Any?
) : (Any?) -> Any? {

    /**
     * initService is not stored. The fixed mode 3 sends invoke to the header-building else branch.
     */
    constructor(
        initService: com.moloco.sdk.internal.services.init.f,
        service: com.moloco.sdk.internal.services.g0,
        info: MediationInfo,
        appInfo: com.moloco.sdk.internal.services.v
    ) : this(service, info, 3, appInfo)

    override fun invoke(p0: Any?): Any? {
        when (mode) {
            0 -> {
                val conn = p0 as HttpURLConnection
                val code = conn.responseCode
                val message = conn.responseMessage
                // Without a reason phrase, the status comes from the known-code map. A code the
                // map lacks, such as 799, becomes HttpStatusCode(799, "Unknown Status Code").
                val status: HttpStatusCode = if (message != null) {
                    HttpStatusCode(code, message)
                } else {
                    HttpStatusCode.codeMap.get(code)
                        ?: HttpStatusCode(code, "Unknown Status Code")
                }
                val context = first as CoroutineContext
                val request = second as HttpRequestData
                var stream: BufferedInputStream? = null
                // HttpURLConnection throws IOException from inputStream for error statuses, so the
                // body is then read from errorStream instead.
                try {
                    val raw = conn.inputStream
                    stream = if (raw != null) {
                        // An already buffered stream is reused, and any other stream is wrapped
                        // with an 8192-byte buffer.
                        if (raw is BufferedInputStream) raw
                        else BufferedInputStream(raw, 8192)
                    } else {
                        null
                    }
                } catch (e: IOException) {
                    val raw = conn.errorStream
                    stream = if (raw != null) {
                        if (raw is BufferedInputStream) raw
                        else BufferedInputStream(raw, 8192)
                    } else {
                        null
                    }
                }
                val content: ByteReadChannel = if (stream != null) {
                    val pool = ByteBufferPool
                    // The body passes through two coroutines. One is started in GlobalScope with
                    // the pool and stream. The other runs in a scope built from first and is given
                    // the writer's channel and ch. The response exposes ch.
                    val deferred = ChannelJobs.startWriter(
                        GlobalScope,
                        context,
                        true,
                        StreamWriterBlock(pool, stream, null)
                    ).channel
                    val scope = CoroutineScope(context)
                    val mapper = ResponseChannel(request, 6)
                    val ch = MappedByteChannel(mapper)
                    ChannelJobs.startWithChannel(
                        scope,
                        EmptyCoroutineContext,
                        ch,
                        false,
                        ChannelCopyBlock(deferred, ch, null)
                    )
                    ch
                } else {
                    // When neither stream exists, the body is an empty channel rather than null.
                    ByteReadChannel.empty
                }
                val rawHeaders = conn.headerFields
                val capacity = MapCapacity.forSize(rawHeaders.size)
                val mutableMap: MutableMap<String, List<String>?> = LinkedHashMap(capacity)
                for ((key, value) in rawHeaders) {
                    // Locale.ROOT keeps lowercasing independent of the device locale. The null
                    // key, which HttpURLConnection uses for the status line, becomes an empty
                    // string and is dropped by the blank check below.
                    val lower = if (key != null) key.lowercase(Locale.ROOT) else ""
                    // Names that differ only by case collapse into one entry, and the later value
                    // wins.
                    mutableMap[lower] = value
                }
                val filtered = LinkedHashMap<Any, Any?>()
                for (entry in mutableMap.entries) {
                    if (!(entry.key as CharSequence).isBlank()) {
                        filtered[entry.key] = entry.value
                    }
                }
                // The protocol is fixed at HTTP/1.1, not read from the connection.
                val protocol = ProtocolVersion.HTTP_1_1
                val headers = HeadersData(filtered, 0)
                // In this mode, third must be a GmtDate, and first is used both as the body's
                // context and as the response context.
                val requestTime = third as GmtDate
                val coroutineContext = first as CoroutineContext
                return ResponseData(
                    status,
                    requestTime,
                    headers,
                    protocol,
                    content,
                    coroutineContext
                )
            }

            1 -> {
                val info = p0 as InspectorInfo
                info.name = "content"
                info.properties["painter"] = first
                info.properties["alignment"] = second as Alignment
                info.properties["contentScale"] = third as ContentScale
                // Alpha and colorFilter are recorded as fixed values, not taken from fields.
                info.properties["alpha"] = 1.0f
                info.properties["colorFilter"] = null
                return Unit
            }

            2 -> {
                val graphics = p0 as GraphicsLayerScope
                val state = first as PullRefreshState
                var offset = state.offset
                // A positive offset is adjusted by second's mode, and any other offset by third's
                // mode. Ordinals 0 and 2 leave the offset unchanged, while 1 and 3 set it to zero.
                // For example, offset 40 with ordinal 1 gives translationY 0.
                if (offset > 0f) {
                    when ((second as OffsetMode).ordinal) {
                        0 -> offset += 0f
                        1 -> offset = 0f
                        2 -> offset += 0f
                        3 -> offset = 0f
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    when ((third as OffsetMode).ordinal) {
                        0 -> offset += 0f
                        1 -> offset = 0f
                        2 -> offset += 0f
                        3 -> offset = 0f
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                graphics.translationY = offset
                return Unit
            }

            else -> {
                val builder = p0 as HeadersBuilder
                val service = first as com.moloco.sdk.internal.services.g0
                val release = Build.VERSION.RELEASE
                // Mediation headers are added by the helper first. The bundle header then takes
                // the a field of third.
                com.moloco.sdk.internal.publisher.j0.s(builder, second as MediationInfo)
                builder.append("X-Moloco-App-Bundle", (third as com.moloco.sdk.internal.services.v).a)
                return Unit
            }
        }
    }
}
