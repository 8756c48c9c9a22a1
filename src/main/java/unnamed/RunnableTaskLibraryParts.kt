/*
 * One Runnable whose mode picks the job run() does on target, such as draining a reference queue,
 * OneSignal timeouts and database writes, network type detection for blankj's receiver, a player
 * position loop and a legacy billing purchase query. The one-argument constructor fixes mode 7 and
 * wraps an Activity or Fragment in an immersion bar, while the two-argument one stores any target
 * with the given mode. onResume, onStop and onDestroy drive that wrapped bar through its host's
 * lifecycle. onDestroy drops the target, so lifecycle calls made after it find null and do
 * nothing. Any mode without its own branch falls to the timeout check.
 */
package unnamed

import android.app.Activity
import android.content.ContentValues
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.NetworkUtils.NetworkChangedReceiver
import com.blankj.utilcode.util.UtilsTransActivity
import com.gyf.immersionbar.OSUtils
import com.tp.adx.sdk.common.InnerImageLoader
import com.tp.adx.sdk.ui.views.InnerConductView
import com.tradplus.ads.base.event.TPPushCenter
import com.tradplus.ads.pushcenter.event.EventBaseRequest
import com.tradplus.ads.pushcenter.event.request.EventLoadEndRequest
import com.tradplus.ads.pushcenter.utils.RequestUtils
import com.tradplus.crosspro.manager.resource.CPLoader
import com.tradplus.crosspro.network.base.CPErrorCode
import com.tradplus.crosspro.ui.PlayerView
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * The modes that stood merged in RunnableTask (built, with the app's modes 0, 6, 12 and the
 * reader's timer tick 26) over library internals: the immersion bar's wrapping constructor, mode
 * and lifecycle (the renamed com.gyf.immersionbar.a), OneSignal's, TradPlus's, blankj's and
 * AppLovin's runnables, the legacy billing query and the timeout check.
 */
class RunnableTaskLibraryParts : Runnable {
    /**
     * Fixed at construction and used by run to pick a branch, so target must have the type that
     * branch casts to or run throws ClassCastException.
     */
    @JvmField
    val mode: Int

    /**
     * This field is mutable: onDestroy clears it, and after that the lifecycle methods skip their
     * work.
     */
    @JvmField
    var target: Any? = null

    /**
     * Mode 7 wrapper: an Activity, an AndroidX Fragment or a platform Fragment gets an immersion
     * bar; any other argument leaves target null.
     */
    constructor(o: Any?) {
        mode = 7
        if (o is Activity) {
            if (target == null) {
                target = com.gyf.immersionbar.a(o)
            }
        } else if (o is Fragment) {
            if (target == null) {
                target = if (o is DialogFragment) {
                    com.gyf.immersionbar.a(o)
                } else {
                    com.gyf.immersionbar.a(o)
                }
            }
        } else if (o is android.app.Fragment && target == null) {
            target = if (o is android.app.DialogFragment) {
                com.gyf.immersionbar.a(o)
            } else {
                com.gyf.immersionbar.a(o)
            }
        }
    }

    constructor(o: Any?, mode: Int) {
        this.mode = mode
        target = o
    }

    override fun run() {
        when (mode) {
            1 -> {
                // Blocks on the reference queue and removes each entry from the TaskManager as it
                // is collected. An interrupt sets the thread's interrupt flag again, and the outer
                // loop keeps going, since neither loop has an exit.
                val tla = target as TaskManager
                while (true) {
                    try {
                        while (true) {
                            tla.removeEntry((tla.taskCounter as ReferenceQueue<*>).remove() as NoLeakTaskRef)
                        }
                    } catch (ignored: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }

            2 -> {
                val tr = target as ActivityTracker
                // Tracking happens only when a monitor is set.
                val monitor = tr.monitor
                monitor?.track(tr.tracked)
            }

            3 -> {
                val adLoader = target as BaseAdLoader2
                if (adLoader.getWrapper() != null) {
                    adLoader.getWrapper().update()
                }
            }

            // Puts the monitor back to idle: not running, no start time and no current item.
            4 -> {
                (target as J24Monitor).running = false
                (target as J24Monitor).startTime = 0L
                (target as J24Monitor).current = null
            }

            5 -> {
                val ribt = target as CPLoader
                // Runs only if no callback has arrived yet: every pending load-end request gets
                // error code "3", and the loader then reports failure 201, "Load timeout!".
                if (!ribt.mHasCallback.get()) {
                    for (i in 0 until ribt.loadEndRequestList.size) {
                        (ribt.loadEndRequestList[i] as EventLoadEndRequest).setError_code("3")
                        val runtime =
                            RequestUtils.getInstance().countRuntime((ribt.loadEndRequestList[i] as EventLoadEndRequest).createTime)
                        val request = ribt.loadEndRequestList[i] as EventLoadEndRequest
                        val runtimeText = "" + runtime
                        TPPushCenter.getInstance()
                        val baseRequest = ribt.loadEndRequestList[i] as EventBaseRequest
                    }
                    ribt.notifyFailed(CPErrorCode.get("201", "Load timeout!"))
                }
            }

            7 -> {
                val bar = target as com.gyf.immersionbar.a?
                if (bar != null) {
                    val activity = bar.a
                    if (activity != null) {
                        ActivityBarInfo(activity)
                        throw NullPointerException()
                    }
                }
            }

            8 -> {
                val controller = target as com.onesignal.k
                if (controller.t != null) {
                    com.onesignal.c0.m()
                    AppLogger.logVerbose("OSInAppMessageController onMessageWillDismiss: inAppMessageLifecycleHandler is null")
                }
                if (controller.b_3 != null) {
                    controller.e(null)
                    controller.u = null
                } else {
                    controller.l = true
                }
            }

            9 -> {
                val player = target as InnerVideoPlayerListener
                val innerActivity = player.innerActivity
                // The image is loaded into the conduct view only while that view is still GONE,
                // and the view is made visible first, so later runs do not load it again; the
                // image callback holds this runnable.
                if (innerActivity.H) {
                    if (!TextUtils.isEmpty(innerActivity.J)) {
                        if (innerActivity.T.visibility == View.GONE) {
                            innerActivity.T.visibility = View.VISIBLE
                            val view: InnerConductView = innerActivity.T
                            val url = innerActivity.J
                            view.b = ConductImageCallback(this)
                            InnerImageLoader.getInstance().loadImage(view.a, url)
                        }
                    }
                }
            }

            10 -> (target as LoadingViewHolder).loadingView.hideLoading()
            11 -> {
                // Network type codes: 1 ethernet, 2 wifi, 3 5G, 4 4G, 5 3G, 6 2G, 7 unknown, 8 none.
                var netType = 2
                val systemService =
                    AppContextProvider.getApp().getSystemService("connectivity") as ConnectivityManager?
                val ethernetInfo = systemService?.getNetworkInfo(9)
                val ethernetState = ethernetInfo?.state
                if (ethernetState == NetworkInfo.State.CONNECTED || ethernetState == NetworkInfo.State.CONNECTING) {
                    netType = 1
                } else {
                    val systemService1 =
                        AppContextProvider.getApp().getSystemService("connectivity") as ConnectivityManager?
                    val info = systemService1?.activeNetworkInfo
                    // Without an available active network the type is none (8). Wi-Fi (type 1)
                    // keeps the default 2, and any other type starts as unknown (7), which only
                    // mobile (type 0) may refine.
                    if (info != null && info.isAvailable) {
                        if (info.type != 1) {
                            val type = info.type
                            netType = 7
                            if (type == 0) {
                                // Mobile subtypes map to generations, e.g. subtype 13 gives 4 and
                                // subtype 20 gives 3. An unlisted subtype counts as 3G (5) only
                                // when its name is TD-SCDMA, WCDMA or CDMA2000; otherwise it stays
                                // unknown.
                                when (info.subtype) {
                                    1, 2, 4, 7, 11, 16 -> netType = 6
                                    3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> netType = 5
                                    13, 18 -> netType = 4
                                    20 -> netType = 3
                                    else -> {
                                        val subtypeName: String = info.subtypeName
                                        if (subtypeName.equals("TD-SCDMA", ignoreCase = true)
                                            || subtypeName.equals("WCDMA", ignoreCase = true)
                                            || subtypeName.equals("CDMA2000", ignoreCase = true)
                                        ) {
                                            netType = 5
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        netType = 8
                    }
                }
                val runnable = target as NetworkChangedReceiver
                // Listeners hear only changes, so a type equal to the stored one notifies nobody.
                // None (8) calls onDisconnected; any other type calls onConnected with NetworkType
                // entry netType - 1, e.g. Wi-Fi's 2 gives index 1.
                if (runnable.a != netType) {
                    runnable.a = netType
                    if (netType == 8) {
                        val iterator = runnable.b.iterator()
                        while (iterator.hasNext()) {
                            (iterator.next() as NetworkUtils.OnNetworkStatusChangedListener).onDisconnected()
                        }
                    } else {
                        val iterator = runnable.b.iterator()
                        // The type codes 1 to 7 follow NetworkType's order, from ethernet to unknown.
                        while (iterator.hasNext()) {
                            (iterator.next() as NetworkUtils.OnNetworkStatusChangedListener).onConnected(NetworkUtils.NetworkType.values()[netType - 1])
                        }
                    }
                }
            }

            13 -> {
                val controller = target as com.onesignal.r
                AppLogger.logDebug("Delaying evaluateInAppMessages due to redisplay data not retrieved yet")
                controller.s()
            }

            // A timeout completes the opened result with false.
            14 -> {
                com.onesignal.c0.a(
                    LOG_LEVEL_4.DEBUG,
                    "Running complete from OSNotificationOpenedResult timeout runnable!",
                    null
                )
                (target as OpenedResultHandler).complete(false)
            }

            15 -> {
                com.onesignal.c0.a(
                    LOG_LEVEL_4.DEBUG,
                    "Running complete from OSNotificationReceivedEvent timeout runnable!",
                    null
                )
                val event = target as com.onesignal.w
                event.a(event.d)
            }

            16 -> {
                // Raises this thread to the highest priority (10) before the database write.
                Thread.currentThread().priority = 10
                val osDb = (target as com.onesignal.a0).b.n()
                // The delete runs under the helper's monitor, the same lock sendOutcome takes
                // around its insert.
                synchronized(osDb.helper) {
                    with(osDb.helper.database as DatabaseHelper) {

                        val notification = "notification".lowercase(Locale.ROOT)

                        // Deletes cached unique outcomes whose channel_influence_id matches no row
                        // in notification; the lowercased "notification" limits the check to that
                        // channel_type.
                        delete(
                            "cached_unique_outcome",
                            "NOT EXISTS(SELECT NULL " +
                                    "FROM notification n " +
                                    "WHERE n.notification_id = channel_influence_id AND " +
                                    "channel_type = \"$notification\")",
                            null
                        )
                    }
                }
            }

            17 -> sendOutcome()
            // The finally block disposes even if onComplete throws.
            18 -> try {
                (target as CompletionTask).downstream.onComplete()
            } finally {
                (target as CompletionTask).disposable.dispose()
            }

            19 -> (target as DisposeTask).disposable.dispose()
            20 -> {
                val helper = target as AppSupportHelper
                AppLogger.logDebug("Running promptLocation() operation from pending queue.")
                com.onesignal.c0.E(helper)
            }

            21 -> flushPreferences()
            22 -> {

                // The wait is 30 s plus 10 s for each step of the counter c.b, capped at 90 s: c.b
                // = 2 gives 50 s, and 6 or more give 90 s.
                var sleepTime = com.onesignal.c.b * 10000 + 30000
                if (sleepTime > 90000) sleepTime =
                    90000
                com.onesignal.c0.a(
                    LOG_LEVEL_4.INFO,
                    "Failed to get Android parameters, trying again in " + sleepTime / 1000 + " seconds.",
                    null
                )
                // The counter goes up and the request is retried only after the full sleep; an
                // interrupted sleep skips both.
                try {
                    Thread.sleep(sleepTime.toLong())
                    com.onesignal.c.b++
                    val request = target as AndroidParamsRequest
                    com.onesignal.c.d(request.appId as String, request.pushToken as String, request.callback as ParamsCallback)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }

            23 -> target as com.onesignal.e0

            // The pending permissions are requested with request code 1.
            24 -> {
                (target as UtilsTransActivity).requestPermissions(
                    (PermissionRequestState.current.permissionsToRequest as ArrayList<String>).toTypedArray(),
                    1
                )
            }

            // While mFlag stays set and playback is running, the current playback position is
            // posted as the message code every 200 ms.
            25 -> while ((target as PlayerView).mFlag) {
                if (!(target as PlayerView).mIsVideoPlayCompletion && (target as PlayerView).mMediaPlayer != null && (target as PlayerView).mMediaPlayer
                        .isPlaying && (target as PlayerView).mMainHandler != null
                ) {
                    (target as PlayerView).mMainHandler!!
                        .sendEmptyMessage((target as PlayerView).mMediaPlayer
                            .currentPosition)
                    try {
                        Thread.sleep(200)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }

            27 -> (target as ImageLoader3).dispatcher.onTaskDone(target as ImageLoader3)
            28 -> {
                val holder = target as BillingServiceHolder
                // isQuerying marks a query as under way; it is cleared at the end whether or not
                // the query threw.
                holder.isQuerying = true
                try {
                    // The method is looked up once and then cached: it is the first public method
                    // of the service class taking (int, String, String, String).
                    if (holder.getPurchasesMethod == null) {
                        var methodToUse: Method? = null
                        for (method in BillingServiceHolder.serviceClass.methods) {
                            val parameterTypes = method.parameterTypes
                            if (parameterTypes.size == 4 && parameterTypes[0] == Int::class.javaPrimitiveType && parameterTypes[1] == String::class.java && parameterTypes[2] == String::class.java && parameterTypes[3] == String::class.java) {
                                methodToUse = method
                                break
                            }
                        }
                        holder.getPurchasesMethod = methodToUse
                        methodToUse!!.isAccessible = true
                    }
                    val ownedItems = holder.getPurchasesMethod.invoke(holder.service, 3, holder.context.packageName, "inapp", null) as Bundle
                    // The owned-items bundle is read only when RESPONSE_CODE is 0; any other code
                    // leaves everything unchanged.
                    if (ownedItems.getInt("RESPONSE_CODE") == 0) {
                        val skus = ArrayList<String>()
                        val tokens = ArrayList<String>()
                        val itemList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
                        val dataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
                        // The item and data lists run in parallel, so index i of each describes
                        // the same purchase. A token that is already known, or already collected
                        // in this pass, is skipped, so each purchase is sent once.
                        for (i in dataList!!.indices) {
                            val purchaseData = dataList[i]
                            val sku: String = itemList!![i]
                            val token: String = JSONObject(purchaseData).getString("purchaseToken")
                            if (!holder.knownTokens.contains(token) && !tokens.contains(token)) {
                                tokens.add(token)
                                skus.add(sku)
                            }
                        }
                        // New purchases go to sendPurchases. An empty data list records that there
                        // are no purchases, both on the holder and in prefs. A list holding only
                        // known purchases changes nothing.
                        if (skus.size > 0) {
                            BillingServiceHolder.sendPurchases(holder, skus, tokens)
                        } else if (dataList.size == 0) {
                            holder.hasPurchases = false
                            PrefsStore.saveBool("GTPlayerPurchases", "ExistingPurchases", false)
                        }
                    }
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                holder.isQuerying = false
            }

            else -> run {
                if (!(target as TimeoutCheck).controller.completed.get()) {
                    (target as TimeoutCheck).controller.complete(false)
                }
            }
        }
    }

    private fun doNothing() {
        // No code was required here
    }

    /**
     * Stores one outcome row: copies the pending timestamp into the event, works out notification
     * and in-app message influence from the source bodies under the helper's lock, and inserts the
     * row into outcome.
     */
    private fun sendOutcome() {
        Thread.currentThread().priority = 10
        val pending = target as PendingOutcome
        (pending.event as OutcomeEventParams).timestamp = pending.timestamp
        val osDb = (pending.controller as com.onesignal.a0).b.n()
        val event = (target as PendingOutcome).event as OutcomeEventParams
        synchronized(osDb.helper) {
            // Both influence kinds start unattributed. A non-empty direct id list makes its kind
            // DIRECT, and a non-empty indirect list, checked afterwards, overrides it with
            // INDIRECT, so direct and indirect notification ids together give INDIRECT with the
            // indirect ids.
            var influenceType = InfluenceType.UNATTRIBUTED
            var influenceType2 = InfluenceType.UNATTRIBUTED
            var notificationIds = JSONArray()
            var iamIds = JSONArray()
            val directBody = event.source.directBody as OutcomeSourceBody?
            if (directBody != null) {
                val directNotificationIds = directBody.notificationIds as JSONArray?
                if (directNotificationIds != null && directNotificationIds.length() > 0) {
                    notificationIds = directNotificationIds
                    influenceType = InfluenceType.DIRECT
                }
                val directIamIds = directBody.inAppMessagesIds as JSONArray?
                if (directIamIds != null && directIamIds.length() > 0) {
                    iamIds = directIamIds
                    influenceType2 = InfluenceType.DIRECT
                }
            }
            val indirectBody = event.source.indirectBody as OutcomeSourceBody?
            if (indirectBody != null) {
                val indirectNotificationIds = indirectBody.notificationIds as JSONArray?
                if (indirectNotificationIds != null && indirectNotificationIds.length() > 0) {
                    influenceType = InfluenceType.INDIRECT
                    notificationIds = indirectNotificationIds
                }
                val indirectIamIds = indirectBody.inAppMessagesIds as JSONArray?
                if (indirectIamIds != null && indirectIamIds.length() > 0) {
                    iamIds = indirectIamIds
                    influenceType2 = InfluenceType.INDIRECT
                }
            }
            val contentValues = ContentValues()
            contentValues.put("notification_ids", notificationIds.toString())
            contentValues.put("iam_ids", iamIds.toString())
            // Influence types are stored lowercased in the default locale.
            contentValues.put(
                "notification_influence_type",
                influenceType.toString().lowercase(Locale.getDefault())
            )
            contentValues.put(
                "iam_influence_type",
                influenceType2.toString().lowercase(Locale.getDefault())
            )
            contentValues.put("name", event.name)
            contentValues.put("weight", event.weight)
            contentValues.put("timestamp", event.timestamp)
            val dbHelper = osDb.helper.database as DatabaseHelper
            dbHelper.insert("outcome", contentValues)
        }
    }

    /**
     * Writes every queued preference change, one file at a time. Strings, booleans, ints, longs
     * and string sets are put, a null value removes the key, and values of other types are
     * dropped. Each file's queue is cleared under its lock before apply, and the sync time is
     * stamped once all files are done.
     */
    private fun flushPreferences() {
        val writer = target as PreferencesFlushTask
        for (name in PrefsStore.prefsToApply.keys as Set<String>) {
            val editor = PrefsStore.getSharedPrefsByName(name).edit()
            val prefs = PrefsStore.prefsToApply[name] as HashMap<String, Any?>
            synchronized(prefs) {
                for (key1 in prefs.keys) {
                    val value1 = prefs[key1]
                    if (value1 is String) {
                        editor.putString(key1, value1)
                    } else if (value1 is Boolean) {
                        editor.putBoolean(key1, value1)
                    } else if (value1 is Int) {
                        editor.putInt(key1, value1)
                    } else if (value1 is Long) {
                        editor.putLong(key1, value1)
                    } else if (value1 is Set<*>) {
                        editor.putStringSet(key1, value1 as Set<String>)
                    } else if (value1 == null) {
                        editor.remove(key1)
                    }
                }
                prefs.clear()
            }
            editor.apply()
        }
        writer.lastSyncTime = System.currentTimeMillis()
    }

    fun onStart() {
        val bar = target as com.gyf.immersionbar.a?
        if (bar != null && bar.m) {
            // An initialized bar has no extra work on start.
        }
    }

    /**
     * m() runs first. On EMUI 3.x, when m is set, f is unset and fixEmuiOnResume is set, d() runs;
     * in every other case c() runs.
     */
    fun onResume() {
        val bar = target as com.gyf.immersionbar.a?
        if (bar != null) {
            bar.m()
            if (!OSUtils.isEMUI3_x()) {
                bar.c()
            } else if (bar.m && !bar.f && bar.h.fixEmuiOnResume) {
                bar.d()
            } else {
                bar.c()
            }
            onStart()
        }
    }

    /**
     * Removes the bar from the shared observer list when its activity is set. When g is set, the
     * bar in e runs h() unless its hideMode is 4. Then m is cleared and target is dropped, so
     * later lifecycle calls do nothing.
     */
    fun onDestroy() {
        val bar = target as com.gyf.immersionbar.a?
        if (bar != null) {
            if (bar.a != null) {
                val listeners = BarObserverHolder.instance.listeners
                listeners?.remove(bar)
            }
            if (bar.g) {
                val parentBar = bar.e
                if (parentBar != null) {
                    if (parentBar.h.hideMode != 4) {
                        parentBar.h()
                    }
                }
            }
            bar.m = false
            target = null
        }
    }

    /**
     * After m(), and only when f is unset, m is set and options exist: on EMUI 3.x with
     * fixEmuiOnChange, d() runs; otherwise h() runs unless hideMode is 4.
     */
    fun onStop() {
        val bar = target as com.gyf.immersionbar.a?
        if (bar != null) {
            bar.m()
            if (!bar.f && bar.m && bar.h != null) {
                if (!OSUtils.isEMUI3_x() || !bar.h.fixEmuiOnChange) {
                    if (bar.h.hideMode != 4) {
                        bar.h()
                    }
                } else {
                    bar.d()
                }
            }
        }
    }
}
