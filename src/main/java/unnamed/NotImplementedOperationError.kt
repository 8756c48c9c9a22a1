/*
 * An Error for unimplemented operations, whose second constructor ignores flags.
 */
package unnamed

class NotImplementedOperationError(message: String = "An operation is not implemented.") : Error(message) {
    constructor(message: String, flags: Int) : this(message)
}
