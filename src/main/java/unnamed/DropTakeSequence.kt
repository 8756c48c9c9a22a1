package unnamed

// mode 0 drops the first count elements of sequence, mode 1 takes only them
class DropTakeSequence<T>(
    val sequence: Sequence<T>,
    val count: Int,
    val mode: Int
) : Sequence<T>, SequenceWithIndices<T, T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): Sequence<T> =
        if (mode == 0)
            /**
             * A negative sum means count + n overflowed Int. In that case this sequence is wrapped
             * instead of the counts being merged.
             */
            if (count + n < 0) DropTakeSequence(this, n, 0) else DropTakeSequence(sequence, count + n, 0)
        else
            if (n >= count) emptySequence<T>() else SubSequence(sequence, n, count)

    override fun take(n: Int): Sequence<T> =
        if (mode == 0)
            /**
             * Taking n after dropping count yields indices count until count + n.
             */
            if (count + n < 0) DropTakeSequence(this, n, 1) else SubSequence(sequence, count, count + n)
        else
            if (n >= count) this else DropTakeSequence(sequence, n, 1)

    // The byte-tagged constructor builds the take-mode iterator
    override fun iterator(): Iterator<T> = if (mode == 0) TransformIterator(this) else TransformIterator(this, 0.toByte())
}
