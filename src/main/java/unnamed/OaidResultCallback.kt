/*
 * Bundles many unrelated callback interfaces into one object whose behavior depends on the object
 * held in target and, for onResult and toString, on kind. Each method casts target to the type it
 * needs. The methods forward ad events, finish the settings screen, open a detail page, decide
 * retries, feed a digest, open a file channel, read a cache snapshot or delegate to an
 * SQLiteStatement. Only the methods that match the stored target are usable; the others throw
 * ClassCastException at the cast. Several callbacks are empty.
 */
package unnamed

import android.database.sqlite.SQLiteStatement
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.zenvovia.happy.look.ui.activity.SettingActivity
import com.zenvovia.happy.look.ui.detail.abtest.a.DramaDetailActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.tp.adx.sdk.InnerSplashMgr
import com.tp.adx.sdk.common.GlobalInner
import com.tp.adx.sdk.common.InnerTaskManager
import com.vungle.ads.BannerAdListener
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

class OaidResultCallback : CompletableMapper, DatabaseWrapper, ErrorConsumer, CompiledStatement, OaidListener, ItemActionListener, BannerAdListener, DigestKeyUpdater {
    /**
     * Picks the branch in onResult (12 or other) and in toString (3 or other); the no-argument
     * constructor sets 9.
     */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * Eight bytes hold exactly one Long, which is all update() writes into it.
     */
    constructor() {
        kind = 9
        target = ByteBuffer.allocate(8)
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, vungleError: VungleError) {
        val adError: AdError = VungleMediationAdapter.getAdError(vungleError)
        adError.toString()
        val adapter = target as VungleInterstitialAdapter
        // The event is forwarded only when VungleInterstitialAdapter.i(adapter) is non-null; i is
        // called again to make the call.
        if (VungleInterstitialAdapter.i(adapter) != null) {
            VungleInterstitialAdapter.i(adapter).onAdFailedToLoad(adapter, adError)
        }
    }

    override fun onLoadStart() {

    }

    override fun onResult(value: String?) {
        when (kind) {
            12 -> {
                // Only kind 12 uses the value, and null, empty or ":data:text"-prefixed values are
                // dropped. isEmpty covers null, so the !! after it cannot throw. Every other kind
                // ignores the value and reports "no oaid" as a failure.
                if (!TextUtils.isEmpty(value) && !value!!.startsWith(":data:text")) {
                    val listener = (target as SplashAdSession).splashListener
                    if (listener != null) {
                        InnerSplashMgr.a(listener.`this$0`, GlobalInner.getInstance().context, value)
                    }
                }
            }

            else -> ((target as OaidHelper).listener as OaidResultListener).onFailed("no oaid")
        }
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.i(adapter) != null) {
            VungleInterstitialAdapter.i(adapter).onAdLoaded(adapter)
        }
    }

    override fun onLoadEnd() {

    }

    /**
     * Passes flag and value through unchanged; target must be an OaidHelper.
     */
    fun onOaidResult(flag: Boolean, value: String?) {
        ((target as OaidHelper).listener as OaidResultListener).onResult(flag, value)
    }

    override fun onCancel() {

    }

    /**
     * Only an IOException is retried, and only while retryCount is below 1, so there is at most
     * one retry. On the first IO error the count goes from 0 to 1, the delay is 1*1000+1000 = 2000
     * ms, and just(1) is emitted after that delay. A second IO error returns an error with the
     * original message. Any other error returns the fixed non-I/O message.
     */
    override fun apply(value: Any?): Any {
        val t = value as Throwable
        AppLogger.log("RetryWithDelay", "发生异常 = $t")
        if (t is IOException) {
            AppLogger.log("RetryWithDelay", "属于IO异常，需重试")
            val b = target as AnimationValueHolder
            if (b.retryCount < 1) {
                b.retryCount = b.retryCount + 1
                AppLogger.log("RetryWithDelay", "重试次数 = ${b.retryCount}")
                b.delayMillis = b.retryCount * 1000 + 1000
                AppLogger.log("RetryWithDelay", "等待时间 =" + b.delayMillis)
                return kz1.just(1).delay(b.delayMillis.toLong(), TimeUnit.MILLISECONDS)
            } else
            // 超出设置重试次数，则不重试，并抛出异常
            {
                AppLogger.log("RetryWithDelay", "重试次数已超过设置次数 = ${b.retryCount}，即 不再重试")
                return kz1.error(Throwable(t.message))
            }
        } else {
            return kz1.error(Throwable("A non-network exception (non-I/O exception) has occurred"))
        }
    }

    override fun onAdShown() {
        val p =
            target as SplashAdSession
        // Removing the pending timeout runnable once the ad shows stops it from firing afterwards.
        InnerTaskManager.getInstance().threadHandler.removeCallbacks(p.timeoutRunnable)
    }

    /**
     * onConfirm and onClose both finish the settings activity.
     */
    override fun onConfirm() {
        val s =
            target as SettingActivity
        s.finish()
    }

    override fun onImpression(impression: AdImpression?) {

    }

    override fun onItemClick(info: DetailItemForPlay) {
        // Opens the detail page from the controller's context, tagging the source "short_video".
        val context: FragmentActivity = (target as ShortVideoListController).mContext
        DramaDetailActivity.start(
            context,
            info,
            "short_video"
        )
    }

    /**
     * Feeds bs into the digest, then the Long from t as eight big-endian bytes (ByteBuffer's
     * default order): 1 adds seven zero bytes, then 0x01. The shared buffer is locked, rewound to
     * 0 before putLong, and its whole backing array is digested, so concurrent callers cannot
     * interleave writes.
     */
    override fun update(
        bs: ByteArray,
        t: Any?,
        mds: MessageDigest
    ) {
        val l = t as Long
        mds.update(bs)
        val buffer = target as ByteBuffer
        synchronized(buffer) {
            buffer.position(0)
            mds.update(buffer.putLong(l).array())
        }
    }

    @Throws(FileNotFoundException::class)
    override fun getChannel(): FileChannel {
        return FileInputStream(target as File).channel
    }

    fun commitAndGetSnapshot(): SnapshotHandle? {
        val b = target as NetworkStateMonitor
        val d = b.cache as DiskCacheEditorOwner
        // complete(true) and the snapshot lookup by the entry's key run under one lock on the
        // cache, so no other block synchronized on it runs between them. A null snapshot yields
        // null.
        val snapshot: Snapshot? = synchronized(d) {
            b.complete(true)
            d.getSnapshot((b.entry as DiskLruCacheEntry).key)
        }
        if (snapshot != null) {
            return SnapshotHandle(snapshot)
        }
        return null
    }

    override fun toString(): String {
        // Only kind 3 gets custom text. Network codes 1 to 59 map to names and anything else
        // prints "null"; code 1 gives SecondaryLineItem{mNetwork=UNKNOWN, mAdUnitId=...,
        // meCPM=...}.
        if (kind == 3) {
            val v = target as ImpDetails
            val network = when (v.network) {
                1 -> "UNKNOWN"
                2 -> "ADCOLONY"
                3 -> "ADMOB"
                4 -> "APPLOVIN"
                5 -> "CHARTBOOST"
                6 -> "FACEBOOK"
                7 -> "IRON_SOURCE"
                8 -> "MOPUB"
                9 -> "UNITY"
                10 -> "MARKETPLACE"
                11 -> "FYBER"
                12 -> "INMOBI"
                13 -> "VUNGLE"
                14 -> "DFP"
                15 -> "CREATIVE"
                16 -> "DAP"
                17 -> "BAIDU"
                18 -> "DISPLAYIO"
                19 -> "TOUTIAO"
                20 -> "GDT"
                21 -> "AMAZON"
                22 -> "FLURRY"
                23 -> "TAPJOY"
                24 -> "_360"
                25 -> "XIAOMI"
                26 -> "_4399"
                27 -> "OPPO"
                28 -> "VIVO"
                29 -> "MINTEGRAL"
                30 -> "NEND"
                31 -> "ADGENERATION"
                32 -> "MAIO"
                33 -> "ALIGAMES"
                34 -> "CRITEO"
                35 -> "ZHONGHUI_ADS"
                36 -> "TMS"
                37 -> "FIVE"
                38 -> "KUAISHOU"
                39 -> "IMOBILE"
                40 -> "PANGLE"
                41 -> "SIGMOB"
                42 -> "PREBID"
                43 -> "OUPENG"
                44 -> "APPNEXUS"
                45 -> "IFLY"
                46 -> "TUIA"
                47 -> "YOUDAO"
                48 -> "APPLOVIN_MAX"
                49 -> "MOBRAIN"
                50 -> "ALIBC"
                51 -> "QTT"
                52 -> "LINKAI"
                53 -> "JAD"
                54 -> "YKY"
                55 -> "TOPON"
                56 -> "MEISHU"
                57 -> "TRADPLUS"
                58 -> "APPLOVIN_EXCHANGE"
                59 -> "BIGO"
                else -> "null"
            }
            return "SecondaryLineItem{mNetwork=" + network + ", mAdUnitId=" + v.adUnitId + ", meCPM=" + v.ecpm + '}'
        } else {
            return super.toString()
        }
    }

    override fun getStatement(): Any? {
        // The nullable cast makes a null target return null instead of throwing.
        return target as SQLiteStatement?
    }

    /**
     * This method and those after it through clearBindings delegate directly to the
     * SQLiteStatement in target, whose bind indexes start at 1.
     */
    override fun close() {
        (target as SQLiteStatement).close()
    }

    override fun execute() {
        (target as SQLiteStatement).execute()
    }

    override fun executeInsert(): Long {
        return (target as SQLiteStatement).executeInsert()
    }

    override fun simpleQueryForLong(): Long {
        return (target as SQLiteStatement).simpleQueryForLong()
    }

    override fun bindLong(index: Int, value: Long) {
        (target as SQLiteStatement).bindLong(index, value)
    }

    override fun bindString(index: Int, value: String?) {
        (target as SQLiteStatement).bindString(index, value)
    }

    override fun clearBindings() {
        (target as SQLiteStatement).clearBindings()
    }


    override fun onAdEnd(baseAd: BaseAd) {

    }

    override fun onAdStart(baseAd: BaseAd) {

    }


    override fun onClose() {
        val s =
            target as SettingActivity
        s.finish()
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.i(adapter) != null) {
            VungleInterstitialAdapter.i(adapter)
        }
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, vungleError: VungleError) {
        VungleMediationAdapter.getAdError(vungleError).toString()
    }

    override fun onShow() {

    }

    override fun onAdClicked(baseAd: BaseAd) {
        // Reports a click, then an open, behind the same non-null check as the other ad callbacks.
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.i(adapter) != null) {
            VungleInterstitialAdapter.i(adapter).onAdClicked(adapter)
            VungleInterstitialAdapter.i(adapter).onAdOpened(adapter)
        }
    }

    override fun onAdImpression(baseAd: BaseAd) {

    }

}
