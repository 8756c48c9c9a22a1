/*
 * Implements many small listener and factory interfaces in one class whose target field holds the
 * object each kind works on. Each override casts target to what its role needs, so calling a
 * method on an instance built for another kind fails with ClassCastException. The secondary
 * constructors set kind and target together, while the two-argument form takes any target. Stream
 * reading goes through skip, readUnsignedByte, readUnsignedShort and readFully on an InputStream
 * target. loadPreviewAds suspends on the detail screen's preload controller, then decides which
 * rewarded-ad pid to load.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.os.DeadSystemException
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.legacy.content.WakefulBroadcastReceiver
import androidx.lifecycle.viewModelScope
import coil.memory.MemoryCache.Key
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.zenvovia.happy.look.ad.config.AdFeedbackConfig
import com.zenvovia.happy.look.ad.config.ConfigItem
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookDetailEntity
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * The kinds that stood merged in AdEventRelay under its name and do not compile here: Glide's
 * stream reader (skip, readUnsignedByte/Short, readFully) and model-loader factory, Coil's memory
 * cache and fetcher factories, RxJava's disposable consumer, a wakeful receiver's completion,
 * OneSignal's notification-settings prompt (com.onesignal.p under shrunk names), and app kinds of
 * another version: the detail screen's preview-ad preload (loadPreviewAds), the reader's chapter
 * list click (ChapterListBinding), an AdMob paid event on a SessionHolder with ad and
 * impressionId, and the splash load failure with its DisposableHandle2.
 */
class AdEventRelayLibraryParts(var target: Any?, val kind: Int) :
    SplashAdCallback, OnPaidEventListener, Headers3, HeaderReader,
    ItemClickListener3,
    MemoryCacheStore, FetcherFactory, TaskCompleteListener, NotificationPromptCallback,
    Consumer2, RefreshListener, Factory,
    PermissionCallback {

    /**
     * Kind 12 gets the DeepLinkHandler that createLoader's non-8 branch casts to. Kind 18 gets the
     * ZeroArgFunction that addDefinition fills. Every other kind gets an empty ArrayDeque, the
     * pool that recycle offers into.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            12 -> target = DeepLinkHandler(7)
            18 -> target = ZeroArgFunction()
            else -> target = ArrayDeque<Any>(0)
        }
    }

    // leaves the target unset
    constructor(kind: Int, bare: Boolean) : this(null, kind)

    constructor(context: Context) : this(null, 24) {
        target = ContextHelper(context, 1)
    }

    constructor(db: TagMap) : this(null, 29) {
        target = MapUtils2.copyOf(db.tags)
    }

    /**
     * The target is a fresh HashMap copy behind an unmodifiable view. Later changes to it.values
     * do not show here, and writes through the target throw UnsupportedOperationException.
     */
    constructor(it: DimenUtil) : this(null, 23) {
        target = Collections.unmodifiableMap(HashMap(it.values))
    }

    /**
     * Class.cast returns null for null and throws ClassCastException for a value of another type,
     * so the target must be a Class.
     */
    override fun apply(value: Any?): Any? {
        return (target as Class<*>).cast(value)
    }

    override fun onPaidEvent(value: AdValue) {
        val holder = target as SessionHolder
        val provider = holder.ad
        // A new impression id is drawn for every paid event and stored on the holder, so the
        // holder always carries the id of the latest one.
        holder.impressionId = BaseAdLoader2.newRequestId()
        var responseInfo: AdapterResponseInfo? = null
        try {
            // Any exception along this chain, such as a missing loaded ad or response info, leaves
            // responseInfo null.
            responseInfo = provider.loadedAd.responseInfo.loadedAdapterResponseInfo
        } catch (e: Exception) {
            // the revenue is reported without adapter details
        }
        AdMobProvider.reportPaid(provider, value, responseInfo, holder.impressionId, null)
    }

    override fun onReceive(task: CompletedTask) {
        // The target must be the Intent the wakeful receiver started its work with; the completed
        // task itself is ignored.
        WakefulBroadcastReceiver.completeWakefulIntent(target as Intent)
    }

    override fun accept(value: Any?) {
        when (kind) {
            // Kind 20 runs its Action and ignores the value. Any other kind treats the value as a
            // Disposable and replaces the container's current one with it.
            20 -> (target as Action).run()
            else -> {
                val disposable = value as Disposable
                val container = target as DisposableContainer
                DisposableHelper.replace(container, disposable)
            }
        }
    }

    override fun createTypeface(manager: AssetManager, path: String): AssetFetcher {
        return TypefaceLoader(manager, path, 0)
    }

    override fun onProgress(level: Int) {
    }

    override fun onItemClick(adapter: BaseItemAdapter, view: View, position: Int) {
        val binding = target as ChapterListBinding
        val activity: ESBookDetailActivity = binding.activity
        val book: BookDetailEntity = binding.book
        // The clicked position goes to the reader as the chapter index, with ChapterList as the
        // source tag.
        SReaderActivity.gotoActivity(activity, book.id, book.name, book.author, book.cover, position, "ChapterList")
    }

    override fun runCallback() {
        (target as TaskThunk).invoke()
    }

    override fun putInCache(
        key: Key,
        bitmap: Bitmap,
        extras: Map<*, *>
    ) {
        // The entry is stored together with its byte size, computed from the bitmap here.
        val size = AppUtils5.bitmapByteSize(bitmap)
        (target as WeakBitmapCache).put(key, bitmap, extras, size)
    }

    /**
     * Synchronized because the pool is a plain ArrayDeque, which is not thread-safe. Clearing data
     * and source first keeps a pooled value from holding on to them.
     */
    @Synchronized
    fun recycle(value: CacheValue) {
        value.data = null
        value.source = null
        (target as ArrayDeque<Any>).offer(value)
    }

    fun addDefinition(definition: DeepLinkHandler) {
        // The target is the ZeroArgFunction set by the kind-18 constructor; add's result goes to
        // ResultSink.consume.
        ResultSink.consume((target as ZeroArgFunction).add(definition))
    }

    override fun lookupCache(key: Key): MemoryCacheValue? {
        return null
    }

    override fun onResponse(handle: DisposableHandle2) {
    }

    override fun openNotificationSettings() {
        // The target must be an Activity. The intent carries the package under both the
        // app_package extra and the platform's APP_PACKAGE extra, plus app_uid when the
        // application info is known.
        val context: Context = target as Activity
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.addFlags(268435456)
        intent.putExtra("app_package", context.packageName)
        // ApplicationInfo is looked up once and kept in AppInfoCache, so later prompts skip the
        // package-manager call. A lookup that threw leaves the cache empty, so it is tried again
        // next time.
        var appInfo: ApplicationInfo? = AppInfoCache.appInfo
        if (appInfo == null) {
            val packageManager: PackageManager = context.packageManager
            try {
                appInfo = packageManager.getApplicationInfo(context.packageName, 128)
                AppInfoCache.appInfo = appInfo
            } catch (e: RuntimeException) {
                // a dead system server only means the uid extra is skipped
                if (e.cause !is DeadSystemException) {
                    throw e
                }
                appInfo = null
            }
        }
        if (appInfo != null) {
            intent.putExtra("app_uid", appInfo.uid)
        }
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        context.startActivity(intent)
        // This assignment runs only after startActivity returns, so a failed start leaves it
        // undone.
        com.onesignal.p.b = true
    }

    override fun declineNotificationSettings() {
        com.onesignal.p.c(false)
    }

    @Throws(IOException::class)
    override fun skip(count: Long): Long {
        // A negative count skips nothing and reports 0. Otherwise the result is the number of
        // bytes actually skipped, which is less than count only when the stream ends.
        if (count < 0) {
            return 0
        }
        var remaining = count
        while (remaining > 0) {
            val stream = target as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
            } else {
                // skip() made no progress, so consume a single byte instead
                if (stream.read() == -1) {
                    break
                }
                --remaining
            }
        }
        return count - remaining
    }

    override fun forwardFailure(source: String, adUnitId: String, handle: DisposableHandle2) {
        ((target as AppUtils5Holder).listener as AdLoadListener).onLoadFailed(handle)
    }

    override fun createLoader(registry: LoaderRegistry): ModelLoader {
        return when (kind) {
            // Kind 8 builds an asset loader over an AssetManager target and passes this instance
            // along; every other kind expects the DeepLinkHandler target.
            8 -> AssetLoader(target as AssetManager, this)
            else -> ByteLoader(target as DeepLinkHandler, 1)
        }
    }

    override fun test(value: Any?): Boolean {
        return AppUtils2.areEqual(value, target)
    }

    @Throws(IOException::class)
    override fun readUnsignedByte(): Short {
        val read = (target as InputStream).read()
        // End of stream raises EndOfFileException instead of returning -1, so a returned value is
        // always a byte from 0 to 255.
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        // Big-endian: bytes 0x12 then 0x34 give 0x1234. The left call reads first because Kotlin
        // evaluates the left operand before the right.
        return (readUnsignedByte().toInt() shl 8) or (readUnsignedByte().toInt())
    }

    @Throws(IOException::class)
    override fun readFully(length: Int, buffer: ByteArray): Int {
        var total = 0
        var read = 0
        // Loops because read may return fewer bytes than asked; it stops at length or at end of
        // stream.
        while (total < length) {
            read = (target as InputStream).read(buffer, total, length - total)
            if (read == -1) {
                break
            }
            total += read
        }
        // End of stream after some bytes returns the short count; only a read that yields no bytes
        // before the end throws.
        if (total == 0 && read == -1) {
            throw EndOfFileException()
        }
        return total
    }

    /**
     * The preload controller must be ready before any ad or refresh work starts. The page selection
     * that follows stands in AdEventRelay.loadPreviewAds.
     */
    suspend fun loadPreviewAds(
        playerType: Int,
        episodeNumber: Int,
        pageSelection: PageSelection
    ) {

        val activity = target as DramaDetailActivityForB

        // A null preload controller skips the wait; otherwise this suspends in awaitReady.
        activity.preloadController?.awaitReady()

        val viewModel = DramaDetailActivityForB.`_access$getMViewModel`(activity)

        // refresh the drama data at most every 20 minutes
        if (System.currentTimeMillis() - viewModel.lastRefreshTime >= 1200000L) {
            // The refresh is launched in the view model's scope and does not hold up the ad work
            // that follows.
            viewModel.viewModelScope.launch(block = DramaRefreshTask(viewModel, null))
        }
        // Reward-ad preloading runs only when the screen has no active reward and
        // watchRewardUnlock5Episode is zero or less. Otherwise only the refresh above and the
        // state change at the end can happen.
        if (!activity.rewardActivityManager.hasActiveReward()) {
            Logger.log("DramaPlayAdManager", "hasFreeEpisode mWatchRewardUnlock5Episode :" + AppState.watchRewardUnlock5Episode)
            if (AppState.watchRewardUnlock5Episode <= 0) {
                // The flow splits on whether unlockEpisodeAdPid equals the empty string; a pid
                // that differs from it is loaded directly.
                val checkHasConsumerPid = AppState.unlockEpisodeAdPid == ""
                if (!checkHasConsumerPid) {
                    val pid = AppState.unlockEpisodeAdPid
                    // A pid equal to RewardAdLoader.loadingPid is not requested again from here.
                    if (!TextUtils.equals(pid, RewardAdLoader.loadingPid)) {
                        val context = RewardAdLoader.context
                        val callback = RewardLoadCallback(pid, 0)
                        Log.d("AdRewardHelper", "loadRewardAd with pid list $pid")
                        AdRequestManager.getInstance(context).load(pid, callback)
                    }
                }
                Logger.log("DramaPlayAdManager", "checkHasConsumerPid : $checkHasConsumerPid")
                if (checkHasConsumerPid) {
                    DramaDetailActivityForB.`_access$get_dramaPreviewViewModel`(activity)
                    val rewardManager = activity.rewardActivityManager
                    if (!rewardManager.hasActiveReward()) {
                        if (AppState.unlockEpisodeAdPid != "") {
                            val pid = AppState.unlockEpisodeAdPid
                            if (!TextUtils.equals(pid, RewardAdLoader.loadingPid)) {
                                val context = RewardAdLoader.context
                                val callback = RewardLoadCallback(pid, 0)
                                Log.d("AdRewardHelper", "loadRewardAd with pid list $pid")
                                AdRequestManager.getInstance(context).load(pid, callback)
                            }
                        } else {
                            // The config is parsed once and kept in AppState. The remote value
                            // calculate_ecpm_loading_ads_config is used, or the built-in JSON when
                            // it is empty. A parse failure stores null, so the next call parses
                            // again.
                            if (AppState.adFeedbackConfig == null) {
                                var loadedConfig: AdFeedbackConfig?
                                try {
                                    val configJson =
                                        MessageFormatter.getString("calculate_ecpm_loading_ads_config")
                                    val realConfigJson = if (TextUtils.isEmpty(configJson)) {
                                        "{\"enable\":1,\"config\":[{\"range\":[0,10],\"pid\":\"pid_reward_detail_high_10\"},{\"range\":[10,20],\"pid\":\"pid_reward_detail_high_20\"},{\"range\":[20,30],\"pid\":\"pid_reward_detail_high_30\"},{\"range\":[30,50],\"pid\":\"pid_reward_detail_high_50\"},{\"range\":[50,100],\"pid\":\"pid_reward_detail_high_100\"},{\"range\":[100,150],\"pid\":\"pid_reward_detail_high_150\"},{\"range\":[150,300],\"pid\":\"pid_reward_detail_high_300\"}]}\n"
                                    } else {
                                        configJson
                                    }
                                    loadedConfig = AppUtil.fromJson(
                                        AdFeedbackConfig::class.java,
                                        realConfigJson
                                    ) as AdFeedbackConfig?
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    loadedConfig = null
                                }
                                AppState.adFeedbackConfig = loadedConfig
                            }
                            val config = AppState.adFeedbackConfig
                            // A missing config, or one with enable 0, stops here without any ad
                            // load.
                            if (config != null && config.enable != 0) {
                                val mpSdk = DatabaseHelper(activity, "mpsdk.db", null, 1, 1)
                                val openDatabase = mpSdk.database as SQLiteDatabase?
                                if (openDatabase == null || !openDatabase.isOpen) {
                                    val databasePath: File = activity.getDatabasePath("mpsdk.db")
                                    if (databasePath.exists()) {
                                        mpSdk.database = SQLiteDatabase.openDatabase(
                                            databasePath.absolutePath,
                                            null,
                                            SQLiteDatabase.OPEN_READWRITE
                                        )
                                    }
                                }
                                var result: Pair<Double, Int>? = null
                                try {
                                    val database = mpSdk.database as SQLiteDatabase?
                                    if (database != null) {
                                        // Averages ad_revenue over at most the 30 latest
                                        // interstitial impressions by ad_imp_time and counts them,
                                        // so imp is between 0 and 30.
                                        val singleSql = """
            SELECT AVG(ad_revenue), COUNT(*)
            FROM (
                SELECT ad_revenue
                FROM ad_impression
                WHERE ad_unit_type = 'interstitial'
                ORDER BY ad_imp_time DESC
                LIMIT 30
            )
        """.trimIndent()

                                        val cursor: Cursor = database.rawQuery(singleSql, null)
                                        val ecpm: Double
                                        val imp: Int
                                        // A cursor with no row gives (0.0, 0), which fails the
                                        // count check below.
                                        if (cursor.moveToFirst()) {
                                            ecpm = cursor.getDouble(0)
                                            imp = cursor.getInt(1)
                                        } else {
                                            ecpm = 0.0
                                            imp = 0
                                        }
                                        cursor.close()
                                        result = Pair(ecpm, imp)
                                    }
                                } catch (e: Exception) {
                                    // handled by the fallback below
                                }
                                // a missing database or a failed query falls back to (1.0, -1)
                                if (result == null) {
                                    Logger.log("DramaPlayAdManager", "query_mpsdk_Exception")
                                    EventTracker.getInstance().track("query_mpsdk_Exception")
                                    result = Pair(1.0, -1)
                                }
                                val averageEcpm = result.first
                                val count = result.second
                                // Fewer than 3 impressions, including the (1.0, -1) fallback, only
                                // logs and closes the helper; the pid is left unchanged.
                                if (count >= 3) {
                                    // Average revenue is scaled by 1000 and tripled: an average of
                                    // 0.004 gives 12, which falls in the built-in range 10 to 20.
                                    // Lower bounds are inclusive and upper bounds exclusive, both
                                    // truncated to Int. A value of 300 or more matches no built-in
                                    // entry, so the pid stays as it was.
                                    val ecpm = 3 * (averageEcpm * 1000)
                                    for (item: ConfigItem in config.config) {
                                        if (ecpm >= (item.range[0] as Number).toInt() && ecpm < (item.range[1] as Number).toInt()) {
                                            AppState.unlockEpisodeAdPid = item.pid
                                            break
                                        }
                                    }
                                    Logger.log(
                                        "DramaPlayAdManager",
                                        "calculateEcpmLoadingAds: ecpm:$ecpm count:$count unlockEpisodeAdPid:${AppState.unlockEpisodeAdPid}"
                                    )
                                    // The helper is closed before the load starts. The chosen pid
                                    // is then skipped if it equals the one already loading.
                                    mpSdk.close()
                                    val pid = AppState.unlockEpisodeAdPid
                                    if (!TextUtils.equals(pid, RewardAdLoader.loadingPid)) {
                                        val context = RewardAdLoader.context
                                        val callback = RewardLoadCallback(pid, 0)
                                        Log.d("AdRewardHelper", "loadRewardAd with pid list $pid")
                                        AdRequestManager.getInstance(context).load(pid, callback)
                                    }
                                } else {
                                    Logger.log(
                                        "DramaPlayAdManager",
                                        "calculateEcpmLoadingAds: count:$count unlockEpisodeAdPid:${AppState.unlockEpisodeAdPid}"
                                    )
                                    mpSdk.close()
                                }
                            }
                        }
                    }
                }
            }
        }

        // This runs after all the ad work, whatever branch was taken. A playerType of 0 leaves the
        // controller's state unchanged, and a null controller is skipped.
        if (playerType != 0) {
            activity.preloadController?.state = 3
        }
    }
}
