/*
 * Byte output stream that hands out its internal array; only the first size() bytes are written
 * data.
 */
package unnamed

import java.io.ByteArrayOutputStream

class ExposedByteArrayStream(
    capacity: Int
) : ByteArrayOutputStream(capacity) {
    fun getBuffer() = buf
}
