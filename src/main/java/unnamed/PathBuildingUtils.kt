/*
 * Appends fixed sequences of PathBuilder commands (moves, absolute and relative lines, and closes)
 * for building vector paths. The file also holds small helpers for hash steps, string building and
 * reason names. Each path helper passes its parameters to its commands strictly in order, whatever
 * they are named. Order matters because a relative command measures from the point the previous
 * command left.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import java.io.File
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.noImpl

object PathBuildingUtils {
    @JvmStatic
    fun closeAndMoveTo(
        receiver: PathBuilder,
        dy: Float, x: Float, y: Float, dx: Float,
    ) {
        // If the subpath began at (0,0), then dy 10, x 5, y 5, dx 3 draws to (0,10), closes, and
        // starts a new subpath running from (5,5) to (8,5).
        receiver.verticalLineToRelative(dy)
        receiver.close()
        receiver.moveTo(x, y)
        receiver.horizontalLineToRelative(dx)
    }

    @JvmStatic
    fun verticalZigzagClosed(
        receiver: PathBuilder,
        dy1: Float,
        x: Float,
        y: Float,
        dy2: Float,
    ) {
        // lineTo jumps to the absolute (x, y), and dy2 is then measured from that point before the
        // close.
        receiver.verticalLineToRelative(dy1)
        receiver.lineTo(x, y)
        receiver.verticalLineToRelative(dy2)
        receiver.close()
    }

    @JvmStatic
    fun lineAndCloseRelative(
        receiver: PathBuilder,
        x: Float,
        y: Float,
        dx: Float,
        dy: Float,
    ) {
        // dx and dy offset from the absolute (x, y): x 2, y 3, dx 1, dy -1 ends at (3,2) before
        // the close.
        receiver.lineTo(x, y)
        receiver.lineToRelative(dx, dy)
        receiver.close()
    }
}

/**
 * Any code other than 1 or 2 yields the four-letter string "null", not a null reference.
 */
fun sessionReasonName(reason: Int): String = when (reason) {
    1 -> "BACKGROUND"
    2 -> "END_SESSION"
    else -> "null"
}

// One step of a combined hash code over a float value.
fun floatHashStep(value: Float, hash: Int, multiplier: Int): Int {
    // Uses the float's raw bits, so 0f and -0f give different results, and Int overflow wraps. For
    // example, value 0f, hash 1 and multiplier 31 give (0+1)*31 = 31.
    return (value.toBits() + hash) * multiplier
}

// One step of a combined hash code over a list.
fun listHashStep(hash: Int, multiplier: Int, list: List<*>): Int {
    return (list.hashCode() + hash) * multiplier
}

/**
 * Leaves the path open at (x+dx, y+dy), so (0,0,4,3) ends at (4,3).
 */
fun createRelativePath(x: Float, y: Float, dx: Float, dy: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    builder.horizontalLineToRelative(dx)
    builder.verticalLineToRelative(dy)
    return builder
}

/**
 * Despite their names, dx, dy and dx2 are absolute coordinates, so (0,0,4,3,1) visits (4,0), then
 * (4,3), then (1,3).
 */
fun createAbsolutePath(x: Float, y: Float, dx: Float, dy: Float, dx2: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    builder.horizontalLineTo(dx)
    builder.verticalLineTo(dy)
    builder.horizontalLineTo(dx2)
    return builder
}

fun MutableVector<*>.removeFromEnd(offset: Int): Any? {
    // offset counts back from the end, so 1 removes the last element and 2 the one before it.
    return this.removeAt(this.size - offset)
}

// Cuts `start` characters from the front and `end` characters from the back.
fun trimEnds(end: Int, start: Int, text: String): String {
    // The argument order is end, start, text: trimEnds(2, 1, "abcdef") takes substring(1, 4) =
    // "bcd". substring throws when start + end exceeds the length.
    return text.substring(start, text.length - end)
}

fun LocaleInfo.appendLocale(prefix: String): String {
    return StringBuilder(prefix).append(this).toString()
}

fun File.appendFile(prefix: String): String {
    return StringBuilder(prefix).append(this).toString()
}

fun appendSequence(
    sequence: CharSequence?,
    sequenceName: String,
    transform: Function2<*, *, *>?,
    transformName: String,
    prefix: CharSequence?,
): StringBuilder {
    // Each check throws, naming the given parameter name, when its value is null; the returned
    // builder starts with prefix, and a null prefix appends "null".
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return StringBuilder().append(prefix)
}

fun invokeWithSum(a: Int, b: Int, block: (Int) -> Any?) {
    block(a + b)
}

fun throwNoImpl(): KotlinNothingValueException {
    noImpl()
    return KotlinNothingValueException()
}

fun PathBuilder.lineAndClose(
    x: Float,
    y: Float,
    dy: Float,
) {
    lineTo(x, y)
    verticalLineToRelative(dy)        // 垂直线
    close()                   // 闭合路径
}

fun PathBuilder.horizontalLineAround(
    horizontalLineTo: Float,
    lineTo: Float,
    verticalLineTo: Float,
    lineTo2: Float,
) {
    horizontalLineTo(horizontalLineTo)      // 水平线
    // The parameters named lineTo and verticalLineTo are the x and y of this diagonal.
    lineTo(lineTo, verticalLineTo)
    horizontalLineTo(lineTo2)
}

fun PathBuilder.verticalLineAndNodes(
    dy: Float,
    lineTo: Float,
    verticalLineTo: Float,
): List<PathNode> {
    verticalLineToRelative(dy)        // 垂直线
    lineTo(lineTo, verticalLineTo)    // 画线
    close()                   // 闭合路径
    // nodes holds every command added to this builder so far, including those added before this
    // call.
    return nodes                 // 获取路径节点
}

fun PathBuilder.lineVerticalCloseNodes(
    lineTo: Float,
    verticalLineTo: Float,
    dy: Float,
): List<PathNode> {
    lineTo(lineTo, verticalLineTo)    // 画线
    verticalLineToRelative(dy)        // 垂直线
    close()                   // 闭合路径
    return nodes                 // 获取路径节点
}

fun PathBuilder.verticalCloseAndMove(
    verticalLineTo: Float,
    close: Float,
    x: Float,
) {
    verticalLineTo(verticalLineTo)      // 垂直线到绝对位置
    close()                             // 闭合路径
    // The parameter named close is the new x and x is the new y of a fresh subpath.
    moveTo(close, x)                    // 移动到指定位置
}

fun PathBuilder.horizontalVerticalRelative(
    horizontalLineToRelative: Float,
    verticalLineTo: Float,
    x: Float,
    y: Float,
) {
    horizontalLineToRelative(horizontalLineToRelative) // 水平相对线
    verticalLineTo(verticalLineTo)      // 垂直绝对线
    lineToRelative(x, y)                // 相对线
}

fun PathBuilder.verticalHorizontalCloseMove(
    verticalLineToRelative: Float,
    horizontalLineTo: Float,
    close: Float,
    moveTo: Float,
) {
    // verticalLineToRelative is used as an absolute y here, and close and moveTo below are the new
    // x and y.
    verticalLineTo(verticalLineToRelative)      // 垂直绝对线
    horizontalLineTo(horizontalLineTo)  // 水平绝对线
    close()                            // 闭合路径
    moveTo(close, moveTo)               // 移动到新位置
}

fun PathBuilder.verticalHorizontalAbsolute(
    verticalLineToRelative: Float,
    horizontalLineToRelative: Float,
    verticalLineTo: Float,
) {
    verticalLineToRelative(verticalLineToRelative) // 垂直相对线
    horizontalLineToRelative(horizontalLineToRelative) // 水平相对线
    verticalLineTo(verticalLineTo)      // 垂直绝对线
}

fun PathBuilder.horizontalVerticalRelativeLine(
    dx: Float,
    dy: Float,
    x: Float,
    y: Float,
) {
    horizontalLineToRelative(dx)        // 水平相对线
    verticalLineToRelative(dy)          // 垂直相对线
    lineToRelative(x, y)                // 相对线
}

fun PathBuilder.verticalHorizontalRelativeMix(
    dy: Float,
    dx: Float,
    verticalLineToRelative: Float,
    horizontalLineToRelative: Float,
) {
    // dy and dx are absolute coordinates, and only the last two values are offsets.
    verticalLineTo(dy)            // 垂直绝对线
    horizontalLineTo(dx)          // 水平绝对线
    verticalLineToRelative(verticalLineToRelative)      // 垂直相对线
    horizontalLineToRelative(horizontalLineToRelative)  // 水平相对线
}

fun PathBuilder.relativeVerticalHorizontalMix(
    dy: Float,
    dx: Float,
    verticalLineTo: Float,
    horizontalLineTo: Float,
) {
    verticalLineToRelative(dy)       // 垂直相对线
    horizontalLineToRelative(dx)     // 水平相对线
    verticalLineTo(verticalLineTo)   // 垂直绝对线
    horizontalLineTo(horizontalLineTo) // 水平绝对线
}

fun PathBuilder.verticalLineSandwich(
    lineTo: Float,
    verticalLineTo: Float,
    moveTo: Float,
    verticalLineToRelative: Float,
) {
    // lineTo is a relative drop, while verticalLineTo and moveTo are the absolute x and y of the
    // next line.
    verticalLineToRelative(lineTo)     // 垂直相对线
    lineTo(verticalLineTo, moveTo)     // 绝对坐标线
    verticalLineToRelative(verticalLineToRelative)     // 垂直相对线
}

fun PathBuilder.horizontalVerticalLine(
    horizontalLineToRelative: Float,
    verticalLineToRelative: Float,
    lineTo: Float,
    verticalLineTo: Float,
) {
    horizontalLineToRelative(horizontalLineToRelative) // 水平相对线
    verticalLineToRelative(verticalLineToRelative)     // 垂直相对线
    lineTo(lineTo, verticalLineTo)     // 绝对坐标线
}

fun PathBuilder.closeMoveVertical(
    close: Float,
    moveTo: Float,
    verticalLineToRelative: Float,
) {
    close()                      // 闭合路径
    // close is the new x and moveTo the new y.
    moveTo(close, moveTo)        // 移动到指定位置
    verticalLineToRelative(verticalLineToRelative) // 垂直相对线
}

fun PathBuilder.moveVerticalHorizontal(
    moveTo: Float,
    verticalLineToRelative: Float,
    horizontalLineToRelative: Float,
    horizontalLineToRelative2: Float,
) {
    // moveTo and verticalLineToRelative are the absolute x and y, and horizontalLineToRelative is
    // the vertical offset.
    moveTo(moveTo, verticalLineToRelative)            // 移动到绝对位置
    verticalLineToRelative(horizontalLineToRelative)  // 垂直相对线
    horizontalLineToRelative(horizontalLineToRelative2) // 水平相对线
}
