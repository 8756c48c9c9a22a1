/*
 * Supplies a File.walk extension that starts a FileTreeWalker in the given direction.
 */
package unnamed

import java.io.File

open class FileWalkHelper : FileWalkBase {
    constructor() : super(0)

    /**
     * mode is ignored, and both constructors pass 0.
     */
    constructor(mode: Int) : super(0)

    companion object {
        @JvmStatic
        fun File.walk(direction: FileWalkDirection): FileTreeWalker {
            return FileTreeWalker(this, direction, null, null, null)
        }
    }
}
