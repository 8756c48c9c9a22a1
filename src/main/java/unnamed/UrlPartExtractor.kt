/*
 * Returns one piece of parsedUrl.url chosen by part, cut directly from the raw string by character
 * positions. Parts 0 and 4 take the text after '#' or after '?', part 2 the path up to '?' or '#',
 * part 3 the path up to '#', part 1 the password and any other value the username. Each case
 * returns an empty string when its marker is missing. Part 1 and the default case return null when
 * the parsed field is null.
 */
package unnamed

import kotlin.text.StringsKt

class UrlPartExtractor(val parsedUrl: ParsedUrl, val part: Int) : Lambda(0), Function0<String?> {
    override fun invoke(): String? {
        when (part) {
            0 -> {
                // When K gives -1, idx becomes 0 and the empty string is returned; otherwise the
                // text starts just past '#'.
                val idx = StringsKt.K(parsedUrl.url, '#', 0, 6) + 1
                return if ((idx == 0)) "" else (parsedUrl.url).substring(idx)
            }
            1 -> {
                val password = parsedUrl.password
                return when {
                    password == null -> null
                    password.length == 0 -> ""
                    else -> {
                        val startIdx = parsedUrl.scheme.name.length + 3
                        val passwordEnd = 0
                        val colonIdx = StringsKt.K((parsedUrl.url), ':', startIdx, 4)
                        val atIdx = StringsKt.K((parsedUrl.url), '@', passwordEnd, 6)
                        val result = (parsedUrl.url).substring(colonIdx + 1, atIdx)
                        result
                    }
                }
            }
            2 -> {
                return when {
                    parsedUrl.pathSegments.isEmpty() -> ""
                    else -> {
                        val startIdx = parsedUrl.scheme.name.length + 3
                        val directState = 4
                        val firstSlashIdx = StringsKt.K((parsedUrl.url), '/', startIdx, directState)
                        
                        // Without a slash after the authority there is no path text to return.
                        if (firstSlashIdx == -1) return ""
                        
                        // The path stops at the position M gives for '?' or '#', or runs to the
                        // end when M gives -1.
                        val pathEndIdx = StringsKt.M((parsedUrl.url), charArrayOf('?', '#'), firstSlashIdx)
                        
                        when (pathEndIdx) {
                            -1 -> (parsedUrl.url).substring(firstSlashIdx)
                            else -> (parsedUrl.url).substring(firstSlashIdx, pathEndIdx)
                        } as String?
                    }
                }
            }
            3 -> {
                // Find the start of the path
                val startSearchIdx = parsedUrl.scheme.name.length + 3
                val pathStartIdx = StringsKt.K((parsedUrl.url), '/', startSearchIdx, 4)
                
                if (pathStartIdx == -1) return ""
                
                // The path runs up to the fragment, if there is one
                val fragmentIdx = StringsKt.K((parsedUrl.url), '#', pathStartIdx, 4)
                
                // Unlike part 2, this keeps any query and stops only at '#'.
                return when (fragmentIdx) {
                    -1 -> (parsedUrl.url).substring(pathStartIdx)
                    else -> (parsedUrl.url).substring(pathStartIdx, fragmentIdx)
                }
            }
            4 -> {
                val startIdx = StringsKt.K((parsedUrl.url), '?', 0, 6) + 1
                
                // A result of 0 means K gave -1 for '?', so there is no query to return.
                if (startIdx == 0) return ""
                
                val fragmentIdx = StringsKt.K((parsedUrl.url), '#', startIdx, 4)
                
                return when (fragmentIdx) {
                    -1 -> (parsedUrl.url).substring(startIdx)
                    else -> (parsedUrl.url).substring(startIdx, fragmentIdx)
                } as String?
            }
            else -> {
                val username = parsedUrl.username
                return when {
                    username == null -> null
                    username.length == 0 -> ""
                    else -> {
                        val startIdx = parsedUrl.scheme.name.length + 3
                        val endIdx = StringsKt.M((parsedUrl.url), charArrayOf(':', '@'), startIdx)
                        (parsedUrl.url).substring(startIdx, endIdx)
                    }
                }
            }
        }
    }
}
