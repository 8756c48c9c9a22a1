/*
 * Builds an Accept-Charset header value and chooses a response charset from the given charsets and
 * quality map. Charsets without a quality entry are written first as bare names, then weighted
 * ones as "name;q=value". The fallback charset is written only if nothing else was. The response
 * charset is picked from the same two sorted lists.
 */
package unnamed

import java.nio.charset.Charset
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.text.Charsets

public class AcceptCharsetHeader(charsets: LinkedHashSet<Charset>, charsetQuality: LinkedHashMap<Charset, Float>, responseCharsetFallback: Charset) {

    /**
     * Response charset.
     */
    public val responseCharset: Charset

    /**
     * Fallback response charset
     */
    public val fallbackCharset: Charset = responseCharsetFallback

    /**
     * Charset header value, e.g. "utf-8,iso-8859-1;q=0.8".
     */
    public val headerValue: String

    init {
        val withQuality = charsetQuality.toList().sortedWith(SortComparator(8))
        // Charsets that also have a quality entry are left out here, so each charset is written
        // once, with its q value.
        val withoutQuality = charsets.filter { !charsetQuality.containsKey(it) }.sortedWith(SortComparator(7))

        headerValue = buildString {
            withoutQuality.forEach {
                if (isNotEmpty()) append(",")
                append(CharsetNames.nameOf(it))
            }

            withQuality.forEach { (charset, quality) ->
                if (isNotEmpty()) append(",")

                // check throws IllegalStateException for a quality outside 0..1, and for NaN, so a
                // bad weight stops construction instead of reaching the header.
                check(quality.toDouble() in 0.0..1.0)

                // Quality is written with two decimals
                val truncatedQuality = MathUtils.round(100 * quality) / 100.0
                append("${CharsetNames.nameOf(charset)};q=$truncatedQuality")
            }

            // This is reached only when both lists are empty, so the header then names just the
            // fallback charset.
            if (isEmpty()) {
                append(CharsetNames.nameOf(fallbackCharset))
            }
        }

        // fallbackCharset is never used here: with no charsets at all the header names the
        // fallback but responseCharset is UTF-8.
        responseCharset = withoutQuality.firstOrNull() ?: withQuality.firstOrNull()?.first ?: Charsets.UTF_8
    }

    public companion object Plugin {
        @JvmField
        public val plugin: PluginFactory = PluginFactory(3)

        @JvmField
        public val key: PluginKey = PluginKey("HttpPlainText")
    }
}
