/*
 * A node in a circular doubly linked list of byte blocks, each holding a readable window data[pos
 * until limit]. The default constructor gives the segment its own 8192-byte array. sharedCopy
 * hands out non-owning views over the same array and marks the source shared. writeTo moves bytes
 * from this segment's window into a sink's, compacting the sink first when its tail lacks room.
 */
package unnamed

internal class Segment {

    var next: Segment? = null
    var prev: Segment? = null

    val data: ByteArray
    var pos: Int = 0
    var limit: Int = 0
    val owner: Boolean
    var shared: Boolean

    constructor() {
        data = ByteArray(8192)
        owner = true
        shared = false
    }

    constructor(
        data: ByteArray,
        pos: Int,
        limit: Int,
        shared: Boolean,
        owner: Boolean
    ) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }


    /**
     * Returns the next segment in the chain, or `null` if the caller is the only segment.
     */
    fun remove(): Segment? =
            this.next.let { result ->
                this.prev!!.next = this.next
                this.next!!.prev = this.prev
                this.next = null
                this.prev = null
                // result is the old next. It is this only when the segment was linked to itself,
                // so removing a lone segment yields null.
                if (result === this) null else result
            }


    /**
     * Appends `segment` after this segment in the chain.
     */
    fun push(segment: Segment): Unit {
        segment.prev = this
        segment.next = this.next
        // The segment must already be linked into a ring, since next!! requires a neighbour.
        this@Segment.next!!.prev = segment
        this@Segment.next = segment
    }

    /**
     * Marks this segment as shared and returns a new, non-owning segment over the same bytes.
     */
    fun sharedCopy(): Segment {
        shared = true
        return Segment(data, pos, limit, true, false)
    }

    fun writeTo(sink: Segment, byteCount: Int): Unit {
        if (!sink.owner) throw IllegalStateException("only owner can write")

        // Example: a sink with pos 100, limit 8000 and byteCount 300 gives 8300, which exceeds
        // 8192. Even after compaction, 8300 - 100 = 8200 still exceeds 8192, so it throws. With
        // pos 200, the 7800 readable bytes shift to index 0 and the write proceeds.
        if (sink.limit + byteCount > 8192) {
            // A shared sink's array is also referenced by other segments, so its bytes must not be
            // moved.
            if (sink.shared) throw IllegalArgumentException()
            if (sink.limit + byteCount - sink.pos > 8192) throw IllegalArgumentException()

            sink.data.copyInto(
                    destination = sink.data,
                    destinationOffset = 0,
                    startIndex = sink.pos,
                    endIndex = sink.limit
            )

            sink.limit -= sink.pos
            sink.pos = 0
        }

        data.copyInto(
                destination = sink.data,
                destinationOffset = sink.limit,
                startIndex = pos,
                endIndex = pos + byteCount
        )

        sink.limit += byteCount
        pos += byteCount
    }
}
