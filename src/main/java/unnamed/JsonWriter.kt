/*
 * Writes primitive values and JSON-quoted strings into the BufferWriter held in target, advancing
 * its index. The constructor used decides what target holds, and each method casts it to the type
 * it needs. releaseOrPost reuses target as a Handler and busy as an in-progress marker.
 */
package unnamed

import android.os.Handler

open class JsonWriter : com.moloco.sdk.internal.b {
    /**
     * A BufferWriter, a String or a Handler, depending on use; a method whose cast does not match
     * throws ClassCastException.
     */
    var target: Any? = null
    var busy = false

    constructor()

    constructor(writer: BufferWriter) {
        target = writer
        busy = true
    }

    constructor(
        ownsBuffer: Boolean,
        outputBuffer: String?
    ) {
        target = outputBuffer
        busy = ownsBuffer
    }

    fun clearBusy() {
        busy = false
    }

    fun writeByte(byte: Byte) {
        val buffer = target as BufferWriter
        buffer.append(byte.toLong().toString())
    }

    fun writeChar(ch: Char) {
        val buffer = target as BufferWriter
        // Reserves one slot at the current index before storing the char and moving the index past
        // it.
        buffer.ensureCapacity(buffer.index, 1)
        (buffer.chars as CharArray)[buffer.index++] = ch
    }

    fun writeInt(int: Int) {
        val buffer = target as BufferWriter
        buffer.append(int.toString())
    }

    fun writeLong(long: Long) {
        val buffer = target as BufferWriter
        buffer.append(long.toString())
    }

    fun writeRaw(v: String) {
        val buffer = target as BufferWriter
        buffer.append(v)
    }

    fun writeShort(short: Short) {
        val buffer = target as BufferWriter
        buffer.append(short.toLong().toString())
    }

    fun writeString(value: String) {
        val writer = target as BufferWriter
        // Reserves room for the text plus two quotes, assuming nothing needs escaping; the slow
        // path below grows the buffer as it goes.
        writer.ensureCapacity(writer.index, value.length + 2)
        val buffer = writer.chars as CharArray
        var pos: Int = writer.index
        buffer[pos++] = '\"'
        // pos minus start is the offset in value of the first char needing an escape; for a"b with
        // the quote flagged, the scan stops at offset 1 and the slow loop rewrites from there.
        val start = pos
        var end = value.length
        value.toCharArray(buffer, pos, 0, end)
        end += pos
        while (pos < end) {
            val c = buffer[pos]
            if (c.code < JsonStringBuilder.flags.size && JsonStringBuilder.flags[c.code] != 0.toByte()) {
                // Take the slow approach
                for (i in pos - start until value.length) {
                    // Two slots per char cover any backslash-plus-char escape.
                    writer.ensureCapacity(pos, 2)
                    val ch = value[i]
                    if (ch.code < JsonStringBuilder.flags.size && JsonStringBuilder.flags[ch.code] != 0.toByte()) {
                        val `val` = JsonStringBuilder.flags[ch.code]
                        // Flag 1 takes the full escape text from the escapes table; any other
                        // nonzero flag is the char written after a backslash.
                        if (`val` == 1.toByte()) {
                            // Small escape
                            val s = JsonStringBuilder.escapes[ch.code]!!
                            writer.ensureCapacity(pos, s.length)
                            s.toCharArray(writer.chars as CharArray, pos, 0, s.length)
                            pos += s.length
                            writer.index = pos
                        } else {
                            val chars = writer.chars as CharArray
                            chars[pos] = '\\'
                            chars[pos + 1] = `val`.toInt().toChar()
                            pos += 2
                            writer.index = pos
                        }
                    } else {
                        (writer.chars as CharArray)[pos++] = ch
                    }
                }
                writer.ensureCapacity(pos, 1)
                (writer.chars as CharArray)[pos] = '\"'
                writer.index = pos + 1
                return
            }
            pos++
        }
        // Fast path: no flagged char was found, so the copied text stands and only the closing
        // quote is added.
        buffer[end] = '\"'
        writer.index = end + 1
    }

    /**
     * Recycles the resource right away unless a recycle is already running or
     * [fromIoThread] is set; otherwise posts it to the handler.
     */
    @Synchronized
    fun releaseOrPost(resource: Resource, fromIoThread: Boolean) {
        // @Synchronized is reentrant, so a nested call from recycle() on the same thread sees busy
        // and posts instead of recursing.
        if (!busy && !fromIoThread) {
            busy = true
            resource.recycle()
            busy = false
        } else {
            (target as Handler)
                .obtainMessage(1, resource)
                .sendToTarget()
        }
    }

    /**
     * Both flush and close are no-ops.
     */
    fun flush() {}

    fun close() {
    }
}
