/*
 * Extensions that run a CharsetEncoder into a BufferChunk's writable range, from start to end, and
 * advance the chunk by the bytes written. encodeRange encodes part of a string with endOfInput
 * false, so it can be called again over new chunks. encodeInto passes no chars with endOfInput
 * true, so the encoder emits its final output. Malformed or unmappable results become exceptions.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.nio.charset.CoderResult
import java.nio.charset.MalformedInputException

internal val EMPTY_CHAR_BUFFER: CharBuffer = CharBuffer.allocate(0)
internal val EMPTY_BYTE_BUFFER: ByteBuffer = ByteBuffer.allocate(0)


internal fun CharsetEncoder.encodeInto(dst: BufferChunk): Boolean {
    val bufferSize = dst.end - dst.start
    // The slice begins at start, so after encoding its position equals the number of bytes
    // written.
    val buffer = dst.data.slice(dst.start, bufferSize)
    val result = encode(EMPTY_CHAR_BUFFER, buffer, true)
    if (result.isMalformed || result.isUnmappable) result.throwIfError()
    // Returns true on underflow, meaning all pending output fit. Returns false on overflow,
    // meaning the chunk ran out of room.
    val full = result.isUnderflow
    // The encoder may move the position but must keep the limit, or the advance below would be
    // wrong.
    check(buffer.limit() == bufferSize) { "Buffer's limit change is not allowed" }
    dst.advance(buffer.position())

    return full
}

internal fun CharsetEncoder.encodeRange(
    input: String,
    startIndex: Int,
    endIndex: Int,
    dst: BufferChunk
): Int {
    val inputBuffer = CharBuffer.wrap(input, startIndex, endIndex)
    val initialRemaining = inputBuffer.remaining()

    val bufferSize = dst.end - dst.start
    val buffer = dst.data.slice(dst.start, bufferSize)
    val result = encode(inputBuffer, buffer, false)

    if (result.isMalformed || result.isUnmappable) result.throwIfError()
    check(buffer.limit() == bufferSize) { "Buffer's limit change is not allowed" }

    dst.advance(buffer.position())

    // Returns the number of chars consumed. For range 2..10 with 3 chars left unencoded,
    // initialRemaining is 8, so it returns 8 - 3 = 5.
    return initialRemaining - inputBuffer.remaining()
}

internal fun Charset.charsetName() = name()

/**
 * Only MalformedInputException is rewrapped into ktor's type, with a fallback message. Unmappable
 * and other coder errors propagate unchanged.
 */
internal fun CoderResult.throwIfError() {
    try {
        throwException()
    } catch (t: MalformedInputException) {
        throw io.ktor.utils.io.charsets.MalformedInputException(t.message ?: "Failed to decode bytes")
    }
}
