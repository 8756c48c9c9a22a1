/*
 * Shared zero-sized instances: an EmptyHolder built with 0 and a zero-capacity ByteBuffer.
 */
package unnamed

import java.nio.ByteBuffer

object EmptyHolders {

    val EMPTY_HOLDER = EmptyHolder(0)

    val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0)
}
