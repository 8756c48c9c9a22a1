/*
 * A lazy view of sequence limited to positions startIndex up to, but not including, endIndex. a(n)
 * drops and b(n) takes, each narrowing the bounds and not copying elements. The init block checks
 * that 0 <= startIndex <= endIndex.
 */
package unnamed

class w43<T>(
    val sequence: Sequence<T>,
    val startIndex: Int,
    val endIndex: Int
) : Sequence<T>, md0<T> {

    override fun a(n: Int): Sequence<T> {
        // With bounds 2 to 5 the length is 3, so a(1) gives bounds 3 to 5 and a(3) returns cg0.a.
        if (n >= this.endIndex - this.startIndex) {
            return cg0.a
        }
        return w43(this.sequence, this.startIndex + n, this.endIndex)
    }

    override fun b(n: Int): Sequence<T> {
        // With bounds 2 to 5, b(2) gives bounds 2 to 4, while b(3) or more returns the same view.
        if (n >= this.endIndex - this.startIndex) {
            return this
        }
        return w43(this.sequence, this.startIndex, this.startIndex + n)
    }

    init {
        if (!(this.startIndex >= 0)) {
            throw IllegalArgumentException(StringFormatter.concat(
                this.startIndex,
                "startIndex should be non-negative, but is "
            ).toString())
        }
        if (!(this.endIndex >= 0)) {
            throw IllegalArgumentException(StringFormatter.concat(
                this.endIndex,
                "endIndex should be non-negative, but is "
            ).toString())
        }
        if (this.endIndex >= this.startIndex) {
            return
        }
        throw IllegalArgumentException(TextJoiner.join(
            this.endIndex,
            this.startIndex,
            "endIndex should be not less than startIndex, but was ",
            " < "
        ).toString())
    }

    override fun iterator(): Iterator<T> {
        // Iteration is handled by SequenceIterator using this view's bounds.
        return SequenceIterator(this)
    }
}
