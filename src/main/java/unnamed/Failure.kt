/*
 * Serializable wrapper around a thrown exception; equality, hash and text all follow the wrapped
 * exception.
 */
package unnamed

import java.io.Serializable

class Failure(val exception: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
