package com.zenvovia.happy.look.ui.media3play

import android.app.Notification
import androidx.core.app.NotificationCompat
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import java.util.concurrent.Executors
import unnamed.CacheController

/**
 * Downloads CacheController's queued episodes into its cache, one at a time, in the background (no
 * foreground notification); when one ends, the next is started.
 */
class HlsDownloadService : DownloadService(FOREGROUND_NOTIFICATION_ID_NONE) {

    override fun getDownloadManager(): DownloadManager {
        CacheController.downloadManager?.let { return it }
        val manager = DownloadManager(
            applicationContext,
            StandaloneDatabaseProvider(applicationContext),
            CacheController.simpleCache,
            DefaultHttpDataSource.Factory(),
            Executors.newSingleThreadExecutor()
        )
        manager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
                if (download.isTerminalState) {
                    CacheController.caching = false
                    CacheController.startNextCache()
                }
            }
        })
        CacheController.downloadManager = manager
        return manager
    }

    override fun getScheduler(): Scheduler? = null

    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirementsFlags: Int): Notification =
        NotificationCompat.Builder(this, "download").build()
}
