package unnamed

open class SequenceFactory : SequenceScopeBase {
    /**
     * Both constructors pass 0 to super, and the Int argument is ignored.
     */
    constructor() : super(0)

    constructor(unused: Int) : super(0)

    companion object {
        /**
         * Creates a sequence that returns all elements from this [Iterator]; it can be iterated only once.
         */
        @JvmStatic
        fun <T> Iterator<T>.asSequence(): Sequence<T> {
            // The iterator can't be rewound, so the wrapper limits the sequence to one pass.
            return ConstrainedOnceSequence(IteratorSource(this, 4))
        }

        /**
         * Creates a sequence whose values are produced by [nextFunction];
         * it ends when [nextFunction] returns `null` and can be iterated only once.
         */
        @JvmStatic
        fun <T : Any> generateSequence(nextFunction: () -> T?): Sequence<T> {
            return ConstrainedOnceSequence(LazySequence(nextFunction, NextValueFunction(nextFunction)))
        }

        /**
         * Creates a sequence starting at [seed], each next value computed by [nextFunction];
         * empty if [seed] is `null`.
         */
        @JvmStatic
        fun <T : Any> generateSequence(
            seed: T?,
            nextFunction: (T) -> T?
        ): Sequence<T> {
            // Unlike the overloads above, this result is not wrapped in ConstrainedOnceSequence.
            return if (seed == null) EmptySequence
            else LazySequence(SeedFunction(seed, 7), nextFunction)
        }
    }
}
