/*
 * Sets up the starting state over a fresh ByteBuffer, with CapacityTracker given capacity minus
 * initialPosition (8 by default). Reads and writes use separate duplicates, so their positions
 * move independently. The three ChildState objects and the LengthWriter all refer back to this
 * instance.
 */
package unnamed

import java.nio.ByteBuffer

class BufferBuilder @JvmOverloads constructor(buffer: ByteBuffer, initialPosition: Int = 8) :
    BufferState2(
        buffer,
        CapacityTracker(buffer.capacity() - initialPosition)
    ){

    init {
        require(buffer.position() == 0) { "Failed requirement." }
        require(buffer.limit() == buffer.capacity()) { "Failed requirement." }
    }

    override val writeBuffer: java.nio.ByteBuffer = buffer.duplicate()

    override val readBuffer: java.nio.ByteBuffer = buffer.duplicate()

    val lengthWriter: LengthWriter = LengthWriter(this)

    override val child0: ChildState = ChildState(this, 0)

    override val child2: ChildState = ChildState(this, 2)

    val child1: ChildState = ChildState(this, 1)

    override fun toString(): String =
        "Initial"
}
