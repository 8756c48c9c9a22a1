package unnamed

class SequenceIterator : Iterator<Any?> {
    // 0: iterates a generated sequence, 1: iterates a sub-sequence
    val type: Int
    val sequence: Sequence<*>
    /**
     * Type 0: -2 before the first element, -1 after one was handed out, 0 exhausted, 1 buffered.
     * Type 1: count of base elements consumed.
     */
    var state: Int
    var buffer: Any? = null

    constructor(sequence: LazySequence<*>) {
        type = 0
        this.sequence = sequence
        state = -2
    }

    constructor(subSequence: SubSequence<*>) {
        type = 1
        sequence = subSequence
        val baseSequence = subSequence.sequence
        val baseIterator = baseSequence.iterator()
        // For type 1, buffer holds the base iterator, not an element.
        buffer = baseIterator
        state = 0
    }

    fun computeNext() {
        val sequence = this.sequence as LazySequence<*>
        // The first element comes from input; each later one is operation applied to the previous,
        // and null ends the sequence.
        if (state == -2) {
            this.buffer = sequence.input.invoke()
        } else {
            @Suppress("UNCHECKED_CAST") val operation =
                sequence.operation as Function1<Any, Any?>
            this.buffer = operation.invoke(this.buffer!!)
        }
        state = if (this.buffer != null) 1 else 0
    }

    override fun hasNext(): Boolean {
        if (this.type == 0) {
            if (state < 0) {
                computeNext()
            }
            return state == 1
        } else {
            val subSequence = this.sequence as SubSequence<*>
            val baseIterator = this.buffer as Iterator<*>
            // Skips base elements until startIndex, then yields while the consumed count is below
            // endIndex.
            while (this.state < subSequence.startIndex && baseIterator.hasNext()) {
                baseIterator.next()
                this.state += 1
            }
            return this.state < subSequence.endIndex && baseIterator.hasNext()
        }
    }

    override fun next(): Any? {
        if (this.type == 0) {
            if (state < 0) {
                computeNext()
            }
            if (state == 0) {
                throw NoSuchElementException()
            }
            val result = this.buffer
            state = -1
            return result
        }
        val subSequence = this.sequence as SubSequence<*>
        val baseIterator = this.buffer as Iterator<*>
        while (this.state < subSequence.startIndex && baseIterator.hasNext()) {
            baseIterator.next()
            this.state += 1
        }
        if (this.state >= subSequence.endIndex) {
            throw NoSuchElementException()
        }
        this.state += 1
        return baseIterator.next()
    }
}
