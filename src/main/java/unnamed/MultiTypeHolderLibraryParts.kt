/*
 * Acts as a seek-bar touch handler, reactive functions and an error consumer, loader, fetcher and
 * stream-rewinder factories, a JSON builder, a descriptor cache, a small pool, a broadcast
 * callback and two AdMob listeners, all reading one payload. The constructors set kind and fill
 * payload with a collection or store, a rewindable stream for kind 26, or a TimeUnit for kind 23.
 * No constructor supplies the activity, controller, AssetManager, function, comparator, Class,
 * consumer or ad object that other methods cast payload to. So payload must be assigned before
 * those methods run.
 */
package unnamed
import android.content.BroadcastReceiver
import android.content.res.AssetManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.views.VideoSeekBar
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.onesignal.FCMBroadcastReceiver
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Collections
import java.util.Comparator
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The kinds that stood merged in MultiTypeHolder under its name and do not compile here: RxJava's
 * error consumer, timed and zip functions, Glide's stream rewinder, asset and URL loaders and
 * fetchers, kotlinx-serialization's JSON builder and descriptor cache, a pool of PooledItem,
 * OneSignal's bundle-processed callback, and app kinds of another version: the detail seek bar's
 * touch (SeekTouchListener, DramaPlayerController) and the AdMob paid event and reward read from
 * a GoogleAdUnit session.
 */
class MultiTypeHolderLibraryParts : OnUserEarnedRewardListener, OnPaidEventListener, LoaderFactory,
    AssetFetcherFactory, StreamRewinder, SeekTouchListener, BundleProcessedCallback, Mapper, Matcher, Consumer2 {
    /**
     * Public and mutable. What it must hold depends on the method about to be called, not only on
     * kind.
     */
    var payload: Any? = null
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
        // Kind 13 gets the deque that borrow and release share, and 24 the HistoryStore that build
        // gives to UrlLoader. Kind 28 gets the insertion-ordered map behind json and put, and any
        // other kind the map that get reads.
        this.payload = when (kind) {
            13 -> ArrayDeque<Any>()
            24 -> HistoryStore()
            28 -> LinkedHashMap<Any, Any>()
            else -> ConcurrentHashMap<Any, Any>(16)
        }
    }

    constructor(stream: InputStream, kk: ArrayPool2) {
        this.kind = 26
        val buffered = RewindableStream(stream, kk)
        payload = buffered
        // 5MB まで巻き戻し可能にする
        buffered.mark(5242880)
    }

    constructor(unit: TimeUnit, scheduler: TaskScheduler) {
        this.kind = 23
        this.payload = unit
    }

    /**
     * Kind 14 seeks to the seek bar's realProgressTime, skipping the seek when playerHelper or its
     * player is null, then shows the drama info. Other kinds seek the controller's player, to 0
     * when binding or seek bar is null, and show the info through toggleInfo.
     */
    override fun onStopTouch() {
        when (kind) {
            14 -> {
                val activity = payload as DramaDetailActivityForB
                val realProgressTime = activity.mBinding.videoSeekBar.realProgressTime
                val playerHelper = activity.playerHelper
                if (playerHelper != null) {
                    val position = realProgressTime.toLong()
                    playerHelper.player?.seekTo(position)
                }
                activity.hideOrShowDramaInfo(true)
            }
            else -> {
                val controller = payload as DramaPlayerController
                val seekBar: VideoSeekBar? = controller.binding?.seekBar
                val progress: Int? = seekBar?.realProgressTime
                controller.player?.seekTo(progress?.toLong() ?: 0L)
                DramaPlayerController.toggleInfo(controller, true)
            }
        }
    }

    /**
     * A null error is stopped by requireNonNull before anything reaches the Consumer2 held in
     * payload.
     */
    override fun accept(value: Any?) {
        val error = value as Throwable?
        ExceptionHelper.requireNonNull(error, "error is null")
        val signal = Signal(ErrorValue(error))
        (payload as Consumer2).accept(signal)
    }

    /**
     * Kind 19 needs exactly two elements; a three-element array throws IllegalArgumentException
     * naming size 3. Kind 21 sorts the list in place and returns the same list. Other kinds, 23
     * included, stamp the value with TaskScheduler.computeNow in the payload's unit.
     */
    override fun apply(t: Any?): Any? {
        return when (kind) {
            19 -> {
                val objects = t as Array<Any?>
                require(objects.size == 2) { "Array of size 2 expected but got " + objects.size }
                (payload as PairFunction).apply(objects[0], objects[1])
            }
            21 -> {
                Collections.sort(t as MutableList<Any?>, payload as Comparator<Any?>)
                t
            }
            else -> {
                val unit = payload as TimeUnit
                Timed(t, TaskScheduler.computeNow(unit), unit)
            }
        }
    }

    override fun cleanup() {
        (payload as RewindableStream).release()
    }

    /**
     * Returns to the mark set in the stream constructor and hands back the same wrapper.
     */
    override fun rewindAndGet(): Any {
        val stream = payload as RewindableStream
        stream.reset()
        return stream
    }

    override fun onStartTouch() {
        when (kind) {
            14 -> {
                (payload as DramaDetailActivityForB).hideOrShowDramaInfo(false)
            }
            else -> {
                DramaPlayerController.toggleInfo(payload as DramaPlayerController, false)
            }
        }
    }

    override fun onEvent(br: DisposableHandle2) {}

    fun json(): JsonObject {
        return JsonObject(payload as LinkedHashMap<String, JsonElement>)
    }

    /**
     * Returns null when the descriptor has no map yet or its map lacks the key; a found value is
     * cast to T unchecked.
     */
    fun <T> get(descriptor: SerialDescriptor, key: ElementKey<T>): T? {
        val m = (payload as ConcurrentHashMap<SerialDescriptor, MutableMap<ElementKey<*>, Any>>)[descriptor]
        if (m == null) {
            return null
        } else {
            return m[key] as T?
        }
    }

    /**
     * The deque is polled under its own lock, and an empty pool yields a new PooledItem, so borrow
     * never returns null.
     */
    fun borrow(): PooledItem {
        var d: PooledItem?
        synchronized(payload as ArrayDeque<PooledItem>) {
            d = (payload as ArrayDeque<PooledItem>).poll()
        }
        if (d == null) {
            d = PooledItem()
        }
        return d!!
    }

    fun release(d: PooledItem) {
        synchronized(payload as ArrayDeque<PooledItem>) {
            // At most 10 items are kept; with 10 already pooled, the released item is dropped.
            if ((payload as ArrayDeque<PooledItem>).size < 10) {
                (payload as ArrayDeque<PooledItem>).offer(d)
            }
        }
    }

    /**
     * Kind 9 passes this object to AssetLoader as its fetcher factory; other kinds read the
     * HistoryStore that kind 24 creates.
     */
    override fun build(registry: LoaderRegistry): ResourceLoader {
        return when (kind) {
            9 -> AssetLoader(payload as AssetManager, this)
            else -> UrlLoader(payload as HistoryStore)
        }
    }

    override fun onPaidEvent(p0: AdValue) {
        val session = payload as AdLoadSession
        val adUnit = session.adUnit as GoogleAdUnit
        session.requestId = AppEvents.newEventId()

        var responseInfo: AdapterResponseInfo? = null

        // Any exception here leaves responseInfo null, and the event is still tracked and reported
        // with the new request id.
        try {
            responseInfo = adUnit.ad?.responseInfo?.loadedAdapterResponseInfo
        } catch (e: Exception) {
        }

        GoogleAdUnit.trackEvent(adUnit, GoogleAdUnit.getUnitId(adUnit), null)
        GoogleAdUnit.reportPaidEvent(adUnit, p0, responseInfo, session.requestId as String, null)
    }

    // 処理済みの通知ならブロードキャストを中断する
    override fun onBundleProcessed(t: ProcessResult?) {
        val receiver: BroadcastReceiver = payload as FCMBroadcastReceiver
        // A null result counts as unprocessed. Either way an ordered broadcast gets result code
        // -1, and only a processed or handled one is aborted as well.
        if (t != null) {
            if (t.processed || t.handled) {
                if (receiver.isOrderedBroadcast) {
                    receiver.abortBroadcast()
                    receiver.resultCode = -1
                }
                return
            }
        }
        if (receiver.isOrderedBroadcast) {
            receiver.resultCode = -1
        }
    }

    fun put(key: String, value: JsonElement): JsonElement? {
        return (payload as LinkedHashMap<String, JsonElement>).put(key, value)
    }

    override fun buildFetcher(assetManager: AssetManager, a: String): AssetDataFetcher {
        return AssetPathFetcher(assetManager, a, 1)
    }

    /**
     * Class.isInstance is false for null, so a null value never passes.
     */
    override fun test(value: Any?): Boolean {
        return (payload as Class<*>).isInstance(value)
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        val adUnit: AppEvents = payload as GoogleAdUnit
        Logger2.log("simple", adUnit.logText("ad reward"))
        // The amount is copied as text, e.g. 10 becomes "10". With no reward listener on the ad
        // unit, nothing follows the log.
        val rewardObj = RewardInfo(0)
        if (reward != null) {
            rewardObj.type = reward.type
            rewardObj.amount = reward.amount.toString()
        }
        if (adUnit.getRewardListener() != null) {
            adUnit.getRewardListener()!!.onReward(rewardObj)
        }
    }
}
