/*
 * Queues media specs and hands them one at a time to HlsDownloadService as HLS download requests.
 * The downloads fill a SimpleCache on disk, which the players' CacheDataSource factory also reads.
 * addToFront filters a spec through a one-second throttle, then completedUrls, then cacheList,
 * then appends it and calls startNextCache. startNextCache takes the head of cacheList, sends it
 * through startDownload and records its mediaKey. The caching flag gates startNextCache, and
 * queued specs wait while it is true.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import androidx.media3.common.MimeTypes
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import com.zenvovia.happy.look.ui.media3play.HlsDownloadService
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

object CacheController {

    /**
     * Holds the mediaKey of each spec as soon as startNextCache has sent its request, before the
     * download finishes; addToFront rejects keys found here.
     */
    val completedUrls = ArrayList<Any?>()
    var caching = false
    val cachingEnabled: Boolean = true
    val cacheList = CopyOnWriteArrayList<MediaSpec>()

    var downloadManager: DownloadManager? = null
    var lastAddTime = 0L

    /** The episodes' disk cache: the players read through it and HlsDownloadService fills it. */
    @JvmField
    val simpleCache = AppContextHolder.getContext().let {
        // NoOpCacheEvictor never evicts, so cached segments stay on disk until removed some other
        // way.
        SimpleCache(File(it.cacheDir, "media_cache"), NoOpCacheEvictor(), StandaloneDatabaseProvider(it))
    }

    /**
     * Reads are served from simpleCache, and misses are fetched over HTTP by
     * DefaultHttpDataSource.
     */
    val cacheDataSourceFactory: CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(simpleCache)
        .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())


    fun addToFront(mediaSpec: MediaSpec) {
        if (TextUtils.isEmpty(mediaSpec.mediaUrls)) {
            Logger.log("CacheController", "addCacheMediaAtFrontOfQueue mediaUrls is empty")
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Calls within 1000 ms of the last accepted one are dropped silently. If a call is
        // accepted at 5000, a call at 5800 returns here, and one at 6000 passes because 1000 is
        // not below 1000.
        if (currentTimeMillis - lastAddTime < 1000){
         return
        }
        Logger.log("CacheController", "addCacheMediaAtFrontOfQueue start")
        // The timestamp is set before the duplicate checks, so a rejected duplicate still starts a
        // new one-second window.
        this.lastAddTime = currentTimeMillis
        val containsCache = completedUrls.contains(mediaSpec.mediaKey)
        if (containsCache) {
            Logger.log("CacheController", "addCacheMediaAtFrontOfQueue: has completed")
            return
        }
        val contains = cacheList.contains(mediaSpec)
        if (contains) {
            Logger.log("CacheController", "addCacheMediaAtFrontOfQueue: cacheList has contains")
            return
        }

        cacheList.add(mediaSpec)
        startNextCache()
    }



    fun startDownload(mediaSpec: MediaSpec) {

        // mediaUrls is a path appended to the host base, and the resulting URL serves as both the
        // download id and its URI.
        val playUrl = BackendHost.url("https://api.media-host.example/") + mediaSpec.mediaUrls
        val downloadRequest = DownloadRequest.Builder(playUrl, Uri.parse(playUrl))
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .build()

        DownloadService.sendAddDownload(
            AppContextHolder.getContext(),
            HlsDownloadService::class.java,
            downloadRequest,
            false
        )
    }

    fun startNextCache() {
        try {
            if (cacheList.isEmpty()) {
                Logger.log("CacheController", "start: cacheList is empty")
                return
            }
            if (caching) {
                Logger.log("CacheController", "start() called  caching...")
                return
            }
            if (!cachingEnabled) {
                Logger.log("CacheController", "canCache called  false")
                return
            }

            caching = true
            val mediaSpec = cacheList[0]
            cacheList.remove(mediaSpec)
            startDownload(mediaSpec)
            completedUrls.add(mediaSpec.mediaKey)
            Logger.log("CacheController", "end : cacheList size   " + cacheList.size)

        } catch (enter: Exception) {
            Logger.log("CacheController", "start: $enter");
        }
    }
}
