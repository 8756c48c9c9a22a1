package unnamed

public class CharRange(
    start: Char,
    endInclusive: Char,
) : CharProgression(start, endInclusive), ClosedCharRange {
    override val start: Char get() = first
    override val endInclusive: Char get() = last

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     *
     */
    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal whatever their bounds, which is why they all hash to -1.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    public companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange('\u0001'.code.toChar(), '\u0000'.code.toChar())
    }
}
