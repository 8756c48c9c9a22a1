/*
 * Serves either as a page-selection listener for a recommendation carousel or as a two-level
 * chapter text cache, depending on kind. As a cache, secondary holds an in-memory LruCache and
 * primary holds a DiskLruCache. Chapter reads and writes key by the md5 hex of the chapter id and
 * check or update memory first. They then reopen the disk cache, use entry index 0, and close it
 * in finally. getInstance lazily builds a kind-0 singleton, and createCacheFile creates a ".wy"
 * file under the cache root.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import android.util.LruCache
import com.bumptech.glide.disklrucache.DiskLruCache
import com.zenvovia.happy.look.database.AppDatabase
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Behaviour is selected by kind; primary and secondary hold the state used by that kind. The kinds
// that call library internals or read members of another version stand in PolymorphicHolderLibraryParts.
@Suppress("UNCHECKED_CAST")
class PolymorphicHolder : RecommendPageSelectedListener {
    /**
     * Set once by every constructor. onPageSelected and the chapter methods cast primary and
     * secondary to fixed types and fail at the cast if the fields hold anything else.
     */
    @JvmField
    val kind: Int
    @JvmField
    var secondary: Any? = null
    @JvmField
    var primary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kinds 1 and 29 leave both fields null here. Kind 1's lock (ag1) and kind 29's toString,
            // which reads them as Endpoint values, stand in PolymorphicHolderLibraryParts.
            1, 29 -> return
            else -> {
                // Leaves the disk cache open in primary; the returned value is not kept here.
                openCache()
                // LruCache counts entries, not bytes, unless sizeOf is overridden. Here sizeOf counts
                // two bytes per character, so a 256 MiB heap gives 268435456 / 8 = 33554432 bytes.
                val i1 = Runtime.getRuntime().maxMemory()
                this.secondary = object : LruCache<String, String>((i1 / 8).toInt()) {
                    override fun sizeOf(key: String, value: String): Int = value.length * 2
                }
            }
        }
    }

    /**
     * Stores both values as given, with no cache setup.
     */
    constructor(kind: Int, secondaryValue: Any?, primaryValue: Any?) {
        this.kind = kind
        secondary = secondaryValue
        primary = primaryValue
    }

    /**
     * Same as the three-argument form with the order of the values swapped; flag is not read.
     */
    constructor(kind: Int, primaryValue: Any?, flag: Boolean, secondaryValue: Any?) {
        this.kind = kind
        primary = primaryValue
        secondary = secondaryValue
    }

    override suspend fun onPageSelected(position: Int, holder: EpisodeHolderRef) {
        // Kind 26: the continue-watching carousel came to rest (primary the dialog, secondary its
        // binding). Cancellation propagates; any other exception while switching pages is logged and swallowed.
        val dialog = primary as ContinueWatchingAdapter
        try {
            dialog.currentPage = position
            // A position past the list returns here with currentPage already updated and the title
            // and playback left as they were.
            val recommendDrama = dialog.mRecommendTopNList.getOrNull(position) ?: return
            val binding = secondary as RecommendItemBinding
            binding.tvRecommendDramaTitle.text = recommendDrama.dramaTitle
            // The holder's view is bound to the player before the item plays; with a null binding,
            // only playback starts.
            holder.binding?.let { PlaybackFlows.getDefaultInstance().bindItemView(it) }
            PlaybackFlows.getDefaultInstance().playItem(recommendDrama.toPlayMediaItem())
            // Read once per drama; the favourite button keeps the cached value current.
            val isFavorite = dialog.cacheMap[recommendDrama.dramaId] ?: withContext(Dispatchers.IO) {
                AppDatabase.getInstance(AppContextHolder.getContext()).cacheDao().getCollect(recommendDrama.dramaId) != null
            }
            dialog.cacheMap[recommendDrama.dramaId] = isFavorite
            ContinueWatchingAdapter.updateFavoriteState(dialog, binding, isFavorite)
            dialog.pagerHelper?.invoke(recommendDrama)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.d("RecommendDramaDialog", "toggleSurfaceView: $e")
        }
    }

    @Synchronized
    fun readChapterInfo(chapterId: String?): String? {
        val albumId = AppUtils.md5Hex(chapterId)
        val memoryCache = secondary as LruCache<String, String>
        val cachedInfo = memoryCache.get(albumId)
        // A memory value is used only if it is non-empty and differs from the hash key itself; a
        // stored value equal to that key falls through to disk.
        if (!TextUtils.isEmpty(cachedInfo) && albumId != cachedInfo)
            return cachedInfo
        try {
            // openCache first closes any open disk cache, so every read reopens the directory.
            val cache = openCache() ?: return null
            // In the Glide disk cache, getString on an editor returns the last committed value for
            // that index, or null if none has been committed.
            val entry = cache.edit(albumId)
            if (entry == null) {
                return null
            } else {
                val value = entry.getString(0)
                if (TextUtils.isEmpty(value)) {
                    return null
                }
                // Promoted to memory so the next read of this chapter skips the disk.
                memoryCache.put(albumId, value)
                return value
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            // Runs on every return path, including the early nulls, so the disk cache is closed
            // after each read.
            closeCache()
        }
    }

    @Synchronized
    fun saveChapterInfo(chapterId: String?, value: String?) {
        val albumId = AppUtils.md5Hex(chapterId)
        Log.d("BookManager", "saveChapterInfo  save:$albumId")
        (secondary as LruCache<String, String>).put(albumId, value!!)
        // If the directory cannot be opened, the value lives only in memory.
        val cache = openCache() ?: return
        try {
            val edit = cache.edit(albumId)
            if (edit != null) {
                try {
                    edit.set(0, value)
                    edit.commit()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    // Discards a half-written entry when set or commit threw; after a successful
                    // commit it does nothing.
                    edit.abortUnlessCommitted()
                    closeCache()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The second close is harmless, because the first one cleared primary.
            closeCache()
        }
    }

    fun closeCache() {
        val cache = primary as DiskLruCache?
        if (cache != null) {
            try {
                cache.close()
                // primary is cleared only after a successful close; if close throws, the old
                // reference stays.
                primary = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun openCache(): DiskLruCache? {
        return try {
            closeCache()
            // App version 1, one value per entry, and a 314572800-byte (300 MiB) size limit.
            val cache = DiskLruCache.open(
                File(AppContextHolder.getContext().cacheDir.toString() + File.separator + "read_cache"),
                1, 1, 300L * 1024 * 1024
            )
            primary = cache
            cache
        } catch (e: IOException) {
            null
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: PolymorphicHolder? = null

        @JvmStatic
        fun getInstance(): PolymorphicHolder {
            // Double-checked locking; the volatile field makes the built instance visible to other
            // threads.
            if (instance == null) {
                synchronized(PolymorphicHolder::class.java) {
                    if (instance == null) {
                        instance = PolymorphicHolder(0)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun createCacheFile(fileName: String?, s: String?): File {
            // Parts are joined as given, so fileName "a" and s "b" give the root followed by
            // "a/b.wy".
            val file = ArrayIterators.getCacheRoot() + fileName + File.separator + s + ".wy"
            return synchronized(Logger::class.java) {
                val file2 = File(file)
                try {
                    if (!file2.exists()) {
                        val fileParent = file2.parent
                        val file2Parent = File(fileParent)
                        if (!file2Parent.exists()) {
                            file2Parent.mkdirs()
                        }
                        file2.createNewFile()
                    }
                } catch (e: IOException) {
                    // The File is still returned after an IOException, even if it was not created.
                    e.printStackTrace()
                }
                file2
            }
        }

    }
}
