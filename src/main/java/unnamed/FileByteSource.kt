/*
 * Reads, writes, sizes, syncs and closes a file through either a RandomAccessFile or a
 * FileChannel, chosen by constructor. The constructor sets mode to 0 or 1, and each public
 * override dispatches on mode to a matching private method that casts file to that type. The
 * private methods are synchronized on this instance, so a seek or position change and the read or
 * write after it are not interleaved with another thread's call.
 */
package unnamed

import java.io.Closeable
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

class FileByteSource : ByteSource {

    /**
     * 0 means file is a RandomAccessFile and any other value a FileChannel; every cast below
     * depends on this pairing.
     */
    val mode: Int
    val file: Closeable

    constructor(readWrite: Boolean, randomAccessFile: RandomAccessFile) : super(readWrite) {
        mode = 0
        this.file = randomAccessFile
    }

    constructor(readWrite: Boolean, fileChannel: FileChannel) : super(readWrite) {
        mode = 1
        this.file = fileChannel
    }

    @Synchronized
    private fun closeRandomAccess() {
        (this.file as RandomAccessFile).close()
    }

    @Synchronized
    private fun closeChannel() {
        (this.file as FileChannel).close()
    }

    @Synchronized
    private fun syncFd() {
        (this.file as RandomAccessFile).fd.sync()
    }

    /**
     * force(true) flushes both content and metadata, the channel counterpart of syncing the file
     * descriptor.
     */
    @Synchronized
    private fun forceChannel() {
        (this.file as FileChannel).force(true)
    }

    @Synchronized
    private fun readRandomAccess(offset: Int, length: Int, position: Long, array: ByteArray): Int {
        val file = this.file as RandomAccessFile
        file.seek(position)
        var total = 0
        // Loops until length bytes are counted; end of file returns -1 only if nothing was read
        // yet, otherwise the partial count.
        while (total < length) {
            val result = file.read(array, offset, length - total)
            if (result != -1) {
                total += result
            } else if (total == 0) {
                return -1
            } else {
                break
            }
        }
        return total
    }

    @Synchronized
    private fun readChannel(offset: Int, length: Int, position: Long, array: ByteArray): Int {
        val file = this.file as FileChannel
        file.position(position)
        // The wrapped buffer advances its own position on each read, so successive reads fill
        // array from offset onward; for example, length 10 with 4 bytes left after position
        // returns 4.
        val buffer = ByteBuffer.wrap(array, offset, length)
        var total = 0
        while (total < length) {
            val result = file.read(buffer)
            if (result != -1) {
                total += result
            } else if (total == 0) {
                return -1
            } else {
                break
            }
        }
        return total
    }

    @Synchronized
    private fun sizeRandomAccess(): Long {
        return (this.file as RandomAccessFile).length()
    }

    @Synchronized
    private fun sizeChannel(): Long {
        return (this.file as FileChannel).size()
    }

    @Synchronized
    private fun writeRandomAccess(offset: Int, length: Int, position: Long, array: ByteArray) {
        val randomAccessFile = (this.file as RandomAccessFile)
        randomAccessFile.seek(position)
        val bytes = array
        randomAccessFile.write(bytes, offset, length)
    }

    @Synchronized
    private fun writeChannel(offset: Int, length: Int, position: Long, array: ByteArray) {
        val channel = (this.file as FileChannel)
        channel.position(position)
        channel.write(ByteBuffer.wrap(array, offset, length))
    }

    override fun closeSource() {
        when (mode) {
            0 -> closeRandomAccess()
            else -> closeChannel()
        }
    }

    override fun syncSource() {
        when (mode) {
            0 -> syncFd()
            else -> forceChannel()
        }
    }

    override fun readAt(position: Long, array: ByteArray, offset: Int, length: Int): Int {
        return when (mode) {
            0 -> readRandomAccess(offset, length, position, array)
            else -> readChannel(offset, length, position, array)
        }
    }

    override fun size(): Long {
        return when (mode) {
            0 -> sizeRandomAccess()
            else -> sizeChannel()
        }
    }

    /**
     * Writes land at the absolute position given, not the current file pointer, because each path
     * seeks first.
     */
    override fun writeAt(position: Long, array: ByteArray, offset: Int, length: Int) {
        when (mode) {
            0 -> writeRandomAccess(offset, length, position, array)
            else -> writeChannel(offset, length, position, array)
        }
    }
}
