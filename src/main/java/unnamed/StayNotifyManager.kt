/*
 * Posts an ongoing local notification recommending a cached drama. launchNotifyJob runs
 * checkAndNotify on an IO coroutine. checkAndNotify reads the remote config and shows the cached
 * item at the saved index if there is one. Otherwise, once the configured interval has passed, it
 * waits on DramaListFetchContinuation through a suspended continuation, then shows what that
 * returns or falls back to another cached row. showNotification builds the deep link, custom views
 * and channel, and posts only when notifications are enabled; exceptions in checkAndNotify are
 * swallowed, so a failure just means no notification.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.content.Intent
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.edit

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import com.teltavik.estory.free.reader.dreame.gp.us.R

import kotlin.coroutines.resume
import kotlin.math.min
import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

/**
 * 停留推荐剧通知
 */
object StayNotifyManager {

    @JvmStatic
    suspend fun checkAndNotify(application: DramaApplication, hsJob: CoroutineScope) {
        try {
            // An empty remote value falls back to a default with enable 0, which stops at the
            // check below; if the read throws, JSONObject("") throws and the outer catch ends the
            // run.
            val string = try {
                val remoteString = RemoteConfigManager2.getStringValue("notify_recommend_config")
                if (TextUtils.isEmpty(remoteString)) "{\"enable\":0,\"interval\":86400000 }" else remoteString
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            val obj = JSONObject(string)
            val enable = obj.optInt("enable")
            // Only exactly 1 enables the feature; a missing key reads as 0.
            if (enable != 1) {
                if (DramaApplication.sdkFlag) Log.v("StayNotify", "getNotifyRecommendDramaList not enable!")
                return
            }

            // A missing interval reads as 0, so the time gate below lets nearly every call reach
            // the fetch.
            val interval = obj.optLong("interval")
            val sp = AppContextHolder.getContext()
                .getSharedPreferences(AppContextHolder.getContext().packageName, 0)
            //取上一次缓存维护的index位置
            val index = sp.getInt("notify_recommend_click_index", 0)
            if (DramaApplication.sdkFlag) Log.v("StayNotify", "getNotifyRecommendDramaList index = $index")

            // A cached item at the saved index is shown without fetching or reading the fetch
            // time.
            val byCache = loadRecommendItem(index)
            if (byCache != null) {
                // 本地有缓存
                showNotification(byCache, application)
                return
            }

            // The fetch runs only when more than interval ms have passed since the stored fetch
            // time; for example, with interval 1000 and a fetch 500 ms ago, it returns here.
            val lastTime = sp.getLong("notify_recommend_fetch_time", 0)
            // 定时获取
            if (System.currentTimeMillis() - lastTime <= interval) {
                return
            }

            if(DramaApplication.sdkFlag) Log.v("StayNotify", "getNotifyRecommendDramaList get server!")

            val pageNum = sp.getInt("notify_recommend_fetch_page", 1)
            // 无和index同id的记录 获取一页
            val result = suspendCancellableCoroutine<Pair<NotifyRecommend?, Boolean>?> {
                continuation->
                hsJob.launch {
                    try {
                        DramaListFetchContinuation(pageNum, index, continuation).invoke(this)
                    }catch (e : Exception){
                        e.printStackTrace()
                        continuation.resume(Pair(null, false))
                    }
                }
            } ?: return
            if (result.first != null) {
                // 获取到新的
                showNotification(result.first!!, application)
                return
            }
            val count = AppDatabase.getInstance(AppContextHolder.getContext())
                .cacheDao().count()
            // With count 5, randomEdge is one of 0..4; an empty cache gives 0.
            val randomEdge = if (count > 0) Random.nextInt(count) else 0
            var adjustEdge = 0

            // When second is true, the saved index resets to 0 and row 0 is tried; when it is
            // false, a random row is tried and the saved index is left as is.
            if (result.second) {
                sp.edit {
                    putInt("notify_recommend_click_index", 0)
                }

            } else {
                adjustEdge = randomEdge
            }

            val byCache2 = loadRecommendItem(adjustEdge)
            // 本地有缓存
            if (byCache2 != null) {
                showNotification(byCache2, application)
            }

        } catch (e: Exception) {
            // 出错时不发通知
        }
    }

    /**
     * A null from findCachedItem and any database error both give null, so callers treat either as
     * nothing to show.
     */
    suspend fun loadRecommendItem(index: Int): NotifyRecommend? {
        return try {
            val cache = AppDatabase.getInstance(AppContextHolder.getContext()).cacheDao()
            val find = cache.findCachedItem(index)
            find
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun launchNotifyJob(application: DramaApplication) {
        // Each call makes a new IO scope; this is passed as hsJob, so the fetch coroutine runs as
        // a child of this job.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                checkAndNotify(application, this)
            } catch (e: Exception) {
                if (DramaApplication.sdkFlag) e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun showNotification(
        item: NotifyRecommend,
        context: Context
    ) {
        val title = item.dramaTitle
        val msg =
            "launch://${context.packageName}/Detail?bookId=${item.dramaId}&chapterId=${item.chapterId}"

        var message = title
        // message is the title cut to at most 15 characters: a 20-character title keeps its first
        // 15, and a shorter one stays whole.
        if (message.isNotEmpty()) {
            message = title.substring(0, min(title.length, 15))
        }

        // Only message is URI-encoded in the link; the views get the full title.
        val target =
            "$msg&message=${Uri.encode(message)}&messageId=-1&from=local_stay"

        val resultIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse(target))

        /** the PendingIntent to launch the activity from the notification*/
        val pendingIntent = TaskStackBuilder.create(context).run {
            addNextIntent(resultIntent)
            // FLAG_IMMUTABLE is only added on API levels above M; FLAG_UPDATE_CURRENT replaces the
            // extras of a matching earlier PendingIntent.
            val resultPendingIntent =
                getPendingIntent(
                    0,
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    else PendingIntent.FLAG_UPDATE_CURRENT
                )
            resultPendingIntent
        }

        // Both views inflate the same layout with the same title and body; the first backs the
        // collapsed and heads-up views, the second the expanded view.
        val remoteViewsSmall = RemoteViews(context.packageName, R.layout.layout_stay_notify)
        val remoteViews = RemoteViews(context.packageName, R.layout.layout_stay_notify)

        val notificationManager = NotificationManagerCompat.from(context)

        remoteViewsSmall.setTextViewText(R.id.tv_title, title)
        remoteViews.setTextViewText(R.id.tv_title, title)

        val body = item.chapterDesc
        remoteViewsSmall.setTextViewText(R.id.tv_body, body)
        remoteViews.setTextViewText(R.id.tv_body, body)

        // The notification is ongoing and not removed on tap, and each post gets a random group
        // key from 1 to 9998.
        val notification: Notification = NotificationCompat.Builder(context, "remind_notify")
            .setSmallIcon(R.drawable.img_push_icon)
            .setCustomHeadsUpContentView(remoteViewsSmall)
            .setCustomContentView(remoteViewsSmall)
            .setCustomBigContentView(remoteViews)
            .setPriority(-1)
            .setAutoCancel(false)
            .setContentTitle(title)
            .setOngoing(true)
            .setContentText(body)
            .setColor(Color.parseColor("#3DA0FF"))
            .setContentIntent(pendingIntent)
            .setGroup(Random.nextInt(1, 9999).toString())
            .setStyle(androidx.media.app.NotificationCompat.DecoratedMediaCustomViewStyle())
            .build()

        // 创建通知管道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and up the channel must exist before notify, so it is created here on
            // each call and hidden on the secure lock screen.
            val notificationChannel = NotificationChannel(
                "remind_notify",
                "remind_notify",
                NotificationManager.IMPORTANCE_DEFAULT
            ).also {
                it.lightColor = Color.BLACK
                it.lockscreenVisibility = Notification.VISIBILITY_SECRET
            }

            notificationManager.createNotificationChannel(notificationChannel)
        }

        if (NotificationRetention.isNotificationEnabled(context)) {
            // The fixed id makes each post replace the previous one, and the show is reported only
            // when it was posted.
            NotificationManagerCompat.from(context).notify(678, notification)
            Logger.reportNotifyShow(msg, message, "local_stay")
        }
    }
}
