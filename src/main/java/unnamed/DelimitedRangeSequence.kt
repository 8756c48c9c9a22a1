package unnamed

/**
 * A [Sequence] that groups elements of the [input] [CharSequence] into groups where some subsequences are delimited.
 *
 * @param input The original character sequence.
 * @param startIndex The index in [input] to start searching for delimited subsequences.
 * @param limit The maximum number of ranges to yield; zero or less means no limit.
 * @param getNextMatch A function that can find the delimited subsequence of characters starting from the passed index.
 */
class DelimitedRangeSequence(
  val input: CharSequence,
  val startIndex: Int,
  val limit: Int,
  val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {

  /**
   * Each call builds a new iterator, so separate iterations do not share progress.
   */
  override fun iterator(): Iterator<IntRange> = DelimitedRangeIterable(this)
}
