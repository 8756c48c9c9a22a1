/*
 * An IllegalArgumentException subtype that carries only a message string.
 */
package unnamed

class ArgumentMessageException(msg: String) : IllegalArgumentException(msg)
