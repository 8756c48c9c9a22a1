/*
 * Copies the scope's channel into the file, then sets the file length to the count copyTo returns,
 * so older bytes past it are dropped.
 */
package unnamed

import java.io.File
import java.io.RandomAccessFile

class FileTruncator(val file: File) {
    suspend fun truncate(scope: ChannelCoroutineScope) {
        RandomAccessFile(file, "rw").use {
            it.setLength(scope.channel.copyTo(it.channel, Long.MAX_VALUE))
        }
    }
}
