package unnamed

import android.text.TextUtils
import android.util.LruCache
import com.bumptech.glide.disklrucache.DiskLruCache
import java.io.File
import java.io.IOException
import java.security.MessageDigest

/**
 * The reader's chapter text cache (PolymorphicHolder's chapter-cache kind, taken out of that
 * merged class): texts by chapter id in memory and in a 300 MiB disk cache under
 * cacheDir/read_cache; and the path of a book's downloaded chapter file.
 */
class ChapterCache private constructor() {
    private val memory = LruCache<String, String>(32)

    private fun key(chapterId: String?): String =
        MessageDigest.getInstance("MD5").digest((chapterId ?: "").toByteArray())
            .joinToString("") { "%02x".format(it) }

    private fun openCache(): DiskLruCache? = try {
        DiskLruCache.open(File(AppContextHolder.getContext().cacheDir, "read_cache"), 1, 1, 300L * 1024 * 1024)
    } catch (e: IOException) {
        null
    }

    fun readChapterInfo(chapterId: String?): String? {
        val key = key(chapterId)
        val cached = memory.get(key)
        if (!TextUtils.isEmpty(cached)) return cached
        val cache = openCache() ?: return null
        try {
            val value = cache.get(key)?.getString(0)
            if (TextUtils.isEmpty(value)) return null
            memory.put(key, value)
            return value
        } catch (e: IOException) {
            return null
        } finally {
            cache.close()
        }
    }

    @Synchronized
    fun saveChapterInfo(chapterId: String?, value: String?) {
        val key = key(chapterId)
        memory.put(key, value!!)
        val cache = openCache() ?: return
        try {
            val edit = cache.edit(key) ?: return
            edit.set(0, value)
            edit.commit()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            cache.close()
        }
    }

    companion object {
        private val shared by lazy { ChapterCache() }

        @JvmStatic
        fun getInstance(): ChapterCache = shared

        /** The .wy file of a downloaded chapter: cache root, book id, chapter id; made if missing. */
        @JvmStatic
        fun createCacheFile(bookId: String?, chapterId: String?): File {
            val file = File(ArrayIterators.getCacheRoot() + bookId + File.separator + chapterId + ".wy")
            try {
                if (!file.exists()) {
                    file.parentFile?.mkdirs()
                    file.createNewFile()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return file
        }
    }
}
