package unnamed

/**
 * Iterator with three modes: 0 drops the first elements, 1 indexes the elements, 2 takes a limited number of elements.
 */
public class SequenceIterator : Iterator<Any?> {
  public val mode: Int

  public val source: Iterator<Any?>

  public var remaining: Int = 0

  public override operator fun hasNext(): Boolean {
    when(mode) {
      0 -> {
      // Dropping happens lazily on the first hasNext or next call. After that, remaining stays 0
      // and this loop is skipped.
      while (remaining > 0 && source.hasNext()) {
                    source.next() // skip element
                    remaining--
                }
            return source.hasNext()
      }
      1 -> {
      return source.hasNext()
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
            // Throws from the source when too few elements remained after the drop.
            return source.next()
      }
      1 -> {
      val index = remaining
            remaining = index + 1
            // remaining wraps to a negative number after Int.MAX_VALUE indices, so such an index
            // is rejected instead of emitted.
            if (index < 0) {
                ArrayUtils.throwIndexOverflow()
            }
            return IndexedValue(index, source.next())
      }
      else -> {
      // The take limit ends iteration even when the source still has elements.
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

  /**
   * marker is never read. It only selects the take mode over the drop constructor.
   */
  public constructor(sequence: SequenceWithIndices, marker: Byte) {
    mode = 2
    remaining = sequence.count
    source = sequence.source.iterator()
  }
}
