package unnamed

/** A function from one value to another (AdManager kind 12 is the identity). */
interface ValueFunction {
    fun apply(value: Any?): Any?
}
