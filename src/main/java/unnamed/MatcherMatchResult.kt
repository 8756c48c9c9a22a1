/*
 * Adapts a java.util.regex Matcher to Kotlin's MatchResult, reading value and range from the
 * matcher's current match. groupValues builds a GroupValueList on first access and reuses it, and
 * next() always returns null.
 */
package unnamed

import java.util.regex.Matcher
import kotlin.text.MatchResult

class MatcherMatchResult(val matcher: Matcher, val input: String) : MatchResult {
    var groupValueList: GroupValueList? = null

    override val value: String
        get() = matcher.group()

    override val range: IntRange
        get() = RangeUtils.rangeBetween(matcher.start(), matcher.end())

    override val groups: MatchGroupCollection = MatchGroups(this, 1)

    override val groupValues: List<String>
        get() {
            if (groupValueList == null) {
                groupValueList = GroupValueList(this)
            }
            return groupValueList!!
        }

    override fun next(): MatchResult? = null
}
