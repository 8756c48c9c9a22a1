/*
 * An abstract base that roots a RootedFileStore at the given directory and adds nothing of its
 * own.
 */
package unnamed

import java.io.File

abstract class RootDirBase(rootDir: File) : RootedFileStore(rootDir)
