/*
 * Base for stores whose subclasses resolve a target file, with root kept for them.
 */
package unnamed

import java.io.File

abstract class RootedFileStore(val root: File) {
    abstract fun resolveFile(): File
}
