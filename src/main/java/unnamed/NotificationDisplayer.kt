/*
 * Builds and posts a custom-layout push notification, first rewriting its content from local data
 * when the launch URL's drama_type asks for it. History types take text, images and ids from the
 * first history record, and collect takes them from the first cached collect entry or from a
 * random string-array pair. The type then picks the RemoteViews layouts, launchUrl gains tracking
 * parameters, and a daily counter sets the ongoing state and the id. Posting and tracking happen
 * only while notifications are enabled.
 */
package unnamed

import android.app.Notification
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.media.app.NotificationCompat.DecoratedMediaCustomViewStyle

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import com.teltavik.estory.free.reader.dreame.gp.us.R

import java.util.HashMap

import org.json.JSONObject

object NotificationDisplayer {

    /**
     * Inputs are copied into vars because the drama_type branches may replace title, body, both
     * images and launchUrl; dramaType always comes from launchUrlInput.
     */
    @JvmStatic
    suspend fun showNotification(
        type: Int,
        titleInput: String?,
        bodyInput: String?,
        picUrlInput: String?,
        largeIconInput: String?,
        launchUrlInput: String,
        messageId: String?
    ) {
        var title: String? = titleInput
        var body: String? = bodyInput
        var picUrl: String? = picUrlInput
        var largeIcon: String? = largeIconInput
        var launchUrl = launchUrlInput

        // getQueryParameter throws for opaque URIs; that, or a missing parameter, leaves dramaType
        // empty so no rewrite branch runs.
        var dramaType = try {
            Uri.parse(launchUrlInput).getQueryParameter("drama_type") ?: ""
        } catch (ex: Exception) {
            ""
        }

        if (TextUtils.equals(dramaType, "hisTop1") ||
            TextUtils.equals(dramaType, "continue") ||
            TextUtils.equals(dramaType, "progress")
        ) {
            val profile = DramaApplication.sdkFlag
            val historyDao = AppDatabase.getInstance(AppContextHolder.getContext())
                .historyDao()
            // Only the first record from queryHistory is used; with none, the pushed values stay.
            val history = historyDao.queryHistory().firstOrNull()
            if (history != null) {
                title = history.dramaTitle
                body = history.chapterDesc
                largeIcon = history.dramaCover
                picUrl = history.dramaCover

                val bookId = history.dramaId
                val chapterId = history.chapterId
                // Only parameters already present are replaced: bookId=12&chapterId=3 with a
                // history bookId of 40 becomes bookId=40&chapterId=3, and a URL without bookId= is
                // left as is; empty ids skip their step.
                val bookRegex = Regex("bookId=\\d+")
                val chapterRegex = Regex("chapterId=\\d+")
                val dramaRegex = Regex("drama_type=[^&]+")

                if (!TextUtils.isEmpty(bookId)) {
                    launchUrl = bookRegex.replace(launchUrl, "bookId=$bookId")
                }
                if (!TextUtils.isEmpty(chapterId)) {
                    launchUrl = chapterRegex.replace(launchUrl, "chapterId=$chapterId")
                }
                if (!TextUtils.isEmpty(dramaType)) {
                    launchUrl = dramaRegex.replace(launchUrl, "drama_type=$dramaType")
                }
            }
        } else if (TextUtils.equals(dramaType, "collect")) {
            val profile2 = DramaApplication.sdkFlag
            val recommendDao = AppDatabase.getInstance(AppContextHolder.getContext())
                .cacheDao()
            val recommendDrama = recommendDao.queryCollectByPage(0).firstOrNull()
            if (recommendDrama != null) {
                title = titleInput
                body = recommendDrama.chapterName
                largeIcon = recommendDrama.dramaCover
                picUrl = recommendDrama.dramaCover

                val bookId2 = recommendDrama.dramaId
                val chapterId2 = recommendDrama.chapterId
                // Joining with & works because reaching this branch means launchUrl already has a
                // query holding drama_type.
                launchUrl = "$launchUrl&bookId=$bookId2&chapterId=$chapterId2"
            } else {
                val profile3 = DramaApplication.sdkFlag
                val titles = AppContextHolder.getContext().resources.getStringArray(R.array.os_push_no_collect_title).toList()
                val bodies = AppContextHolder.getContext().resources.getStringArray(R.array.os_push_no_collect_content).toList()
                // One random index picks a matching title and body; getOrNull turns an index past
                // the end of bodies into an empty string.
                val index = kotlin.random.Random.nextInt(titles.size)
                title = titles.getOrNull(index) ?: ""
                body = bodies.getOrNull(index) ?: ""
                // Only the path becomes Shorts; scheme, host and the existing query are kept.
                launchUrl = Uri.parse(launchUrl).buildUpon().path("Shorts").build().toString()
            }
        }

        Log.d(
            "pushdev",
            "remoteNotificationReceived showNotification title = $title  picUrl = $picUrl" +
                " largeIcon = $largeIcon  dramaType = $dramaType" +
                "  launchUrl = $launchUrl"
        )

        val packageName = AppContextHolder.getContext().packageName

        val smallLayout = when (type) {
            1 -> R.layout.layout_onesignal_s_1
            2 -> R.layout.layout_onesignal_s_2
            3 -> R.layout.layout_onesignal_s_3
            4 -> R.layout.layout_onesignal_s_4
            5 -> R.layout.layout_onesignal_s_5
            6 -> R.layout.layout_onesignal_s_6
            7 -> R.layout.layout_onesignal_s_7
            else -> R.layout.layout_onesignal_s_1
        }

        // Heads-up layouts differ only when the remote config JSON has enable equal to 1; missing
        // values, bad JSON or any exception count as disabled.
        val headUpLayout = if (
            try {
                val configStr = RemoteConfigManager2.getStringValue("onesignal_headup_enable")
                JSONObject(configStr).optInt("enable") == 1
            } catch (ex: Exception) {
                ex.printStackTrace()
                false
            }
        ) {
            // Types 3 and 4 share a heads-up layout, and unknown types get the type 7 compact
            // layout here rather than type 1's.
            when (type) {
                1 -> R.layout.layout_onesignal_h_1
                2 -> R.layout.layout_onesignal_s_2
                3, 4 -> R.layout.layout_onesignal_h_3
                5 -> R.layout.layout_onesignal_s_5
                6 -> R.layout.layout_onesignal_s_6
                7 -> R.layout.layout_onesignal_h_7
                else -> R.layout.layout_onesignal_s_7
            }
        } else {
            when (type) {
                1 -> R.layout.layout_onesignal_s_1
                2 -> R.layout.layout_onesignal_s_2
                3 -> R.layout.layout_onesignal_s_3
                4 -> R.layout.layout_onesignal_s_4
                5 -> R.layout.layout_onesignal_s_5
                6 -> R.layout.layout_onesignal_s_6
                7 -> R.layout.layout_onesignal_s_7
                else -> R.layout.layout_onesignal_s_1
            }
        }

        // Only types 1 and 3 have a distinct expanded layout.
        val largeLayout = when (type) {
            1 -> R.layout.layout_onesignal_b_1
            2 -> R.layout.layout_onesignal_s_2
            3 -> R.layout.layout_onesignal_b_3
            4 -> R.layout.layout_onesignal_s_4
            5 -> R.layout.layout_onesignal_s_5
            6 -> R.layout.layout_onesignal_s_6
            7 -> R.layout.layout_onesignal_s_7
            else -> R.layout.layout_onesignal_b_1
        }

        val smallView = RemoteViews(packageName, smallLayout)
        val headUpView = RemoteViews(packageName, headUpLayout)
        val largeView = RemoteViews(packageName, largeLayout)

        // The large icon becomes the cover of the compact and heads-up views only; a null bitmap
        // leaves each layout's own cover.
        if (largeIcon != null) {
            val bitmap = DimensUtils.loadBitmap(largeIcon, 6)
            if (bitmap != null) {
                smallView.setImageViewBitmap(R.id.iv_cover, bitmap)
                headUpView.setImageViewBitmap(R.id.iv_cover, bitmap)
            }
        }

        // Text is set only when non-null, so a null title or body leaves those views untouched.
        if (title != null) {
            smallView.setTextViewText(R.id.tv_title, title)
            headUpView.setTextViewText(R.id.tv_title, title)
            largeView.setTextViewText(R.id.tv_title, title)
        }

        if (body != null) {
            smallView.setTextViewText(R.id.tv_body, body)
            headUpView.setTextViewText(R.id.tv_body, body)
            largeView.setTextViewText(R.id.tv_body, body)
        }

        // Without picUrl the expanded view is the same compact RemoteViews object; otherwise the
        // expanded layout is used, with the picUrl bitmap as cover if it loads.
        val finalLargeView: RemoteViews = if (picUrl == null) {
            smallView
        } else {
            val bitmap2 = DimensUtils.loadBitmap(picUrl, 10)
            if (bitmap2 != null) {
                largeView.setImageViewBitmap(R.id.iv_cover, bitmap2)
            }
            largeView
        }

        val notificationManager = NotificationManagerCompat.from(AppContextHolder.getContext())

        val messageStr = body ?: ""
        // The message holds at most 15 characters of the body: a 40-character body is cut to 15,
        // and a null one gives an empty string.
        val messageTruncated = if (messageStr.isNullOrEmpty()) {
            ""
        } else {
            val endIndex = messageStr.length.coerceAtMost(15)
            messageStr.substring(0, endIndex)
        }

        // Uses & when launchUrl already has a query and ? otherwise: with query bookId=1 and type
        // 3 it gains &type=3&message=..., then the encoded messageId and the from marker.
        val separator = if (!Uri.parse(launchUrl).query.isNullOrEmpty()) "&type=" else "?type="
        val gotoUrl = "$launchUrl$separator$type&message=${Uri.encode(messageTruncated)}" +
            "&messageId=${Uri.encode(messageId)}&from=onesignal"

        val intent = Intent("android.intent.action.VIEW", Uri.parse(gotoUrl))
        val stackBuilder = TaskStackBuilder.create(AppContextHolder.getContext())
        stackBuilder.addNextIntent(intent)
        val pendingIntent = stackBuilder.getPendingIntent(
            0,
            if (Build.VERSION.SDK_INT <= 23) 0x8000000 else 0xC000000
        )

        // The counter is incremented before the enabled check, so it advances even when nothing is
        // posted. Count 0 gives ongoing id 0 and count 1 gives ongoing id 1; from count 2
        // notifications are dismissible with a random id from 2 to 999, which keeps them off ids 0
        // and 1.
        val remindCount = AppUtils5.getDailyInt("notify_ongoing_count")
        val isOngoing = remindCount < 2
        val notifyId = if (isOngoing) remindCount else kotlin.random.Random.nextInt(2, 1000)
        AppUtils5.putDailyInt(remindCount + 1, "notify_ongoing_count")

        // Posts to channel id remind at maximum priority; each build gets a random group key from
        // 1 to 9998.
        val builder = NotificationCompat.Builder(AppContextHolder.getContext(), "remind")
            .setSmallIcon(R.drawable.img_push_icon)
            .setCustomHeadsUpContentView(headUpView)
            .setCustomContentView(smallView)
            .setCustomBigContentView(finalLargeView)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setOngoing(isOngoing)
            .setContentText(body)
            .setColor(Color.parseColor("#3DA0FF"))
            .setContentIntent(pendingIntent)
            .setGroup(kotlin.random.Random.nextInt(1, 9999).toString())
            .setStyle(DecoratedMediaCustomViewStyle())

        val notification: Notification = builder.build()

        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(PushChannels.createChannel())
        }

        // When notifications are disabled the notification is built but neither posted nor
        // tracked.
        if (NotificationRetention.isNotificationEnabled(AppContextHolder.getContext())) {
            val manager = NotificationManagerCompat.from(AppContextHolder.getContext())
            manager.notify(notifyId, notification)

            // The push_show event and the report carry the same truncated message; the report
            // passes an empty string for a null messageId while the event keeps null.
            val gotoTypeStr = Logger.getJumpType(launchUrl)
            val params = HashMap<String, String?>()
            params["type"] = type.toString()
            params["jumpType"] = gotoTypeStr
            params["message"] = messageTruncated
            params["dramaType"] = dramaType
            params["messageId"] = messageId
            params["from"] = "onesignal"
            EventTracker.getInstance().logEventWithParams("push_show", params)

            val reportCounter = EventReporter.reportCounter
            EventReporter.reportPush(NotifyEventType.show, type.toString(), messageTruncated, gotoUrl, messageId ?: "")
        }

        Log.d(
            "pushdev",
            "PushDisplayProcessor showNotification finish type = $type message = $messageTruncated gotoUrl = $gotoUrl "
        )
    }
}
