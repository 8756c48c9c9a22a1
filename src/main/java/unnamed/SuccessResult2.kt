/*
 * Load state that always hands back the painter it was built with; equality, hash and text form
 * all use both the painter and the result.
 */
package unnamed

import androidx.compose.ui.graphics.painter.Painter

/**
 * Successful load state holding the painter and its load result.
 */
class SuccessResult2(
    private val painter: Painter,
    val result: LoadSuccessResult
) : PainterProvider() {
    override fun createPainter() = painter

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult2) return false
        return painter == other.painter &&
            result == other.result
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        // Combines the two fields compared in equals with the usual multiplier of 31, so equal
        // objects get equal hashes.
        result = 31 * result + this.result.hashCode()
        return result
    }

    override fun toString(): String {
        return "Success(painter=${this.painter}, result=$result)"
    }
}
