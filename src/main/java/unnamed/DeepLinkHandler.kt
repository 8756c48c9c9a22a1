/*
 * Two static helpers. One checks that a string is a base64 image data URL and returns its decoded
 * bytes as a stream. The other reads a brace template from a map, takes book, chapter and spread
 * ids from it, and builds a shorts deep link that it records through AppPath with type
 * af_conversion.
 */
package unnamed

import android.util.Base64
import java.io.ByteArrayInputStream
import kotlin.text.Regex

/**
 * The type chosen at construction tells the handlers apart: kind 11 is the event the shelf list
 * posts when it starts or stops scrolling. Its library parts (AppsFlyer's conversion listener,
 * Glide's loaders, the media-retriever openers, Rx's error hook) stand in DeepLinkHandlerLibraryParts.
 */
class DeepLinkHandler(@JvmField val type: Int) {

    companion object {
        @JvmStatic
        fun decodeDataUrl(dataUrl: String): ByteArrayInputStream {
            if (!dataUrl.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }
            // The header is the text before the first comma, so "data:image/png;base64,AAAA" gives
            // the header "data:image/png;base64", which passes, and the payload is everything
            // after the comma.
            val idx = dataUrl.indexOf(',')
            if (idx == -1) throw IllegalArgumentException("Missing comma in data URL.")
            val header = dataUrl.substring(0, idx)
            if (!header.endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }
            val base64 = dataUrl.substring(idx + 1)
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            return ByteArrayInputStream(bytes)
        }

        @JvmStatic
        fun handleTemplateLink(key: String, data: Map<out Any, Any>): Boolean {
            try {
                val template = data[key]?.toString().orEmpty()
                // Matches the first brace pair holding up to three letter-number pairs, with
                // letters from b, s and c joined by slashes, as in "{b12/s7}"; an empty "{}" also
                // matches, with every group empty.
                val regex = Regex("""\{(?:([bsc])(\d+)(?:/([bsc])(\d+))?(?:/([bsc])(\d+))?)?\}""")

                val m = regex.find(template)
                if (m != null) {
                    val map = mutableMapOf<String, String>()
                    val vals = m.groupValues
                    // groupValues always has seven entries here, with unmatched groups empty, so
                    // the size checks always pass; if a letter repeats, its last number wins.
                    if (vals.size > 2 && vals[1].isNotEmpty()) map[vals[1]] = vals[2]
                    if (vals.size > 4 && vals[3].isNotEmpty()) map[vals[3]] = vals[4]
                    if (vals.size > 6 && vals[5].isNotEmpty()) map[vals[5]] = vals[6]

                    val b = map["b"]
                    val c = map["c"] ?: "1"
                    val s = map["s"]
                if (b != null) {
                    var deeplink = "shorts://estory/main?bookId=$b&chapterId=$c"
                    if (s != null) {
                        deeplink = "$deeplink&spread_id=$s"
                    }
                    map.toString()

                    AppPath.setPath(
                        deeplink,
                        DeepLinkType.af_conversion,
                        deeplink
                    )
                    return true
                }
                }
            } catch (e: Exception) {
                // 解析报错时不处理
            }
            return false
        }
    }
}
