/*
 * Joins many unrelated roles in one class, picked by kind, each keeping its parts in the untyped
 * primary, secondary and tertiary slots. The roles are Glide image-type detection, bitmap decoding
 * and drawable-to-bytes transcoding; connectivity watching; a bid-token cache; push-session
 * influence tracking, in-app prompts and push bundle handling; device-id service lookups; log and
 * crash headers; network pid renaming; and a recommend dialog's page selection. Each constructor
 * fixes kind and fills the slots in its own order. Each method casts the slots back to what its
 * kind stored, so calling it on another kind's instance fails with ClassCastException.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.ImageHeaderParser
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import com.zenvovia.happy.look.ui.views.LabelLayout
import com.moloco.sdk.internal.MolocoLogger
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.PageView
import com.onesignal.FCMBroadcastReceiver
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The kinds that stood merged in ImpressionTracker under its name and do not compile here:
 * OneSignal's influence tracking, in-app prompts and FCM bundle start (com.onesignal under shrunk
 * names), Glide's header parsers, decoders and transcoders, Coil's network observer, Moloco's
 * bid-token cache and ad-load callbacks, the Lenovo and ASUS device-id services, the log and
 * crash headers, and app parts of another version: the recommend dialog's page selection
 * (RecommendDramaDialog, which no file holds) and kind 0's network-pid naming (PidMatchRule,
 * AdNetworkInfo, HashUtils, TaggedLogger, which no file holds; nothing calls it).
 */
class ImpressionTrackerLibraryParts(@JvmField val kind: Int) : NetworkObserver, BundleProcessedCallback, PairConsumer, BytesTranscoder, PlayerPageCallback, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.d {
    /**
     * What each slot holds depends on kind, and constructors differ mostly in which argument lands
     * in which slot. Check the constructor before reading any method that casts these.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    /**
     * Kind 9 holds an insertion-ordered set and map, with UTF-8 as its charset.
     */
    constructor() : this(9) {
        primary = LinkedHashSet<Any?>()
        secondary = LinkedHashMap<Any?, Any?>()
        tertiary = Charsets.UTF_8
    }

    /**
     * Kinds 26 and 27 keep the context for binding a device-id service, plus a DeviceIdConnection
     * of variant 1 or 2. Kind 27 also gets a one-slot queue that fetchDeviceId takes the service
     * binder from. Any other kind keeps the application context, with DEFAULT and a ServiceClient.
     */
    constructor(context: Context, kind: Int) : this(kind) {
        when (kind) {
            26 -> {
                tertiary = DeviceIdConnection(this, 1)
                primary = context
            }
            27 -> {
                secondary = LinkedBlockingQueue<Any?>(1)
                tertiary = DeviceIdConnection(this, 2)
                primary = context
            }
            else -> {
                primary = context.applicationContext
                secondary = DefaultValueHolder.DEFAULT
                tertiary = ServiceClient(13)
            }
        }
    }

    /**
     * Kind 22 registers its callback for networks with capability 12 (NET_CAPABILITY_INTERNET in
     * the Android API) as soon as it is built. shutdown is the only place the callback is
     * unregistered.
     */
    constructor(connectivityManager: ConnectivityManager, callbacks: ConnectivityCallbacks) : this(22) {
        primary = connectivityManager
        secondary = callbacks
        val networkCallback = NetworkChangeCallback(this, 0)
        tertiary = networkCallback
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().addCapability(12).build(), networkCallback)
    }

    /**
     * Kind 13 reads image headers and bitmaps through a file descriptor. pool and parsers go
     * through requireNonNull with the message shown before they are stored.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>?, pool: ByteArrayPool?) : this(13) {
        DeviceUtils.requireNonNull(pool, "Argument must not be null")
        primary = pool
        DeviceUtils.requireNonNull(parsers, "Argument must not be null")
        secondary = parsers
        tertiary = com.bumptech.glide.load.data.a(descriptor)
    }

    /**
     * Kind 29 starts with a cached token whose string is empty. As a result, the first
     * checkTokenStatus reports NEEDS_REFRESH and the first updateCache stores its token without
     * comparison.
     */
    constructor(bidTokenParser: com.moloco.sdk.acm.db.c, timeProviderService: com.moloco.sdk.internal.services.u) : this(29) {
        primary = bidTokenParser
        secondary = timeProviderService
        tertiary = com.moloco.sdk.internal.services.bidtoken.n("", "", com.moloco.sdk.internal.services.bidtoken.g.a)
    }

    constructor(pageView: PageView, text: String?, label: String?, utils: DeviceUtils?) : this(21) {
        tertiary = pageView
        secondary = label
        primary = utils
    }

    /**
     * Kind 17 holds the prompt controller, the in-app message and its prompts for onPromptHandled.
     */
    constructor(controller: com.onesignal.r, message: InAppMessageModel?, prompts: ArrayList<*>?) : this(17) {
        tertiary = controller
        primary = message
        secondary = prompts
    }

    /**
     * Kind 12 wraps source together with the pool in a SharedHolder. decodeBitmap and getImageType
     * reset that holder's stream before every read.
     */
    constructor(source: SourceStream?, parsers: ArrayList<*>?, pool: ByteArrayPool?) : this(12) {
        DeviceUtils.requireNonNull(pool, "Argument must not be null")
        secondary = pool
        DeviceUtils.requireNonNull(parsers, "Argument must not be null")
        tertiary = parsers
        primary = SharedHolder(source, pool)
    }

    /**
     * Fills the slots in primary, secondary, tertiary order. The next constructor takes them in
     * reverse order.
     */
    constructor(primaryValue: Any?, secondaryValue: Any?, kind: Int, tertiaryValue: Any?) : this(kind) {
        primary = primaryValue
        secondary = secondaryValue
        tertiary = tertiaryValue
    }

    constructor(tertiaryValue: Any?, secondaryValue: Any?, primaryValue: Any?, marker: Boolean, kind: Int) : this(kind) {
        tertiary = tertiaryValue
        secondary = secondaryValue
        primary = primaryValue
    }

    /**
     * Kind 19 builds a kind-18 child in tertiary from the same logger, which
     * createOutcomeRepository later reads. dbHelper and preferences must be non-null, or the !!
     * throws NullPointerException.
     */
    constructor(logger: SdkLogger, apiClient: ServiceClient, dbHelper: DatabaseHelper?, preferences: PreferencesStore?) : this(19) {
        primary = logger
        secondary = apiClient
        tertiary = ImpressionTrackerLibraryParts(logger, dbHelper!!, preferences!!)
    }

    constructor(logger: SdkLogger, dbHelper: DatabaseHelper, preferences: PreferencesStore) : this(18) {
        primary = logger
        secondary = dbHelper
        tertiary = preferences
    }

    /**
     * Kind 7 carries a push bundle for onBundleProcessed: context in primary, the receiver to
     * notify in secondary, the bundle in tertiary.
     */
    constructor(receiver: SharedHolder?, context: Context?, bundle: Bundle?) : this(7) {
        secondary = receiver
        primary = context
        tertiary = bundle
    }

    private fun noOp() {}

    private fun noOpAlt() {}

    /**
     * Launches task r on ad.h, built from the ad, model and bid held in the slots.
     * a(internalError) and g(timeoutError) launch s and t on the same scope in the same way.
     */
    override fun a() {
        val ad = primary as com.moloco.sdk.internal.publisher.w
        val bid = tertiary as com.moloco.sdk.internal.ortb.model.f
        val adModel = secondary as com.moloco.sdk.internal.publisher.b0
        val task = com.moloco.sdk.internal.publisher.r(ad, adModel, bid, null)
        ad.h.launch(block = task)
    }

    override fun a(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c) {
        val ad = primary as com.moloco.sdk.internal.publisher.w
        val task = com.moloco.sdk.internal.publisher.s(ad, secondary as com.moloco.sdk.internal.publisher.b0, internalError, null)
        ad.h.launch(block = task)
    }

    /**
     * Acts as a grouping accumulator. tertiary maps p2 to its key, primary creates the collection
     * the first time a key is seen, and secondary maps p2 to the value that is added. Example:
     * with first letter as key, upper case as value and a list factory, accepting "apple" then
     * "avocado" leaves map["a"] = [APPLE, AVOCADO].
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(p1: Any?, p2: Any?) {
        val map1 = p1 as MutableMap<Any?, Any?>
        val key = (this.tertiary as Transformer).apply(p2)
        var subMap = map1[key] as MutableCollection<Any?>?
        if (subMap == null) {
            subMap = (this.primary as Transformer).apply(key) as MutableCollection<Any?>
            map1[key] = subMap
        }
        subMap.add((this.secondary as Transformer).apply(p2))
    }

    /**
     * Returns true as soon as any network reports capability 12. Returns false when there are no
     * networks or none has it.
     */
    override fun isOnline(): Boolean {
        val cm = primary as ConnectivityManager
        for (net in cm.allNetworks) {
            val nc: NetworkCapabilities? = cm.getNetworkCapabilities(net)
            if (nc != null && nc.hasCapability(12)) return true
        }
        return false
    }

    /**
     * Returns NEEDS_REFRESH when the cached token string is empty, when parsing gives an e0
     * result, or when j0.y holds for the parsed token. Returns EXPIRING when expiry is 15 minutes
     * away or closer. Otherwise returns NO_REFRESH_NEEDED, which also covers a parse result that
     * is neither e0 nor f0.
     */
    suspend fun checkTokenStatus(): com.moloco.sdk.internal.services.bidtoken.c {
        val needsRefresh = com.moloco.sdk.internal.services.bidtoken.c.NEEDS_REFRESH
        var exp = true
        if ((tertiary as com.moloco.sdk.internal.services.bidtoken.n).a.length == 0) {
            MolocoLogger.info("ServerBidTokenCache", "[Thread: " + Thread.currentThread().name + "] cached bidToken is empty, needs refresh")
            return needsRefresh
        }
        val token = (tertiary as com.moloco.sdk.internal.services.bidtoken.n).a
        val res = withContext(com.moloco.sdk.internal.bidtoken.c.a, com.moloco.sdk.internal.bidtoken.b(token, null))
        val parsed = res as com.moloco.sdk.internal.g0
        if (parsed is com.moloco.sdk.internal.e0) {
            MolocoLogger.info("ServerBidTokenCache", "[Thread: " + Thread.currentThread().name + "] Failed to parse cached token for expiration, needs refresh")
            return needsRefresh
        }
        if (parsed is com.moloco.sdk.internal.f0) {
            val tok = parsed.a as com.moloco.sdk.internal.bidtoken.a
            val now = System.currentTimeMillis()
            if (com.moloco.sdk.internal.publisher.j0.y(tok, now)) {
                MolocoLogger.info("ServerBidTokenCache", "[Thread: " + Thread.currentThread().name + "] Bid token expired, needs refresh")
                return needsRefresh
            }
            // The token's expiry field is in seconds. Example: at now = 1,000,000 ms, an expiry of
            // 1,600 s gives 1,600,000 ms. That leaves 600,000 ms, within the 900,000 ms buffer, so
            // EXPIRING. An expiry of 2,000 s leaves 1,000,000 ms and gives NO_REFRESH_NEEDED.
            val expiry = TimeUnit.SECONDS.toMillis(tok.a)
            val buffer = TimeUnit.MINUTES.toMillis(15L)
            if (com.moloco.sdk.internal.publisher.j0.y(tok, now) || expiry - now > buffer) {
                exp = false
            }
            MolocoLogger.debugBuildLog("ServerBidTokenCache", "[sbt] currentTimeInMillis: " + now + ", expiryTimeMillis: " + expiry + ", nearExpiryThresholdMillis: " + buffer + ", expiring: " + exp)
            if (exp) {
                MolocoLogger.info("ServerBidTokenCache", "[Thread: " + Thread.currentThread().name + "] Bid token is near expiry. It will expire soon")
                return com.moloco.sdk.internal.services.bidtoken.c.EXPIRING
            }
            MolocoLogger.info("ServerBidTokenCache", "[Thread: " + Thread.currentThread().name + "] Bid token has not expired")
        }
        MolocoLogger.info("ServerBidTokenCache", "[Thread: " + Thread.currentThread().name + "] Bid token doesn't need refresh")
        return com.moloco.sdk.internal.services.bidtoken.c.NO_REFRESH_NEEDED
    }

    /**
     * When the recommend pager settles on index, this resets the shared player, moves it into
     * page's container and plays that drama. It then shows the drama's labels or loads its detail,
     * starts a preload, and reports the dialog's first show. Any exception is logged at debug
     * level and dropped, so steps done before the failure stay applied.
     */
    override suspend fun onPageSelected(index: Int, page: PageHolder) {
        val videoStr = tertiary as RecommendDialogBinding
        val ck = this.primary as RecommendDramaDialog
        try {
            val old = ck.currentIndex
            // currentIndex -1 means no page has been selected yet. The first selection, or a
            // reselection of the same page, reports no swipe.
            if (old != -1 && old != index) ck.reportEvent("swipe")
            ck.currentIndex = index
            PlaybackManagerProvider.get().resetPlayback()
            // The list in secondary must be long enough to reach index. A null item clears the
            // title and skips playback, labels and preload, while the player is still attached and
            // the listener set.
            val item = (secondary as List<*>)[index] as TopNResponse?
            ck.requireBinding().titleView.text = if (item != null) item.dramaTitle else null
            PlaybackManagerProvider.get().attachView(page.playerContainer)
            if (item != null) {
                val mediaItem = PlayMediaItem(item.dramaId, item.dramaTitle, item.dramaCover, item.firstFrame, item.chapterId, "", item.chapters, item.chapterIndex, item.playUrl, item.subList)
                PlaybackManager.play(PlaybackManagerProvider.get(), mediaItem)
                val act: DramaDetailActivityForB = ck.hostActivity
                val id = item.dramaId
                val res = RecommendDramaDialog.dramaClient.checkDramaStatus(act, id)
                // When checkDramaStatus is false, the status view goes GONE (8) and the label
                // layout VISIBLE (0) with the drama's labels. When it is true, the detail loads on
                // the host's lifecycle scope only if the host is alive, and the labels stay GONE.
                if (!res) {
                    ck.requireBinding().statusView.visibility = 8
                    ck.requireBinding().labelLayout.visibility = 0
                    val labelLayout: LabelLayout = videoStr.labelLayout
                    RecommendDramaDialog.showLabels(ck, item, labelLayout)
                } else {
                    val host: DramaDetailActivityForB = ck.hostActivity
                    if (ActivityChecks.isAlive(host)) {
                        host.lifecycleScope.launch(block = LoadDetailTask(ck, item, item, null))
                    }
                    ck.requireBinding().labelLayout.visibility = 8
                }
            }
            // The listener is set after playback starts, on every selection.
            val manager = PlaybackManagerProvider.get()
            manager.listener = PlaybackListener(ck, 11)
            if (item != null) {
                val host: DramaDetailActivityForB = ck.hostActivity
                if (ActivityChecks.isAlive(host)) {
                    host.lifecycleScope.launch(block = PreloadDramaTask(ck, index, item, videoStr, null))
                }
            }
            // shown flips only once, so "show" is reported for the first selected page alone.
            if (!ck.shown) {
                ck.shown = true
                ck.reportEvent("show")
            }
        } catch (e: Exception) {
            Log.d("RecommendDramaDialog", "toggleSurfaceView: $e")
        }
    }

    /**
     * Replaces the cached token with p1 when the cache is empty, when the cached token fails to
     * parse, or when p1's parsed expiry is later. Keeps the cache when p1 fails to parse or does
     * not expire later. Example: cached expiry 1,000 s and p1 at 1,200 s means p1 is stored; p1 at
     * 1,000 s is dropped.
     */
    suspend fun updateCache(p1: com.moloco.sdk.internal.services.bidtoken.n) {
        debugLog("[Thread: " + Thread.currentThread().name + "] Acquired lock, checking for new token expiry")
        if ((tertiary as com.moloco.sdk.internal.services.bidtoken.n).a == "") {
            tertiary = p1
            debugLog("[Thread: " + Thread.currentThread().name + "] Updated cache with new bidToken as existing token was empty")
            return
        }
        val token = p1.a
        val res = withContext(com.moloco.sdk.internal.bidtoken.c.a, com.moloco.sdk.internal.bidtoken.b(token, null))
        val parsed = res as com.moloco.sdk.internal.g0
        if (parsed !is com.moloco.sdk.internal.f0) {
            debugLog("[Thread: " + Thread.currentThread().name + "] New token parsing failed. Cache not updated.")
            return
        }
        val newPa = parsed.a as com.moloco.sdk.internal.bidtoken.a
        val current = (tertiary as com.moloco.sdk.internal.services.bidtoken.n).a
        val resCur = withContext(com.moloco.sdk.internal.bidtoken.c.a, com.moloco.sdk.internal.bidtoken.b(current, null))
        val parsedCur = resCur as com.moloco.sdk.internal.g0
        if (parsedCur is com.moloco.sdk.internal.f0) {
            val cached = parsedCur.a as com.moloco.sdk.internal.bidtoken.a
            if (newPa.a > cached.a) {
                tertiary = p1
                debugLog("[Thread: " + Thread.currentThread().name + "] Updated cache with new bidToken")
            } else {
                debugLog("[Thread: " + Thread.currentThread().name + "] New token's expiration is not greater than the existing token's expiration. Cache not updated.")
            }
        } else {
            tertiary = p1
            debugLog("[Thread: " + Thread.currentThread().name + "] Current token parsing failed. Updated cache with new bidToken")
        }
    }

    /**
     * Asks a device-id service for the id and reports it to xi as onSuccess(false, id) or
     * onError(message). Kind 26 binds one service and reads the provider from secondary. Any other
     * kind binds another service and queries its binder directly. Every bind that succeeds is
     * unbound in a finally block before returning.
     */
    fun fetchDeviceId(xi: DeviceIdCallback) {
        when (kind) {
            26 -> {
                try {
                    val supp = Intent()
                    supp.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService")
                    // secondary is read right after bindService returns. If it is still null, the
                    // service is unbound and onError("Service unbind") follows. A failed bind, or
                    // any exception, also ends in onError.
                    if ((primary as Context).bindService(supp, tertiary as DeviceIdConnection, Context.BIND_AUTO_CREATE)) {
                        try {
                            val ss = secondary as DeviceIdProvider?
                            if (ss != null) {
                                xi.onSuccess(false, ss.getId())
                                return
                            }
                        } finally {
                            (primary as Context).unbindService(tertiary as DeviceIdConnection)
                        }
                    }
                    xi.onError("Service unbind")
                } catch (e: Throwable) {
                    xi.onError(e.message)
                }
            }
            else -> {
                val c = primary as Context
                try {
                    // A failed package lookup is only printed; the bind below is tried either way.
                    c.packageManager.getPackageInfo("com.asus.msa.SupplementaryDID", 0)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                val intent = Intent()
                intent.action = "com.asus.msa.action.ACCESS_DID"
                intent.component = ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService")
                val message: String?
                if (c.bindService(intent, tertiary as DeviceIdConnection, Context.BIND_AUTO_CREATE)) {
                    try {
                        // take() blocks until a binder is put into the one-slot queue made by the
                        // kind-27 constructor, so this call waits for the service to connect.
                        val binder = (secondary as LinkedBlockingQueue<*>).take() as IBinder
                        val data = Parcel.obtain()
                        val reply = Parcel.obtain()
                        var deviceId: String?
                        try {
                            data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface")
                            // Sends transaction 3 under the interface token. A failure during the
                            // exchange is printed and reported as a null id through onSuccess, not
                            // onError.
                            binder.transact(3, data, reply, 0)
                            reply.readException()
                            deviceId = reply.readString()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            deviceId = null
                        }
                        data.recycle()
                        reply.recycle()
                        xi.onSuccess(false, deviceId)
                        return
                    } catch (e: Throwable) {
                        message = e.message
                    } finally {
                        c.unbindService(tertiary as DeviceIdConnection)
                    }
                } else {
                    // A refused bind reports "Empty". A failure while taking the binder reports
                    // that exception's message.
                    message = "Empty"
                }
                xi.onError(message)
            }
        }
    }

    override fun g(timeoutError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a) {
        val c = primary as com.moloco.sdk.internal.publisher.w
        val task = com.moloco.sdk.internal.publisher.t(c, secondary as com.moloco.sdk.internal.publisher.b0, timeoutError, null)
        c.h.launch(block = task)
    }

    /**
     * A BitmapDrawable becomes a pooled bitmap resource and goes through the bitmap transcoder in
     * secondary. An AnimatedGifDrawable goes straight to the gif transcoder in tertiary. Any other
     * drawable gives null.
     */
    override fun transcode(p1: ResourceHolder, p2: DecodeOptions): ResourceHolder? {
        val d = p1.get() as Drawable
        if (d is BitmapDrawable) {
            val b: Bitmap = d.bitmap
            val resource = BitmapResourceHolder.obtain(primary as BitmapCache, b)
            return (secondary as BitmapBytesTranscoder).transcode(resource, p2)
        }
        return if (d is AnimatedGifDrawable) (tertiary as GifBytesTranscoder).transcode(p1, p2) else null
    }

    /**
     * On a notification click, the notification tracker is set DIRECT with p2, or with its own
     * directId when p2 is null. If that changes it, DIRECT channels among those to reset are reset
     * and their old influences collected. Next, UNATTRIBUTED channels that have received ids move
     * to INDIRECT, unless the app is closing. Every influence that changed is then ended together.
     */
    @Suppress("UNCHECKED_CAST")
    fun attemptSessionUpgrade(entryAction: AppEntryAction, p2: String?) {
        SdkLogger.debug("OneSignal SessionManager attemptSessionUpgrade with entryAction: $entryAction")
        val c = primary as InfluenceData
        var cachedIam: ChannelTracker? = null
        // Only NOTIFICATION_CLICK has a direct channel to upgrade. Every other action goes
        // straight to the indirect upgrade.
        if (entryAction == AppEntryAction.NOTIFICATION_CLICK) cachedIam = c.notificationTracker()
        val iams = c.channelsToResetFor(entryAction) as ArrayList<ChannelTracker>
        val affectedTrackers = ArrayList<Influence?>()
        var directSessionUpgraded = false
        var cachedChannel: Influence? = null
        if (cachedIam != null) {
            cachedChannel = cachedIam.currentInfluence()
            directSessionUpgraded = updateTracker(cachedIam, InfluenceType.DIRECT, if (p2 == null) cachedIam.directId else p2, null)
        }
        if (directSessionUpgraded) {
            SdkLogger.debug("OneSignal SessionManager attemptSessionUpgrade channel updated, search for ending direct influences on channels: $iams")
            affectedTrackers.add(cachedChannel)
            for (it in iams) {
                if (it.influenceType.isDirect()) {
                    affectedTrackers.add(it.currentInfluence())
                    it.resetAndInitInfluence()
                }
            }
        }
        SdkLogger.debug("OneSignal SessionManager attemptSessionUpgrade try UNATTRIBUTED to INDIRECT upgrade")
        for (it in iams) {
            if (it.influenceType == InfluenceType.UNATTRIBUTED) {
                val indirectIds = it.lastReceivedIds()
                // An empty lastReceivedIds leaves the channel UNATTRIBUTED. The influence is read
                // before updateTracker, so the ended session carries the old state.
                if (indirectIds.length() > 0 && entryAction != AppEntryAction.APP_CLOSE) {
                    val toUpdate = it.currentInfluence()
                    if (updateTracker(it, InfluenceType.INDIRECT, null, indirectIds)) affectedTrackers.add(toUpdate)
                }
            }
        }
        val trackers = ArrayList<Any?>()
        trackers.add(c.notificationTracker())
        trackers.add(c.inAppMessageTracker())
        com.onesignal.c0.a(OneSignalLogLevel.DEBUG, "Trackers after update attempt: " + trackers.toString(), null)
        sendSessionEndingWithInfluences(affectedTrackers)
    }

    /**
     * Chooses the outcome service variant from the PREFS_OS_OUTCOMES_V2 preference, read on every
     * call: true gives variant 1, absent or false gives variant 0. Both variants get the logger,
     * the kind-18 child and the ServiceClient, so only a kind-19 instance has the slots this
     * needs.
     */
    fun createOutcomeRepository(): OutcomeEventsRepository {
        val pair = this.tertiary as ImpressionTrackerLibraryParts
        val isV2 = PreferenceReader.getBoolean(PreferenceReader.defaultPrefs, "PREFS_OS_OUTCOMES_V2", false)
        val prefs = this.secondary as ServiceClient
        val context = this.primary as SdkLogger
        if (isV2) {
            val service = OutcomeEventsService(prefs, 1)
            return OutcomeEventsRepository(context, pair, service, 1)
        }
        val service = OutcomeEventsService(prefs, 0)
        return OutcomeEventsRepository(context, pair, service, 0)
    }

    /**
     * Kind 11 rewinds the byte buffer and kind 12 resets the shared stream before decoding, so
     * earlier header reads do not move the start. Any other kind decodes from the file descriptor
     * in tertiary.
     */
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return when (kind) {
            11 -> {
                val bb = ByteBufferHelper.rewind(primary as ByteBuffer)
                BitmapFactory.decodeStream(ByteBufferStream(bb), null, options)
            }
            12 -> {
                val stream = (primary as SharedHolder).value as RecyclableStream
                stream.reset()
                BitmapFactory.decodeStream(stream, null, options)
            }
            else -> BitmapFactory.decodeFileDescriptor((tertiary as com.bumptech.glide.load.data.a).a().fileDescriptor, null, options)
        }
    }

    /**
     * A bundle already processed is passed straight to the receiver. Otherwise, a bundle with no
     * remote icons and no bg_img is handled in-process from a PersistableBundle holding its JSON
     * and a timestamp in seconds. One with remote resources starts through FCMBroadcastReceiver.b
     * when pri is above 9 or the API is below 26, falling back to a on IllegalStateException, and
     * through a otherwise. The receiver is then told, with p1 as given.
     */
    override fun onBundleProcessed(p1: ProcessedBundleResult?) {
        val defaultNotificationId = 0
        val receiver = secondary as SharedHolder
        if (p1 != null && p1.isProcessed()) {
            receiver.onBundleProcessed(p1)
            return
        }
        val fcm = FCMBroadcastReceiver.a
        val ctx = primary as Context
        val bundle = tertiary as Bundle
        com.onesignal.c0.a(OneSignalLogLevel.DEBUG, "startFCMService from: " + ctx.toString() + " and bundle: " + bundle, null)
        val logo = bundle.getString("licon", "").trim()
        if (!logo.startsWith("http://") && !logo.startsWith("https://")
            && bundle.getString("bicon", "").trim().let { !it.startsWith("http://") && !it.startsWith("https://") }
            && bundle.getString("bg_img", null) == null) {
            com.onesignal.c0.a(OneSignalLogLevel.DEBUG, "startFCMService with no remote resources, no need for services", null)
            // The wrapper starts with only json_payload and timestamp, so below, is_restoring
            // reads false and the notification id falls back to 0.
            val intentFromGcm = SharedHolder(11, false)
            intentFromGcm.value = PersistableBundle()
            val jsonStr = com.onesignal.c.c(bundle).toString()
            (intentFromGcm.value as PersistableBundle).putString("json_payload", jsonStr)
            val time = System.currentTimeMillis() / 1000L
            (intentFromGcm.value as PersistableBundle).putLong("timestamp", time)
            // c0.x(ctx) runs before the payload is parsed. A payload that is not valid JSON is
            // printed and dropped without any processing callback.
            com.onesignal.c0.x(ctx)
            try {
                val payloadStr = (intentFromGcm.value as PersistableBundle).getString("json_payload")
                if (payloadStr == null) {
                    com.onesignal.c0.a(OneSignalLogLevel.ERROR, "json_payload key is nonexistent from mBundle passed to ProcessFromFCMIntentService: $intentFromGcm", null)
                } else {
                    val root = JSONObject(payloadStr)
                    val restoring = (intentFromGcm.value as PersistableBundle).getBoolean("is_restoring", false)
                    val timeZ = (intentFromGcm.value as PersistableBundle).getLong("timestamp")
                    val nId = if ((intentFromGcm.value as PersistableBundle).containsKey("android_notif_id"))
                        (intentFromGcm.value as PersistableBundle).getInt("android_notif_id") else defaultNotificationId
                    com.onesignal.c0.B(ctx, root, NotificationProcessedCallback(restoring, root, ctx, nId, payloadStr, timeZ))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (Integer.parseInt(bundle.getString("pri", "0")) > 9 || Build.VERSION.SDK_INT < 26) {
            try {
                FCMBroadcastReceiver.b(ctx, bundle)
            } catch (e: IllegalStateException) {
                FCMBroadcastReceiver.a(ctx, bundle)
            }
        } else {
            FCMBroadcastReceiver.a(ctx, bundle)
        }
        receiver.onBundleProcessed(p1)
    }

    /**
     * Writes one "key: value" line per entry of tertiary, in insertion order. Example: {os=14,
     * abi=arm} gives "os: 14\nabi: arm\n", and an empty map gives "". Keys and values must be
     * strings or the casts throw.
     */
    fun formatEntries(): String {
        val sb = StringBuilder()
        for (entry in (tertiary as LinkedHashMap<*, *>).entries) {
            sb.append(entry.key as String?)
            sb.append(": ")
            sb.append(entry.value as String?)
            sb.append("\n")
        }
        return sb.toString()
    }

    /**
     * Kinds 11 and 12 pass the rewound buffer or the reset stream to the parsers. Other kinds open
     * a new stream on the file descriptor for each parser and stop at the first type other than
     * UNKNOWN. They return UNKNOWN when no parser finds one or the list is empty. IOException from
     * reading reaches the caller.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType {
        return when (kind) {
            11 -> {
                val bb = ByteBufferHelper.rewind(primary as ByteBuffer)
                HeaderParserUtils.getTypeFromBuffer(secondary as ArrayList<HeaderParser>, bb)
            }
            12 -> {
                val stream = (primary as SharedHolder).value as RecyclableStream
                stream.reset()
                HeaderParserUtils.getTypeFromStream(tertiary as ArrayList<HeaderParser>, stream, secondary as ByteArrayPool)
            }
            else -> {
                val callback = tertiary as com.bumptech.glide.load.data.a
                val pool = primary as ByteArrayPool
                val parsers = secondary as ArrayList<*>
                var type = ImageHeaderParser.ImageType.UNKNOWN
                for (parser in parsers) {
                    var encodedStream: RecyclableStream? = null
                    try {
                        try {
                            // The stream is released, and callback.a() is called, even when a
                            // parser throws; the exception still propagates after that cleanup.
                            encodedStream = RecyclableStream(FileInputStream(callback.a().fileDescriptor), pool)
                            type = (parser as HeaderParser).getType(encodedStream)
                        } finally {
                            encodedStream?.release()
                        }
                    } finally {
                        callback.a()
                    }
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) break
                }
                type
            }
        }
    }

    /**
     * Unregisters kind 22's network callback, ending its connectivity updates.
     */
    override fun shutdown() {
        val cm = primary as ConnectivityManager
        cm.unregisterNetworkCallback(tertiary as NetworkChangeCallback)
    }

    /**
     * Collects one current influence per tracker in the map held in first, in the map's iteration
     * order.
     */
    fun currentInfluences(): ArrayList<Influence?> {
        val wrappers = ((primary as InfluenceData).first as ConcurrentHashMap<*, *>).values
        val infl = ArrayList<Influence?>(wrappers.size)
        for (w in wrappers) {
            infl.add((w as ChannelTracker).currentInfluence())
        }
        return infl
    }

    /**
     * Kind 14 prints the logger's settings, kind 24 prints a crash/log header, and other kinds
     * fall back to Object's text.
     */
    override fun toString(): String {
        when (kind) {
            14 -> {
                val builder = StringBuilder("process: ")
                // ':' in the process name becomes '_', so "app:push" prints as "app_push". A null
                // name prints nothing.
                val process = primary as String?
                builder.append(if (process == null) "" else process.replace(":", "_"))
                val sep = LogSettings.lineSeparator
                builder.append(sep).append("logSwitch: true").append(sep).append("consoleSwitch: true")
                builder.append(sep)
                builder.append("tag: ")
                TextChecks.isSpace("")
                builder.append("null")
                builder.append(sep).append("headSwitch: true").append(sep).append("fileSwitch: false")
                builder.append(sep)
                builder.append("dir: ")
                builder.append(secondary as String?).append(sep).append("filePrefix: util").append(sep)
                builder.append("borderSwitch: true").append(sep).append("singleTagSwitch: true").append(sep)
                builder.append("consoleFilter: ")
                val levels = LogSettings.levelChars
                builder.append(levels[0])
                builder.append(sep)
                builder.append("fileFilter: ")
                builder.append(levels[0])
                builder.append(sep)
                builder.append("stackDeep: 1")
                builder.append(sep)
                builder.append("stackOffset: 0").append(sep).append("saveDays: -1").append(sep)
                builder.append("formatter: ")
                builder.append(LogSettings.formatter)
                builder.append(sep)
                builder.append("fileWriter: null")
                builder.append(sep)
                builder.append("onConsoleOutputListener: null").append(sep).append("onFileOutputListener: null").append(sep)
                // The extra header lines come from formatEntries of the instance held in tertiary.
                return builder.append("fileExtraHeader: ").append((tertiary as ImpressionTrackerLibraryParts).formatEntries()).toString()
            }
            24 -> {
                val builder = StringBuilder()
                // The same header line opens and closes the text. The map entries, ROM, device and
                // app version lines sit between.
                val header = "************* " + (secondary as String?) + " Head ****************\n"
                builder.append(header)
                for (entry in (primary as LinkedHashMap<*, *>).entries) {
                    builder.append(entry.key as String?)
                    builder.append(": ")
                    builder.append(entry.value as String?)
                    builder.append("\n")
                }
                val builder2 = builder.append("Rom Info           : ")
                var manufacturer = "unknown"
                // ROM info is detected on the first call, cached in DeviceUtils.romInfo, and
                // reused afterwards.
                var romInfo = DeviceUtils.romInfo
                var versionName: String? = ""
                if (romInfo == null) {
                    val info = RomInfo(1)
                    DeviceUtils.romInfo = info
                    val brand: String = try {
                        val value = Build.BRAND
                        if (!TextUtils.isEmpty(value)) value.lowercase(Locale.getDefault()) else "unknown"
                    } catch (e: Throwable) {
                        "unknown"
                    }
                    try {
                        val value = Build.MANUFACTURER
                        if (!TextUtils.isEmpty(value)) {
                            manufacturer = value.lowercase(Locale.getDefault())
                        }
                    } catch (e: Throwable) {
                    }
                    // Families are tried in this order, and the first that matches brand or
                    // manufacturer wins. Both are lower-cased, and each becomes "unknown" when
                    // empty or unreadable.
                    if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_HUAWEI)) {
                        info.name = DeviceUtils.ROM_HUAWEI[0]
                        val version = DeviceUtils.getSystemProperty("ro.build.version.emui")
                        val parts = Pattern.compile("_").split(version)
                        // Keeps the piece after the first underscore when there is one, so
                        // "abc_9.1.0" gives "9.1.0". Without an underscore the whole value is
                        // kept.
                        info.version = if (parts.size > 1) parts[1] else version
                    } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_VIVO)) {
                        info.name = DeviceUtils.ROM_VIVO[0]
                        info.version = DeviceUtils.getSystemProperty("ro.vivo.os.build.display.id")
                    } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_XIAOMI)) {
                        info.name = DeviceUtils.ROM_XIAOMI[0]
                        info.version = DeviceUtils.getSystemProperty("ro.build.version.incremental")
                    } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_OPPO)) {
                        info.name = DeviceUtils.ROM_OPPO[0]
                        info.version = DeviceUtils.getSystemProperty("ro.build.version.opporom")
                    } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_LEECO)) {
                        info.name = DeviceUtils.ROM_LEECO[0]
                        info.version = DeviceUtils.getSystemProperty("ro.letv.release.version")
                    } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_360)) {
                        info.name = DeviceUtils.ROM_360[0]
                        info.version = DeviceUtils.getSystemProperty("ro.build.uiversion")
                    } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_ZTE)) {
                        info.name = DeviceUtils.ROM_ZTE[0]
                        info.version = DeviceUtils.getSystemProperty("ro.build.MiFavor_version")
                    } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_ONEPLUS)) {
                        info.name = DeviceUtils.ROM_ONEPLUS[0]
                        info.version = DeviceUtils.getSystemProperty("ro.rom.version")
                    } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_NUBIA)) {
                        info.name = DeviceUtils.ROM_NUBIA[0]
                        info.version = DeviceUtils.getSystemProperty("ro.build.rom.id")
                    } else {
                        // These families read no version property of their own. An unmatched
                        // device is named by its manufacturer, and every case in this block reads
                        // getSystemProperty("") for the version.
                        if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_COOLPAD)) {
                            info.name = DeviceUtils.ROM_COOLPAD[0]
                        } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_LG)) {
                            info.name = DeviceUtils.ROM_LG[0]
                        } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_GOOGLE)) {
                            info.name = DeviceUtils.ROM_GOOGLE[0]
                        } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_SAMSUNG)) {
                            info.name = DeviceUtils.ROM_SAMSUNG[0]
                        } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_MEIZU)) {
                            info.name = DeviceUtils.ROM_MEIZU[0]
                        } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_LENOVO)) {
                            info.name = DeviceUtils.ROM_LENOVO[0]
                        } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_SMARTISAN)) {
                            info.name = DeviceUtils.ROM_SMARTISAN[0]
                        } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_HTC)) {
                            info.name = DeviceUtils.ROM_HTC[0]
                        } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_SONY)) {
                            info.name = DeviceUtils.ROM_SONY[0]
                        } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_GIONEE)) {
                            info.name = DeviceUtils.ROM_GIONEE[0]
                        } else if (DeviceUtils.isRightRom(brand, manufacturer, DeviceUtils.ROM_MOTOROLA)) {
                            info.name = DeviceUtils.ROM_MOTOROLA[0]
                        } else {
                            info.name = manufacturer
                        }
                        info.version = DeviceUtils.getSystemProperty("")
                    }
                    romInfo = info
                }
                val builder3 = builder2.append(romInfo).append("\nDevice Manufacturer: ")
                    .append(Build.MANUFACTURER).append("\nDevice Model       : ").append(Build.MODEL)
                    .append("\nAndroid Version    : ").append(Build.VERSION.RELEASE)
                    .append("\nAndroid SDK        : ").append(Build.VERSION.SDK_INT)
                    .append("\nApp VersionName    : ")
                // versionName stays "" when the package name is blank or its info cannot be found.
                // versionCode below falls back to -1 in the same cases.
                val packageName = AppHolder.getApp().packageName
                if (!TextChecks.isSpace(packageName)) {
                    try {
                        val packageInfo = AppHolder.getApp().packageManager.getPackageInfo(packageName, 0)
                        if (packageInfo != null) {
                            versionName = packageInfo.versionName
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
                val builder4 = builder3.append(versionName).append("\nApp VersionCode    : ")
                val packageName1 = AppHolder.getApp().packageName
                val versionCode: Int = if (!TextChecks.isSpace(packageName1)) {
                    try {
                        val packageInfo = AppHolder.getApp().packageManager.getPackageInfo(packageName1, 0)
                        if (packageInfo != null) packageInfo.versionCode else -1
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        -1
                    }
                } else {
                    -1
                }
                // formatEntries here reads this instance's tertiary map. The header line is then
                // repeated as the footer.
                return builder4.append(versionCode).append("\n").append(formatEntries()).append(header).append("\n").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Clears l0.l before passing the content, message and activity to l0.g.
     */
    fun showInAppMessage() {
        com.onesignal.l0.l = null
        val c = primary as Activity
        val ad = secondary as InAppMessageModel
        com.onesignal.l0.g(tertiary as InAppMessageContent, ad, c)
    }

    /**
     * Clears the controller's p, then logs the result by name: 1 granted, 2 denied, 3 location
     * permissions missing from the manifest, 4 error, anything else "null". For a preview message
     * with result 3, an alert is shown and its OK button carries the controller, message and
     * prompts; otherwise B is called with message and prompts.
     */
    fun onPromptHandled(i: Int) {
        val rx = tertiary as com.onesignal.r
        rx.p = null
        val s = "IAM prompt to handle finished with result: " + when (i) {
            1 -> "PERMISSION_GRANTED"
            2 -> "PERMISSION_DENIED"
            3 -> "LOCATION_PERMISSIONS_MISSING_MANIFEST"
            4 -> "ERROR"
            else -> "null"
        }
        SdkLogger.debug(s)
        val ad = primary as InAppMessageModel
        val preview = ad.isPreview
        val prompts = secondary as ArrayList<*>
        if (preview && i == 3) {
            val t = com.onesignal.c0.b_3.getString(R.string.location_permission_missing_title)
            val m = com.onesignal.c0.b_3.getString(R.string.location_permission_missing_message)
            AlertDialog.Builder(com.onesignal.c0.h()).setTitle(t).setMessage(m).setPositiveButton(android.R.string.ok, PromptDialogClickListener(rx, ad, prompts)).show()
            return
        }
        rx.B(ad, prompts)
    }

    /**
     * Saves messageId as the in-app tracker's last id, then resets its influence.
     */
    fun onInAppMessageReceived(pt2: String?) {
        SdkLogger.debug("OneSignal SessionManager onInAppMessageReceived messageId: " + pt2)
        val iam = (primary as InfluenceData).inAppMessageTracker()
        iam.saveLastId(pt2)
        iam.resetAndInitInfluence()
    }

    /**
     * Reads the network config from mps_network_config, or from cfg_network_config when that is
     * empty. The key-to-rule map is rebuilt only when it is empty or the digest of the string
     * differs from the one in secondary. Each key's value is JSON with a match mode and a pid
     * array. Keys whose pids are missing, unparsable or all empty are left out, and each parse
     * failure is swallowed at its own level.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadNetworkPidConfig() {
        val c = primary as Context
        var net = ConfigStore.getInstance(c).getString("mps_network_config")
        if (TextUtils.isEmpty(net)) net = ConfigStore.getInstance(c).getString("cfg_network_config")
        if (!TextUtils.isEmpty(net)) {
            val cache = HashUtils.digest(net)
            val existing = tertiary as HashMap<*, *>?
            if (existing == null || existing.isEmpty() || !TextUtils.equals(cache, secondary as String?)) {
                // The digest is stored before parsing. A string that fails to parse is therefore
                // not retried while an earlier non-empty map is still present.
                secondary = cache
                try {
                    val json = JSONObject(net)
                    // An empty JSON object leaves the earlier map in place, although the digest
                    // has already moved on.
                    if (json.length() > 0) {
                        tertiary = HashMap<String, PidMatchRule>()
                        val keys = json.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val block = json.getString(key)
                            if (!TextUtils.isEmpty(block)) {
                                try {
                                    val obj = JSONObject(block)
                                    val network = PidMatchRule()
                                    network.matchType = obj.optString("match")
                                    val pids = obj.optString("pid")
                                    var pidArray: ArrayList<String>? = null
                                    try {
                                        val arr = JSONArray(pids)
                                        if (arr.length() > 0) {
                                            val out = ArrayList<String>(arr.length())
                                            try {
                                                for (idx in 0 until arr.length()) {
                                                    val id = arr.getString(idx)
                                                    if (!TextUtils.isEmpty(id)) {
                                                        out.add(id)
                                                    }
                                                }
                                            } catch (e: Exception) {
                                            }
                                            pidArray = out
                                        }
                                    } catch (e: Exception) {
                                    }
                                    network.pids = pidArray
                                    // Example: "bid" with match "endswith" and pid ["45", ""] is
                                    // kept with pids [45]. With pid [] or [""], "bid" is dropped.
                                    if (pidArray != null && !pidArray.isEmpty()) {
                                        (tertiary as HashMap<String, PidMatchRule>)[key] = network
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Logs the map, which is null when no config has ever been parsed.
        TaggedLogger.log("simple", "network pid config : " + (tertiary as HashMap<*, *>?))
    }

    /**
     * Ends the session on a thread named OS_END_CURRENT_SESSION. An empty list is only logged.
     */
    fun sendSessionEndingWithInfluences(list: ArrayList<*>) {
        SdkLogger.debug("OneSignal SessionManager sendSessionEndingWithInfluences with influences: " + list)
        if (list.size > 0) {
            Thread(com.onesignal.b0(this, list), "OS_END_CURRENT_SESSION").start()
        }
    }

    // Applies the new influence unless the tracker already holds the same state; returns whether it changed.
    fun updateTracker(it: ChannelTracker, p2: InfluenceType, p3: String?, p4: JSONArray?): Boolean {
        run check@{
            // The state counts as unchanged only when the type is the same and one of these holds:
            // DIRECT whose stored id is null or equals p3; UNATTRIBUTED; INDIRECT with no stored
            // ids; or INDIRECT with as many ids as p4, each found in p4 after normalizing.
            // Example: stored [1,2] with p4 [2,1] gives false, while [1,3] or [1,2,3] is applied.
            if (p2 == it.influenceType) {
                val currentType = it.influenceType
                val str = it.directId
                if (!currentType.isDirect() || str == null || str == p3) {
                    if (currentType != InfluenceType.INDIRECT) {
                        return false
                    }
                    val ids = it.indirectIds
                    if (ids == null || ids.length() <= 0) {
                        return false
                    }
                    val currentIds = it.indirectIds
                    if (currentIds == null && p4 == null) {
                        return false
                    }
                    if (currentIds != null && p4 != null && currentIds.length() == p4.length()) {
                        try {
                            var i = 0
                            outer@ while (i < currentIds.length()) {
                                for (j in 0 until p4.length()) {
                                    if (ValueUtils.normalize(currentIds.get(i)) == ValueUtils.normalize(p4.get(j))) {
                                        i++
                                        continue@outer
                                    }
                                }
                                // A stored id missing from p4 leaves the check and applies the
                                // change. A JSONException during comparison is printed and also
                                // applies it.
                                return@check
                            }
                            return false
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        val level = OneSignalLogLevel.DEBUG
        com.onesignal.c0.a(level, "OSChannelTracker changed: " + it.idTag() + "\nfrom:\ninfluenceType: " + it.influenceType + ", directNotificationId: " + it.directId + ", indirectNotificationIds: " + it.indirectIds + "\nto:\ninfluenceType: " + p2 + ", directNotificationId: " + p3 + ", indirectNotificationIds: " + p4, null)
        it.influenceType = p2
        it.directId = p3
        it.indirectIds = p4
        // The new state is cached before both trackers are logged. Returning true lets
        // attemptSessionUpgrade keep the old influence for ending.
        it.cacheState()
        val registry = primary as InfluenceData
        val trackers = ArrayList<Any?>()
        trackers.add(registry.notificationTracker())
        trackers.add(registry.inAppMessageTracker())
        com.onesignal.c0.a(level, "Trackers changed to: " + trackers.toString(), null)
        return true
    }

    /**
     * Appends " - KEY" to the network's name when its pid matches a rule. "equals" needs an
     * identical pid, "endswith" a pid ending in one of the rule's pids, and any other mode a pid
     * starting with one. Example: pid "abc45" with rule bid endswith ["45"] turns name "Net" into
     * "Net - BID". Nothing changes when the map is empty, the name or pid is empty, or no rule
     * matches.
     */
    fun matchNetworkPid(br: AdNetworkInfo) {
        val networks = tertiary as HashMap<*, *>?
        if (networks == null || networks.isEmpty()) return
        val extra = br.getName()
        val pid = br.getPid()
        if (TextUtils.isEmpty(extra) || TextUtils.isEmpty(pid)) return
        var foundKey: String? = null
        // Every entry is checked, so when several rules match, the last in the HashMap's iteration
        // order wins.
        for (entry in (tertiary as HashMap<*, *>).entries) {
            val key = entry.key as String?
            val config = entry.value as PidMatchRule?
            if (config != null) {
                val configPids = config.pids
                if (configPids != null && !configPids.isEmpty()) {
                    if (TextUtils.equals(config.matchType, "equals")) {
                        for (item in config.pids!!) {
                            if (TextUtils.equals(item, pid)) {
                                foundKey = key
                                break
                            }
                        }
                    } else if (TextUtils.equals(config.matchType, "endswith")) {
                        for (item in config.pids!!) {
                            if (pid.endsWith(item)) {
                                foundKey = key
                                break
                            }
                        }
                    } else {
                        for (item in config.pids!!) {
                            if (pid.startsWith(item)) {
                                foundKey = key
                                break
                            }
                        }
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(foundKey)) {
            TaggedLogger.log("simple", "network pid find the match name : $foundKey")
            br.setName(extra + " - " + foundKey!!.uppercase(Locale.ENGLISH))
        }
    }

    companion object {
        @JvmStatic
        fun debugLog(msg: String) {
            // Prefixes the thread name and [sbt] before logging through debugBuildLog.
            MolocoLogger.debugBuildLog("ServerBidTokenCache", "[Thread: " + Thread.currentThread().name + "][sbt] " + msg)
        }

        /**
         * Recomputes online state after a callback about network. That network counts as
         * isConnected says; every other network counts by capability 12. While the image loader is
         * still referenced, isOnline takes the result. Once the loader is gone, the callbacks are
         * shut down instead.
         */
        @JvmStatic
        fun onConnectivityChange(tracker: ImpressionTrackerLibraryParts, network: Network, isConnected: Boolean) {
            val cm = tracker.primary as ConnectivityManager
            var anyConnected = false
            for (n in cm.allNetworks) {
                val hasInternet: Boolean
                if (n == network) {
                    hasInternet = isConnected
                } else {
                    val caps: NetworkCapabilities? = cm.getNetworkCapabilities(n)
                    hasInternet = caps != null && caps.hasCapability(12)
                }
                if (hasInternet) {
                    anyConnected = true
                    break
                }
            }
            val callbacks = tracker.secondary as ConnectivityCallbacks
            if (callbacks.imageLoaderRef.get() as ImageLoaderImpl? != null) {
                callbacks.isOnline = anyConnected
            } else {
                callbacks.shutdown()
            }
        }

        /**
         * Adds one CachedOutcome per id in indirectIds, tagged with channel. A null or empty array
         * adds nothing. An element getString cannot read is printed and skipped.
         */
        @JvmStatic
        fun addInfluenceIds(list: ArrayList<CachedOutcome>, indirectIds: JSONArray?, channel: InfluenceChannel) {
            if (indirectIds != null) {
                val len = indirectIds.length()
                if (len > 0) {
                    var idx = 0
                    do {
                        try {
                            val influenceId = indirectIds.getString(idx)
                            list.add(CachedOutcome(influenceId, channel))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        idx++
                    } while (idx < len)
                }
            }
        }

        /**
         * Ordinal 0 stores the ids in primaryData.second and makes it target's first. Ordinal 1
         * stores them in secondaryData.second and makes it target's second. Any other type does
         * nothing. ids that are not a JSON array throw JSONException before anything changes.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun attachIds(influenceType: InfluenceType, primaryData: InfluenceData, secondaryData: InfluenceData, ids: String, target: InfluenceData?) {
            val ordinal = influenceType.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    return
                }
                secondaryData.second = JSONArray(ids)
                if (target != null) {
                    target.second = secondaryData
                }
                return
            }
            primaryData.second = JSONArray(ids)
            if (target != null) {
                target.first = primaryData
            }
        }

        /**
         * Stores the ids in the first field instead. Ordinal 0 returns a new InfluenceData(3, …)
         * with primaryData first; ordinal 1 returns one with secondaryData last; any other type
         * returns null.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildWithIds(influenceType: InfluenceType, primaryData: InfluenceData, secondaryData: InfluenceData, ids: String): InfluenceData? {
            val ordinal = influenceType.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    return null
                }
                secondaryData.first = JSONArray(ids)
                return InfluenceData(3, null, false, secondaryData)
            }
            primaryData.first = JSONArray(ids)
            return InfluenceData(3, primaryData, false, null)
        }
    }
}
