/*
 * Holds one entry's path, directory flag and metadata. Numeric fields default to -1 and optional
 * ones to null when not given, and extraFields starts empty and mutable.
 */
package unnamed

class FileEntry(
    val canonicalPath: CacheFile,
    val isDirectory: Boolean,
    val comment: String = "",
    val compressedSize: Long = -1,
    val size: Long = -1,
    val crc: Long = -1,
    val compressionMethod: Int = -1,
    val offset: Long = -1,
    val dosTime: Int = -1,
    val dosDate: Int = -1,
    val createdAt: Long? = null,
    val lastModifiedAt: Long? = null,
    val lastAccessedAt: Long? = null,
    val diskNumber: Int? = null,
    val versionNeeded: Int? = null,
    val flags: Int? = null
) {
    val extraFields = ArrayList<Any>()
}
