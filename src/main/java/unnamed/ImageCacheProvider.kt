/*
 * Builds the image loader's caches when invoked. Kind 0 returns a new MemoryCacheHolder on every
 * call, made of a weak part and a strong part sized from the app's memory class. Any other kind
 * returns the single disk cache kept in AdManager.diskCache, which is created at most once under
 * AdManager.lock, so concurrent callers get the same instance.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

import androidx.core.content.ContextCompat

import kotlinx.coroutines.Dispatchers

public class ImageCacheProvider(
    @JvmField val owner: ImageLoaderSettings,
    @JvmField val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        if (kind != 0) {
            val lock = AdManager.lock
            val context = owner.context as Context
            var diskCache: DiskCache?
            synchronized(lock) {
                diskCache = AdManager.diskCache
                if (diskCache == null) {
                    val builder = DiskCacheBuilder()
                    builder.fileSystem = DiskFileSystem.SYSTEM
                    // The size is given as the fraction 0.02, held between 10485760 bytes (10 MiB)
                    // and 262144000 bytes (250 MiB).
                    builder.maxSizePercent = 0.02
                    builder.minimumMaxSizeBytes = 10485760L
                    builder.maximumMaxSizeBytes = 262144000L
                    builder.cleanupDispatcher = Dispatchers.IO
                    val cacheDir = context.cacheDir
                    // The cache directory must exist before the image_cache folder is resolved
                    // under it.
                    cacheDir.mkdirs()
                    val directory = FileUtils.resolve(cacheDir, "image_cache")
                    builder.directory = PathConverter.fromFile(directory)
                    diskCache = builder.build()
                    AdManager.diskCache = diskCache
                }
            }
            return diskCache
        } else {
            val context = owner.context as Context
            val options = MemoryCacheOptions(context)
            val weakCache: WeakMemoryCache = if (options.weakReferencesEnabled) {
                RealWeakMemoryCache(2)
            } else {
                AppHelper(9)
            }
            // With strong references off, or with a computed size of 0 or less, the strong part is
            // AdEventRelay(weakCache, 17) instead of a SizedMemoryCache.
            val strongCache: StrongMemoryCache = if (options.strongReferencesEnabled) {
                val percent = options.maxSizePercent
                val size: Int
                if (percent > 0.0) {
                    var memoryClass = 256
                    try {
                        val service = ContextCompat.getSystemService(context, ActivityManager::class.java)
                        val manager = service!!
                        // Reads largeMemoryClass when bit 0x100000 of the app flags is set,
                        // memoryClass otherwise; a missing service makes !! throw, and the catch
                        // keeps 256.
                        if ((context.applicationInfo.flags and 0x100000) != 0) {
                            memoryClass = manager.largeMemoryClass
                        } else {
                            memoryClass = manager.memoryClass
                        }
                    } catch (e: Exception) {
                        // keeps the default memory class
                    }

                    val unit = 1024.0
                    // The memory class is in MiB, so for example 0.2 × 256 × 1024 × 1024 truncates
                    // to 53687091 bytes.
                    size = (percent * memoryClass * unit * unit).toInt()
                } else {
                    size = 0
                }
                if (size > 0) {
                    SizedMemoryCache(size, weakCache)
                } else {
                    AdEventRelay(weakCache, 17)
                }
            } else {
                AdEventRelay(weakCache, 17)
            }
            return MemoryCacheHolder(strongCache, weakCache)
        }
    }
}
