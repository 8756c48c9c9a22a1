/*
 * Groups stateless helpers. Most append fixed runs of absolute and relative line commands to a
 * Compose vector PathBuilder, and a few return the builder's node list. Each path helper continues
 * from the builder's current point, so the order of calls on one builder decides the shape. The
 * others build strings with StringBuilder, map numeric states to names, apply a measure policy and
 * composition locals to a Compose UI node, or forward to library calls.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.sqlite.throwSQLiteException
import com.bytedance.sdk.openadsdk.dV.DbA.eli
import com.mbridge.msdk.foundation.tools.p0
import java.util.Locale
import kotlin.jvm.functions.Function1

object PathHelper {

    /**
     * Relative horizontal, then absolute vertical and horizontal. From (2,3) with dx=4, y=10, x=0
     * the path goes (6,3), (6,10), (0,10).
     */
    fun addStepPath(builder: PathBuilder, dx: Float, y: Float, x: Float) {
        builder.horizontalLineToRelative(dx)
        builder.verticalLineTo(y)
        builder.horizontalLineTo(x)
    }

    fun addVerticalStepPath(builder: PathBuilder, y: Float, x: Float, y2: Float) {
        builder.verticalLineTo(y)
        builder.horizontalLineTo(x)
        builder.verticalLineTo(y2)
    }

    /**
     * From (1,1) with dx=2, dy=2, y=8, x=0 the path goes (3,3), (3,8), (0,8).
     */
    fun addLinePath(builder: PathBuilder, dx: Float, dy: Float, y: Float, x: Float) {
        builder.lineToRelative(dx, dy)
        builder.verticalLineTo(y)
        builder.horizontalLineTo(x)
    }

    fun addVerticalLinePath(builder: PathBuilder, dy: Float, x: Float, y: Float, dx: Float) {
        builder.verticalLineToRelative(dy)
        builder.lineTo(x, y)
        builder.horizontalLineToRelative(dx)
    }

    fun addMixedPath(builder: PathBuilder, x: Float, dx: Float, dy: Float, dx2: Float) {
        builder.horizontalLineTo(x)
        builder.lineToRelative(dx, dy)
        builder.horizontalLineToRelative(dx2)
    }

    fun addVerticalMixedPath(builder: PathBuilder, y: Float, dx: Float, dx2: Float, dy2: Float) {
        builder.verticalLineTo(y)
        builder.horizontalLineToRelative(dx)
        builder.lineToRelative(dx2, dy2)
    }

    /**
     * close draws back to the start of the current subpath, so only two explicit edges are given.
     */
    fun addVerticalClosedPath(builder: PathBuilder, dy: Float, dx: Float, dy2: Float) {
        builder.verticalLineToRelative(dy)
        builder.lineToRelative(dx, dy2)
        builder.close()
    }

    /**
     * Closes the current subpath, then starts a separate one at (x,y) with a single vertical line
     * to y2.
     */
    fun addVerticalSegments(builder: PathBuilder, y1: Float, x: Float, y: Float, y2: Float) {
        builder.verticalLineTo(y1)
        builder.close()
        builder.moveTo(x, y)
        builder.verticalLineTo(y2)
    }

    fun addRelativeVerticalSegments(builder: PathBuilder, dy1: Float, dx: Float, dy: Float, y: Float) {
        builder.verticalLineToRelative(dy1)
        builder.lineToRelative(dx, dy)
        builder.verticalLineTo(y)
        builder.close()
    }

    /**
     * Starts a new builder, so from (0,0) with x1=5, dy=3, x2=1 the path is (0,0), (5,0), (5,3),
     * (1,3).
     */
    fun buildHorizontalPath(x: Float, y: Float, x1: Float, dy: Float, x2: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, y)
        builder.horizontalLineTo(x1)
        builder.verticalLineToRelative(dy)
        builder.horizontalLineTo(x2)
        return builder
    }

    /**
     * The returned nodes include every command added to the builder before this call, not only
     * these four.
     */
    fun buildClosedPath(builder: PathBuilder, dx: Float, dy: Float, x: Float): List<PathNode> {
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
        builder.horizontalLineTo(x)
        builder.close()
        return builder.nodes
    }

    /**
     * The reflective curve mirrors the previous curve's second control point about the current
     * point. If the previous command was not a curve, the current point is used as that control
     * point.
     */
    fun buildCurvePath(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
        builder.reflectiveCurveToRelative(x1, y1, x2, y2)
        builder.close()
        return builder.nodes
    }
    fun newEliFrom(s: String): eli {
        val result = eli()
        result.DbA(s)
        return result
    }

    /**
     * The Nothing return type tells callers this call never returns normally.
     */
    fun throwSqliteError(i: Int, s: String): Nothing {

        throwSQLiteException(i, s)
    }

    /**
     * Returns all of the builder's content, not just the hex, so "x" with 255 gives "xff".
     */
    fun appendHexInt(i: Int, sb: StringBuilder): String {
        sb.append(Integer.toHexString(i))
        return sb.toString()
    }

    fun concatObject(x: Any?, a: String): String {
        return StringBuilder(a).append(x).toString()
    }

    fun appendSequence(subList: CharSequence, a: String, text: CharSequence, b: String, errorText: CharSequence): StringBuilder {
        return StringBuilder()
            .append(errorText)
    }

    fun concatMixed(a: String, i: Int, b: String, i1: Int, c: String): String {
        return StringBuilder(a)
            .append(i).append(b)
            .append(i1).append(c).toString()
    }

    fun concatStrings(prefix: String, a: String, b: String, c: String, accountType: String): String {
        return StringBuilder(prefix)
            .append(a).append(b)
            .append(c).append(accountType).toString()
    }

    /**
     * Prefixes the runtime class name, so Integer 5 with "x" gives "java.lang.Integerx".
     */
    fun prefixWithClassName(s: String, r1: Number): String {
        return (r1.javaClass.name).plus(s)
    }

    fun appendMapped(subList: CharSequence, a: String, transform: Function1<*, *>, b: String, text: CharSequence): StringBuilder {
        return StringBuilder().append(text)
    }

    fun appendErrorMessage(sb: StringBuilder, e: Throwable): String {
        sb.append(e.message)
        return sb.toString()
    }

    fun toLowerCaseLocalized(locale: Locale, paramName: String, pkg: String, locale2: Locale, callingPackage: String): String {
        return pkg.lowercase(locale2)
    }

    fun appendLong(t: StringBuilder, a: String, receiverClass: Long, paramName: String) {

        t.append(a)
        t.append(receiverClass)
        t.append(paramName)
    }

    /**
     * number goes after middle and suffix, not after prefix: ("a",1,"b","c","d") gives "abc1d".
     */
    fun appendWithNumber(prefix: String, number: Int, middle: String, suffix: String, tail: String): StringBuilder {
        return StringBuilder(prefix).append(middle).append(suffix).append(number).append(tail)
    }
    /**
     * Values outside 1 to 6 return the text "null", not a null reference.
     */
    fun stateName(i: Int): String = when (i) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }

    /**
     * The measure policy goes through composer and the composition locals through composer2. The
     * caller receives the composite-key-hash setter to apply itself.
     */
    fun setComposeNode(
        s: ComposeUiNode.Companion,
        composer: Composer,
        policy: MeasurePolicy,
        composer2: Composer,
        context: CompositionLocalMap,
    ): ComposeUiNode.(Int) -> Unit {
        Updater<ComposeUiNode>(composer).set(policy, s.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer2).set(context, s.SetResolvedCompositionLocals)
        return s.SetCompositeKeyHash

    }

    fun reportEvent(prefix: String, section: String, event: String) {
        p0.b(event, StringBuilder(prefix).append(section).toString())
    }

    /**
     * True only when suffix equals prefix followed by m, so ("ab","c","abc") gives true.
     */
    fun equalsConcat(prefix: String, m: String, suffix: String): Boolean {
        return suffix == (prefix + m)
    }
}
