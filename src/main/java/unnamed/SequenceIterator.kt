/*
 * Adapts one iterator class to five sequence operations, picked by the constructor: dropping
 * leading elements, pairing elements with indices, taking a limited count, generating from a seed
 * function, and slicing an index range. The field remaining serves as the drop count, the next
 * index or the take budget, while state and buffer drive the generated and sliced modes. In modes
 * 0, 3 and 4, hasNext advances the underlying iterator. next repeats the same catch-up work, so
 * callers may call next without calling hasNext first.
 */
package unnamed

/**
 * Iterator with five modes: 0 drops the first elements, 1 indexes the elements, 2 takes a limited number of elements,
 * 3 iterates a generated sequence, 4 iterates a sub-sequence.
 */
public class SequenceIterator : Iterator<Any?> {
  public val mode: Int

  public val source: Iterator<Any?>

  /**
   * Mode 0 counts elements still to skip, mode 1 holds the index for the next element, and mode 2
   * holds how many elements may still be returned.
   */
  public var remaining: Int = 0

  // Modes 3 and 4: the sequence iterated
  var sequence: Sequence<*>? = null
  /**
   * Mode 3: -2 before the first element, -1 after one was handed out, 0 exhausted, 1 buffered.
   * Mode 4: count of base elements consumed.
   */
  var state: Int = 0
  var buffer: Any? = null

  public override operator fun hasNext(): Boolean {
    when(mode) {
      0 -> {
      // Skipping is deferred until the first query; with a drop count of 2 over [a, b, c], a and b
      // are consumed here and true is returned for c.
      while (remaining > 0 && source.hasNext()) {
                    source.next() // skip element
                    remaining--
                }
            return source.hasNext()
      }
      1 -> {
      return source.hasNext()
      }
      3 -> {
            if (state < 0) {
                computeNext()
            }
            return state == 1
      }
      4 -> {
            val subSequence = this.sequence as SubSequence<*>
            val baseIterator = this.source
            // With startIndex 1 and endIndex 3 over [a, b, c, d], a is skipped (state 1), then b
            // and c are returned (state 3), after which state equals endIndex and iteration stops.
            while (this.state < subSequence.startIndex && baseIterator.hasNext()) {
                baseIterator.next()
                this.state += 1
            }
            return this.state < subSequence.endIndex && baseIterator.hasNext()
      }
      else -> {
      return remaining > 0 && source.hasNext()
      }
    }
  }

  public override operator fun next(): Any? {
    when(mode) {
      0 -> {
      // Skip the remaining dropped elements first
            while (remaining > 0 && source.hasNext()) {
                source.next() // skip element
                remaining--
            }
            return source.next()
      }
      1 -> {
      val index = remaining
            remaining = index + 1
            // The index only becomes negative after Int overflow, past Int.MAX_VALUE elements.
            if (index < 0) {
                ArrayUtils.throwIndexOverflow()
            }
            return IndexedValue(index, source.next())
      }
      3 -> {
            if (state < 0) {
                computeNext()
            }
            if (state == 0) {
                throw NoSuchElementException()
            }
            val result = this.buffer
            // Marks the buffered element as consumed, so the next computeNext derives the
            // following element from it.
            state = -1
            return result
      }
      4 -> {
            val subSequence = this.sequence as SubSequence<*>
            val baseIterator = this.source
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
      else -> {
      // Mode 2 stops after the take budget runs out, even if the source still has elements.
      if (remaining == 0) throw NoSuchElementException()
            remaining--
            return source.next()
      }
    }
  }

  public constructor(iterator: Iterator<Any?>) {
    mode = 1
    source = iterator
  }

  public constructor(sequence: SequenceWithIndices) {
    mode = 0
    source = sequence.source.iterator()
    remaining = sequence.count
  }

  public constructor(sequence: SequenceWithIndices, marker: Byte) {
    // The marker argument only distinguishes this overload from the drop constructor.
    mode = 2
    remaining = sequence.count
    source = sequence.source.iterator()
  }

  public constructor(sequence: LazySequence<*>) {
    mode = 3
    this.sequence = sequence
    // Unused: the elements come from computeNext
    source = emptyList<Any?>().iterator()
    state = -2
  }

  public constructor(subSequence: SubSequence<*>) {
    mode = 4
    sequence = subSequence
    val baseSequence = subSequence.sequence
    val baseIterator = baseSequence.iterator()
    source = baseIterator
    state = 0
  }

  fun computeNext() {
    val sequence = this.sequence as LazySequence<*>
    // The first element comes from input, and each later one is the operation applied to the
    // previous element; a null result ends the sequence by setting state to 0.
    if (state == -2) {
        this.buffer = sequence.input.invoke()
    } else {
        @Suppress("UNCHECKED_CAST") val operation =
            sequence.operation as Function1<Any, Any?>
        this.buffer = operation.invoke(this.buffer!!)
    }
    state = if (this.buffer != null) 1 else 0
  }
}
