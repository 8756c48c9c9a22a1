/*
 * Picks which buffers and successor states of the parent BufferBuilder0 apply, based on kind. Kind
 * 0 is reading, 1 is reading plus writing, and 2 or any other value is writing. Each override
 * returns the parent's member for the kinds it lists and falls back to BufferState2's default
 * otherwise, so the when branches act as a small state table.
 */
package unnamed

import java.nio.ByteBuffer

internal class BufferState(
    private val initial: BufferBuilder0,
    private val kind: Int
) : BufferState2(initial.baseIndentLevel, initial.initialLevels) {
    /**
     * Kind 2 has no read buffer of its own and uses BufferState2's default.
     */
    override fun getReadBuffer(): ByteBuffer =
        when (kind) {
            0 ->
                initial.readBuffer
            1 ->
                initial.readBuffer
            else ->
                super.getReadBuffer()
        }

    override fun getWriteBuffer(): ByteBuffer =
        when (kind) {
            1 ->
                initial.writeBuffer
            2 ->
                initial.writeBuffer
            else ->
                super.getWriteBuffer()
        }

    override val nextOnRead: BufferState2 get() =
        when (kind) {
            0 ->
                initial.lengthWriter
            1 ->
                initial.child2
            else ->
                super.nextOnRead
        }

    override val readWriteSuccessor: BufferState2 get() =
        when (kind) {
            2 ->
                initial.child1
            else ->
                super.readWriteSuccessor
        }

    override val readSuccessor: BufferState2 get() =
        when (kind) {
            0 ->
                initial.child1
            else ->
                super.readSuccessor
        }

    override val nextOnWrite: BufferState2 get() =
        when (kind) {
            1 ->
                initial.child0
            2 ->
                initial.lengthWriter
            else ->
                super.nextOnWrite
        }

    /**
     * Any kind other than 0 or 1 prints Writing, although only kind 2 has writing overrides above.
     */
    override fun toString(): String =
        when (kind) {
            0 ->
                "Reading"
            1 ->
                "Reading+Writing"
            else ->
                "Writing"
        }
}
