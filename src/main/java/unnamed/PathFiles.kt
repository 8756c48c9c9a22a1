/*
 * Offers a static helper that lists every entry of one directory and closes the directory stream
 * before returning.
 */
package unnamed

import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path

/**
 * 路径工具类
 */
open class PathFiles : PathFilesBase(0) {
    companion object {
        /**
         * 列出目录下的全部条目
         */
        @JvmStatic
        @Throws(IOException::class)
        fun listDirectory(path: Path): List<Path> {
            // The glob * matches every name, and toList reads the stream fully before use closes
            // it.
            return Files.newDirectoryStream(path, "*").use { it.toList() }
        }
    }
}
