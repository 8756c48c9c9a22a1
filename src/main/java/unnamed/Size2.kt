/*
 * Pairs a width and a height of type AppLogger with value equality, and EMPTY uses EmptyDimension
 * on both sides.
 */
package unnamed

public class Size(
    @JvmField public val width: AppLogger,
    @JvmField public val height: AppLogger
) {
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other !is Size) {
            return false
        }
        if (!(this.width == other.width)) {
            return false
        }
        if (!(this.height == other.height)) {
            return false
        }
        return true
    }

    override fun hashCode(): kotlin.Int {
        // Equal to 31 × width hash + height hash, so two Sizes that equals accepts always share a
        // hash.
        return height.hashCode() + (width.hashCode() * 31)
    }

    override fun toString(): String {
        return "Size(width=" + width + ", height=" + height + ")"
    }

    public companion object {
        @JvmField
        public val EMPTY: Size = Size(EmptyDimension, EmptyDimension)
    }
}
