/*
 * Idle state that shares the builder's write and read buffers and takes its previous and next
 * states from that builder.
 */
package unnamed

internal class BufferedIdleState(private val initial: BufferBuilder) :
    BufferState2(initial.writeBuffer, initial.readBuffer) {

    override fun previousState(): BufferState2 {
        return initial.child0
    }

    override fun nextState(): BufferState2 {
        return initial.child2
    }

    override fun toString(): String {
        return "IDLE(with buffer)"
    }

}
