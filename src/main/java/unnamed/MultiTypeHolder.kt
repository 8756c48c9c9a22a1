/*
 * Adapts one object to several callbacks, and kind decides how payload is read. On dismiss or
 * close, kind 15 finishes payload as a DramaHistoryActivity, and any other kind invokes payload as
 * a function. On ad revenue, payload is an AdHolder that gets a fresh request id as its impression
 * id and reports revenue through its AppLovinAd2. The companion holds a shared instance slot and a
 * lock object.
 */
package unnamed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity

// kind ごとに payload の役割が変わる汎用ホルダー
// (its library kinds and the kinds of another version stand in MultiTypeHolderLibraryParts)
class MultiTypeHolder : MaxAdRevenueListener, DatabaseWrapper {
    @JvmField
    var payload: Any? = null
    val kind: Int

    /**
     * Payload starts as null here, so it must be assigned before any callback runs.
     */
    constructor(kind: Int, lock: Boolean) {
        this.kind = kind
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    fun onDismiss() {
        when (kind) {
            15 -> {
                val c = payload as DramaHistoryActivity
                c.finish()
            }
            else -> {
                (payload as () -> Any?).invoke()
            }
        }
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        when (kind) {
            // Kinds 5, 6 and 7 report with a null scene, while all other kinds pass
            // session.showScene.
            5 -> {
                Logger2.log("simple", "")
                val session = payload as AdHolder
                session.impressionId = BaseAdLoader2.newRequestId()
                val adUnit = session.ad as AppLovinAd2
                adUnit.reportRevenue(ad, adUnit.getName(), session.impressionId, null)
            }
            6, 7 -> {
                Logger2.log("simple", "")
                val session = payload as AdHolder
                session.impressionId = BaseAdLoader2.newRequestId()
                val adUnit = session.ad as AppLovinAd2
                adUnit.reportRevenue(ad, adUnit.getName(), session.impressionId, null)
            }
            else -> {
                Logger2.log("simple", "")
                val session = payload as AdHolder
                session.impressionId = BaseAdLoader2.newRequestId()
                val adUnit = session.ad as AppLovinAd2
                adUnit.reportRevenue(ad, adUnit.getName(), session.impressionId, session.showScene)
            }
        }
    }

    override fun onClose() {
        when (kind) {
            15 -> {
                val c = payload as DramaHistoryActivity
                c.finish()
            }
            else -> {
                (payload as () -> Any?).invoke()
            }
        }
    }

    override fun onShow() {}

    companion object {
        @JvmField
        var instance: MultiTypeHolder? = null

        @JvmField
        val lock: Any = Any()
    }
}
