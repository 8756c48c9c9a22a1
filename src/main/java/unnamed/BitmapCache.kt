/*
 * One class with three modes picked by kind, sharing the fields data and size, whose meaning
 * changes with the mode. Kind 2 is a memory cache of weakly held bitmaps: put, get and trimMemory
 * work on a map from key to a list of entries ordered by priority, and removeCollected prunes dead
 * ones. Kind 1 is a growable char buffer: append grows it through ensureCapacity, toString reads
 * it, and recycle hands the array to a shared pool. Kind 0 is a transformation that compresses a
 * bitmap to bytes. Every method casts data to its own mode's type, so it may only be called on an
 * instance of that kind.
 */
package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache.Key
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference

class BitmapCache(val kind: Int) : MemoryCache, BitmapTransformation {
    var data: Any? = null
    var size = 0

    // kind 0: encode settings (format and quality), 1: char buffer, 2: weak bitmap cache
    init {
        when (kind) {
            1 -> {}
            2 -> {
                data = LinkedHashMap<Key, ArrayList<CacheEntry>>()
            }

            else -> {
                data = Bitmap.CompressFormat.JPEG
                size = 100
            }
        }
    }

    // Drops cache entries whose bitmaps have been garbage collected
    fun removeCollected() {
        // In kind 2, size counts get and put calls since the last prune, so it restarts here.
        size = 0
        val iterator = (data as LinkedHashMap<Key, ArrayList<CacheEntry>>).values.iterator()
        while (iterator.hasNext()) {
            val entries = iterator.next()
            // Lists of zero or one entry are dropped whole once their bitmap is gone; an empty
            // list counts as gone.
            if (entries.size <= 1) {
                val first = entries.firstOrNull()
                val bitmap = first?.reference?.get()
                if (bitmap != null) {
                    continue
                }
                iterator.remove()
                continue
            }
            var removed = 0
            val size = entries.size
            // Each removal shifts later entries left, so the position is index minus removed: for
            // [live, dead, dead], index 1 removes entries[1], then index 2 reads entries[1] again
            // and removes it, leaving [live].
            for (index in 0 until size) {
                if (entries[index - removed].reference?.get() == null) {
                    entries.removeAt(index - removed)
                    removed++
                }
            }
            if (entries.isEmpty()) {
                iterator.remove()
            }
        }
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        // Levels below 10 and level 20 leave the cache untouched; every other level prunes.
        if (level < 10 || level == 20) {
        } else {
            removeCollected()
        }
    }

    @Synchronized
    override fun get(key: Key): CacheValue? {
        val list = (data as LinkedHashMap<Key, ArrayList<CacheEntry>>)[key] ?: return null
        var cacheValue: CacheValue? = null
        val size = list.size
        // Lists are kept in descending priority by put, so the first live bitmap found is the
        // highest-priority one still in memory.
        for (index in 0 until size) {
            val bitmap = list[index].reference?.get()
            val found = bitmap?.let { CacheValue(bitmap, list[index].extras) }
            if (found != null) {
                cacheValue = found
                break
            }
        }
        // Post-increment compares the old count: after a reset, ten calls raise it to 10 and the
        // eleventh prunes, which sets it back to 0.
        if (this.size++ >= 10) {
            removeCollected()
        }
        return cacheValue
    }

    fun ensureCapacity(offset: Int, length: Int) {
        val required = length + offset
        var chars = data as CharArray
        // Grows even when the text would fit exactly, and to at least twice offset: offset 10 with
        // length 3 needs 13 but gets 20.
        if (chars.size <= required) {
            chars = chars.copyOf(if (required < offset * 2) offset * 2 else required)
            data = chars
        }
    }

    fun recycle() {
        val pool = ObjectPoolHolder.pool
        val data = this.data as CharArray
        synchronized(pool) {
            val poolSize = pool.value
            // The array joins the pool only if the pool's total char count stays below the
            // configured limit; otherwise it is left for garbage collection.
            if (data.size + poolSize < JsonPoolConfig.poolSize) {
                pool.value = poolSize + data.size
                pool.cache.addLast(data)
            }
        }
    }

    fun append(text: String) {
        val length = text.length
        if (length == 0) {
            return
        }
        ensureCapacity(size, length)
        val chars = data as CharArray
        // Copies the text in at size, the count of chars already used.
        text.toCharArray(chars, size, 0, text.length)
        size += length
    }

    override fun transform(resource: Resource<*>, options: Options): Resource<*> {
        val stream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(
            data as Bitmap.CompressFormat,
            size,
            stream
        )
        // The source resource is recycled once its bytes are encoded, so only the returned byte
        // resource remains usable.
        resource.recycle()
        return ByteArrayResource(stream.toByteArray())
    }

    @Synchronized
    override fun put(key: Key, bitmap: Bitmap, extras: Map<*, *>, priority: Int) {
        val data = data as LinkedHashMap<Key, ArrayList<CacheEntry>>
        val entries = data.getOrPut(key) { ArrayList() }
        val identityHashCode = System.identityHashCode(bitmap)
        val cacheEntry = CacheEntry(
            identityHashCode, WeakReference(bitmap),
            extras, priority
        )
        var index = 0
        val size = entries.size
        while (true) {
            if (index < size) {
                // Walks past entries with higher priority and stops at the first whose priority is
                // equal or lower: with priorities [5, 3, 1], a new entry of priority 3 goes in at
                // index 1, giving [5, 3 new, 3, 1].
                if (priority >= entries[index].priority) {
                    // Only the entry at the stopping position is replaced, and only when it holds
                    // the very same bitmap; the same bitmap stored elsewhere in the list stays
                    // there too.
                    if (entries[index].hash != identityHashCode || entries[index].reference?.get() !== bitmap) {
                        entries.add(index, cacheEntry)
                    } else {
                        entries[index] = cacheEntry
                    }
                } else {
                    index++
                    continue
                }
            } else {
                // Reached when every existing entry has higher priority, or the list is new.
                entries.add(cacheEntry)
            }
            break
        }
        if (this.size++ >= 10) {
            removeCollected()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only the first size chars are used; any chars past them are spare capacity.
            1 -> String(data as CharArray, 0, size)
            else -> super.toString()
        }
    }
}
