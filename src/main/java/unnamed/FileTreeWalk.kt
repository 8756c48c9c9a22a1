/*
 * A lazy Sequence of files under root: each call to iterator() starts a fresh FileTreeIterator
 * over this walk's settings, so the same tree can be walked more than once.
 */
package unnamed

import java.io.File
import java.io.IOException

import kotlin.io.FileWalkDirection

class FileTreeWalk(
    val root: File, val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    val onEnter: ((File)->Boolean)?, val onLeave: ((File)->Unit)?,
    val onFail: ((f: File, e: IOException)->Unit)?, val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {
    override fun iterator(): Iterator<File> {
        return FileTreeIterator(this)
    }

}
