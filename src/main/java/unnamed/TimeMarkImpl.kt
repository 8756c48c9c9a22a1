/*
 * Implements a time mark from a double reading of an AbstractDoubleTimeSource plus a duration
 * offset. Subtraction and equality accept only marks from the same source, and ordering is handed
 * to AppLogger.compareTimeMarks.
 */
package unnamed

import kotlin.time.AbstractDoubleTimeSource

class TimeMarkImpl(
    private val reading: Double,
    private val timeSource: AbstractDoubleTimeSource,
    private val offset: Duration
) : TimeMark {
    override fun elapsedNow(): Duration {
        val elapsed = timeSource.read() - reading
        // no unit is available here, so the conversion cannot succeed
        DurationConversions.toDuration(elapsed, null)
        throw NullPointerException()
    }

    override fun toString(): String {
        throw NullPointerException()
    }

    override fun hashCode(): Int {
        DurationConversions.toDuration(reading, null)
        throw NullPointerException()
    }

    override fun minus(other: TimeMark): Duration {
        // Marks of another implementation, or from another source instance, end in the
        // IllegalArgumentException below.
        if (other is TimeMarkImpl && timeSource == other.timeSource) {
            // Two equal infinite offsets cannot be subtracted from each other, so such marks count
            // as zero apart.
            if (offset == other.offset && offset.isInfinite()) {
                // return any finite value
                return Duration.ZERO
            }
            offset + (-other.offset)
            DurationConversions.toDuration(reading - other.reading, null)
            throw NullPointerException()
        }
        throw IllegalArgumentException("Subtracting or comparing time marks from different time sources is not possible: $this and $other")
    }

    override fun compareTo(other: TimeMark): Int {
        return AppLogger.compareTimeMarks(this, other)
    }

    override fun equals(other: Any?): Boolean {
        if (other is TimeMarkImpl && timeSource == other.timeSource) {
            // Equality rests on minus, so two marks from the same source are equal only when their
            // difference is exactly zero.
            return this.minus(other) == Duration.ZERO
        }
        return false
    }
}
