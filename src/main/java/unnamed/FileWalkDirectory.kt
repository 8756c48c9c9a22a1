/*
 * One directory's step in a file-tree walk, where each resolveFile call yields the next file and
 * null ends the walk. The first call consults onEnter and lists the directory, reporting a failed
 * listing to onFail. Later calls return the children in order, then the directory itself, and
 * finally call onLeave.
 */
package unnamed

import java.io.File
import kotlin.io.AccessDeniedException

class FileWalkDirectory(val walker: FileTreeIterator, rootDir: File) : DirectoryWalkState(rootDir) {

    var visitedRoot: Boolean = false

    var children: Array<File>? = null

    var childIndex: Int = 0

    var listingFailed: Boolean = false

    public override fun resolveFile(): File? {
        if (!this.listingFailed && this.children == null) {
            // A missing onEnter callback counts as permission to enter. An explicit false returns
            // null before anything is listed.
            if (this.walker.config.onEnter?.invoke(this.root) != false) {
                val result = this.root.listFiles()
                this.children = result
                if (result == null) {
                    this.walker.config.onFail?.invoke(this.root, AccessDeniedException(this.root, null, "Cannot list files in a directory"))
                    // Recorded so that later calls skip listing. With children null, the walk goes
                    // straight to returning the root.
                    this.listingFailed = true
                }
            } else {
                return null
            }
        }
        val currentChildren = this.children
        if (currentChildren != null && this.childIndex < currentChildren.size) {
            val currentIndex = this.childIndex
            this.childIndex = currentIndex + 1
            return currentChildren[currentIndex]
        }
        // The root comes after all its children, so with children a and b the results are a, b,
        // root, then null.
        if (!this.visitedRoot) {
            this.visitedRoot = true
            return this.root
        }
        this.walker.config.onLeave?.invoke(this.root)
        return null
    }
}
