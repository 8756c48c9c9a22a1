/*
 * Bundles unrelated behaviours in one class and picks among them by kind: a table of counted
 * per-key locks, a grouped map whose entries sit on a circular list, a map of weak values behind a
 * ReentrantLock, a linked queue with separate producer and consumer ends, serializer caches, ad
 * revenue reporting, install referrer handling, and unlock-ad and permission callbacks. Each
 * constructor fills primary and secondary with the objects its kind needs. Every method casts
 * those two fields to the types it expects. A method called on an instance of another kind
 * therefore fails at its first cast.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Log
import android.util.LruCache
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.zenvovia.happy.look.DramaApplication
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.common.api.GoogleApiClient
import java.io.File
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import org.json.JSONException
import org.json.JSONObject

// Behaviour is selected by kind; primary and secondary hold the state used by that kind.
@Suppress("UNCHECKED_CAST")
class PolymorphicHolderLibraryParts : OnPaidEventListener, ProgressListener, InstallReferrerStateListener, AdEventListener, ag, LockedMap, xz2, ListCallback {
    /**
     * Set once by a constructor; methods that serve more than one kind (clear, getSerializer,
     * getOrCreateSerializer, onPaidEvent, toString) branch on it.
     */
    @JvmField
    val kind: Int
    /**
     * Second slot of per-kind state, for example the ReentrantLock for kind 20, the consumer end
     * of the queue for kind 24, or the serializer cache for kinds 10 and 11.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * First slot of per-kind state, for example the key-to-value HashMap for kinds 13, 20 and 21,
     * the list head for kind 19, or the producer end of the queue for kind 24.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Builds the instance for a numeric kind; any kind not listed below leaves primary and
     * secondary null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                // Kind 1 keeps only primary; secondary stays null.
                this.primary = ag1.b(l3(0))
            }
            // Kind 13 keys lock counters by string in primary; releaseLock hands finished counters
            // back to the kg in secondary.
            13 -> {
                this.primary = HashMap<Any?, Any?>()
                this.secondary = kg(13)
            }
            // Kind 19: primary is the head node of a circular doubly linked list, and secondary
            // maps each key to its node.
            19 -> {
                this.primary = vu0(null)
                this.secondary = HashMap<Any?, Any?>()
            }
            // Kind 20: a map of weak values whose locked methods all take this one lock.
            20 -> {
                this.primary = HashMap<Any?, Any?>()
                this.secondary = ReentrantLock()
            }
            // Kind 23: cacheMultiModelClass synchronizes on the ArrayMap itself.
            23 -> {
                this.primary = AtomicReference<Any?>()
                this.secondary = ArrayMap<Any?, Any?>()
            }
            // Kind 24 is a queue: primary is the producer end, and secondary is the consumer end.
            24 -> {
                val u = AtomicReference<er1>()
                this.primary = u
                val b = AtomicReference<er1>()
                this.secondary = b
                // One node is placed in both ends, so isEmpty is true until the first offer.
                val er = er1()
                b.lazySet(er)
                u.getAndSet(er)
            }
        }
    }

    /**
     * Kind 18 keeps the client and its runtime class.
     */
    constructor(client: GoogleApiClient) {
        kind = 18
        primary = client
        secondary = client.javaClass
    }

    /**
     * Kind 5 wraps this instance in an AdCallback and keeps the manager in secondary.
     */
    constructor(manager: AdManager?) {
        kind = 5
        secondary = manager
        primary = AdCallback(this)
    }

    /**
     * Kind 22 keeps first and values; second is not stored.
     */
    constructor(first: String?, second: String?, values: Array<String>?) {
        kind = 22
        primary = first
        secondary = values
    }

    constructor(factory: ji1?) {
        kind = 21
        primary = HashMap<Any?, Any?>()
        secondary = factory
    }

    /**
     * Kind 10 caches serializers in a ConcurrentHashMap keyed by Java class; every other kind gets
     * a pp store, which getSerializer reads for kind 8.
     */
    constructor(compute: Function1<KClass<*>, KSerializer<Any?>?>, kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                primary = compute
                secondary = ConcurrentHashMap<Class<*>, Any>()
            }
            else -> {
                primary = compute
                secondary = pp<Any?>()
            }
        }
    }

    /**
     * Kind 11 caches by Java class in a ConcurrentHashMap; any other kind gets a pp store, which
     * getOrCreateSerializer reads for kind 9.
     */
    constructor(compute: Function2<KClass<*>, List<KType>, KSerializer<Any?>?>, kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                primary = compute
                secondary = ConcurrentHashMap<Class<*>, Any>()
            }
            else -> {
                primary = compute
                secondary = pp<Any?>()
            }
        }
    }

    constructor(value: vr1?) {
        kind = 25
        secondary = value
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * Kind 13: lowers the holder count of the counter stored for s and unlocks its lock. At zero,
     * the counter leaves the map and goes back to kg. For example, a count of 2 becomes 1 and
     * stays mapped, while a count of 1 becomes 0 and is removed.
     */
    fun releaseLock(s: String?) {
        val counter: c70
        synchronized(this) {
            val oo = (primary as HashMap<Any?, Any?>)[s]
            Logger.checkNotNull(oo, "Argument must not be null")
            counter = oo as c70
            val e = counter.b
            // A count below 1 means release was called more often than acquire, so the method
            // throws instead of going negative.
            if (e < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + s +
                        ", interestedThreads: " + counter.b)
            }
            counter.b = e - 1
            if (counter.b == 0) {
                val removed = (primary as HashMap<Any?, Any?>).remove(s) as c70
                // Checks that the map held the same counter object that was just decremented.
                if (removed != counter) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + counter + ", but " +
                            "actually removed: " + removed + ", safeKey: " + s)
                }
                (secondary as kg).j(removed)
            }
        }
        // The lock is released after the synchronized block, so the monitor on this instance is
        // never held while the per-key lock changes state.
        counter.a.unlock()
    }

    override fun remove(key: Any?) {
        (secondary as ReentrantLock).lock()
        try {
            (primary as HashMap<Any?, Any?>).remove(key)
        } finally {
            (secondary as ReentrantLock).unlock()
        }
    }

    /**
     * Kind 20 stores only a WeakReference, so the map does not keep the value alive.
     */
    override fun put(key: Any?, value: Any?) {
        (secondary as ReentrantLock).lock()
        try {
            (this.primary as HashMap<Any?, Any?>)[key] = WeakReference(value)
        } finally {
            (this.secondary as ReentrantLock).unlock()
        }
    }

    /**
     * Returns null when the key is missing or its value has been garbage collected; the lookup is
     * under the lock, and the dereference comes after it.
     */
    override fun get(key: Any?): Any? {
        val lock = secondary as ReentrantLock
        lock.lock()
        val reference = try {
            (primary as HashMap<Any?, Any?>)[key] as Reference<*>?
        } finally {
            lock.unlock()
        }
        return reference?.get()
    }

    /**
     * Unlike put and get, these two take no lock themselves; lock and unlock expose the same
     * ReentrantLock around them.
     */
    override fun putWeak(key: Any?, value: Any?) {
        (primary as HashMap<Any?, Any?>)[key] = WeakReference(value)
    }

    override fun getWeak(key: Any?): Any? {
        val reference = (primary as HashMap<Any?, Any?>)[key] as Reference<*>?
        return reference?.get()
    }

    override fun lock() {
        (secondary as ReentrantLock).lock()
    }

    override fun unlock() {
        (secondary as ReentrantLock).unlock()
    }

    override fun removeKeys(list: ArrayList<Any?>) {
        (secondary as ReentrantLock).lock()
        try {
            for (e in list) (primary as HashMap<Any?, Any?>).remove(e)
        } finally {
            (secondary as ReentrantLock).unlock()
        }
    }

    /**
     * Removes the key only when it still maps to this exact instance, compared by identity, so a
     * newer value stored under the key is left alone. A null oo always returns false.
     */
    override fun removeIfSame(j: Any?, oo: Any?): Boolean {
        (secondary as ReentrantLock).lock()
        try {
            if (get(j) !== oo || oo == null) {
                return false
            }
            // get and remove take the lock again, which a ReentrantLock allows for the thread
            // already holding it.
            remove(j)
        } finally {
            (secondary as ReentrantLock).unlock()
        }
        return true
    }

    /**
     * Kind 24 producer: swaps the new node into the producer end, then links the previous tail
     * node to it with lazySet. Between those two steps the new node is reachable from primary but
     * not yet from the chain.
     */
    override fun offer(a1: Any?): Boolean {
        if (a1 == null) {
            throw NullPointerException("Null is not a valid element")
        } else {
            val node = er1()
            node.a = a1
            (primary as AtomicReference<er1>).getAndSet(node).lazySet(node)
            return true
        }
    }

    override fun isEmpty(): Boolean {
        return (secondary as AtomicReference<er1>).get() === (primary as AtomicReference<er1>).get()
    }

    /**
     * Kind 24 consumer: returns the value of the node after the current one. That node becomes the
     * new consumer position with its value cleared, and null means the queue is empty.
     */
    override fun poll(): Any? {
        val nextToConsume = (secondary as AtomicReference<er1>)
        val currentConsumerNode = nextToConsume.get()
        val nextNode = currentConsumerNode.get()
        if (nextNode != null) {
            val firstElement = nextNode.a
            nextNode.a = null
            nextToConsume.lazySet(nextNode)
            return firstElement
        } else {
            // When the consumer node is not the producer node, a producer has swapped in a new
            // node but not linked it yet, so the loop spins until the link appears.
            return if (currentConsumerNode !== (primary as AtomicReference<er1>).get()) {
                var nextNode2: er1?
                do {
                    nextNode2 = currentConsumerNode.get()
                } while (nextNode2 == null)
                val firstElement = nextNode2.a
                nextNode2.a = null
                nextToConsume.lazySet(nextNode2)
                firstElement
            } else {
                null
            }
        }
    }

    /**
     * Kind 20 empties the map under the lock; every other kind drains through poll.
     */
    override fun clear() {
        when (kind) {
            20 -> {
                (secondary as ReentrantLock).lock()
                try {
                    (primary as HashMap<Any?, Any?>).clear()
                } finally {
                    (secondary as ReentrantLock).unlock()
                }
            }
            else -> {
                while (poll() != null && !isEmpty());
            }
        }
    }

    /**
     * Applies both functions to the same input: secondary yields the key, primary yields the
     * stored value, and the pair goes into obj, which must be a MutableMap.
     */
    override fun accept(obj: Any?, value: Any?) {
        val key = (secondary as qr0).apply(value)
        val mapped = (primary as qr0).apply(value)
        (obj as MutableMap<Any?, Any?>)[key] = mapped
    }

    /**
     * Kind 8 reads a per-class slot from pp; any other kind uses the kind-10 ConcurrentHashMap and
     * computes the serializer with primary on a miss.
     */
    fun getSerializer(key: KClass<*>): KSerializer<*>? {
        return when (kind) {
            8 -> {
                val soft = (secondary as pp<Any?>).get(key.java) as gs1<Any?>
                val obj = soft.a.get() ?: soft.a(np(this, key))
                (obj as rm<*>).a
            }
            else -> {
                val c = secondary as ConcurrentHashMap<Class<*>, Any>
                val classKey = key.java
                var serializer = c[classKey]
                if (serializer == null) {
                    serializer = rm((primary as Function1<KClass<*>, KSerializer<Any?>?>).invoke(key))
                    // If two threads miss at once, both compute, but putIfAbsent keeps the first
                    // stored wrapper and the other thread returns that wrapper, so every caller
                    // sees one instance per class.
                    val existing = c.putIfAbsent(classKey, serializer)
                    if (existing != null) {
                        serializer = existing
                    }
                }
                (serializer as rm<*>).a
            }
        }
    }

    /**
     * Caches one Result per class and per list of type arguments, wrapped with je1. Failures are
     * caught by runCatching and cached as well, so a later call with the same arguments returns
     * the stored failure without calling primary again.
     */
    fun getOrCreateSerializer(key: KClass<*>, types: ArrayList<KType>): Result<KSerializer<Any?>?> {
        return when (kind) {
            9 -> {
                val soft = (this.secondary as pp<Any?>).get(key.java) as gs1<Any?>
                val obj = soft.a.get() ?: soft.a(op())
                val hb = obj as hb2<Any?>
                val tArgsList = types.map { je1(it) }
                val serializers = hb.a as ConcurrentHashMap<List<je1>, Result<KSerializer<Any?>?>>
                serializers.getOrPut(tArgsList) {
                    runCatching {
                        (primary as Function2<KClass<*>, List<KType>, KSerializer<Any?>?>).invoke(key, types)
                    }
                }
            }
            else -> {
                val c = secondary as ConcurrentHashMap<Class<*>, Any>
                val classKey = key.java
                var holder = c[classKey]
                // Same putIfAbsent race handling as in getSerializer: the holder stored first
                // wins.
                if (holder == null) {
                    holder = hb2<Any?>()
                    val existing = c.putIfAbsent(classKey, holder)
                    if (existing != null) {
                        holder = existing
                    }
                }
                val hb = holder as hb2<Any?>
                val tArgsList = types.map { je1(it) }
                val serializers = hb.a as ConcurrentHashMap<List<je1>, Result<KSerializer<Any?>?>>
                serializers.getOrPut(tArgsList) {
                    runCatching {
                        (primary as Function2<KClass<*>, List<KType>, KSerializer<Any?>?>).invoke(key, types)
                    }
                }
            }
        }
    }

    override fun onStatusChanged(state: Int) {
    }

    /**
     * Kinds 2 and 3 report revenue for an interstitial or a rewarded ad from a
     * FullScreenAdRequest; every other kind treats primary as an AppOpenAd. Each paid event gets a
     * fresh request id before reporting.
     */
    override fun onPaidEvent(value: AdValue) {
        when (kind) {
            2 -> {
                val request = secondary as FullScreenAdRequest
                val manager = request.manager as AdManager
                request.requestId = IdUtils.newId()
                var loadedAdapterResponseInfo: AdapterResponseInfo? = null
                // If reading the adapter response info throws, the report still goes out with null
                // adapter info.
                try {
                    loadedAdapterResponseInfo = (primary as InterstitialAd).responseInfo.loadedAdapterResponseInfo
                } catch (e: Exception) {
                }
                AdManager.reportRevenue(manager, value, loadedAdapterResponseInfo, request.requestId as String?, manager.scene)
            }
            3 -> {
                val request = secondary as FullScreenAdRequest
                val manager = request.manager as AdManager
                request.requestId = IdUtils.newId()
                var loadedAdapterResponseInfo: AdapterResponseInfo? = null
                try {
                    loadedAdapterResponseInfo = (primary as RewardedAd).responseInfo.loadedAdapterResponseInfo
                } catch (e: Exception) {
                }
                AdManager.reportRevenue(manager, value, loadedAdapterResponseInfo, request.requestId as String?, manager.scene)
            }
            else -> {
                val request = secondary as AppOpenAdRequest
                request.requestId = IdUtils.newId()
                var loadedAdapterResponseInfo: AdapterResponseInfo? = null
                try {
                    loadedAdapterResponseInfo = (primary as AppOpenAd).responseInfo.loadedAdapterResponseInfo
                } catch (e: Exception) {
                }
                AdManager.reportRevenue(request.manager, value, loadedAdapterResponseInfo, request.requestId, request.scene)
            }
        }
    }

    override fun i(data: Any?, file: File?, options: ga2?): Boolean {
        val drawable = (data as tn2<*>).get() as BitmapDrawable
        val value = drawable.bitmap
        val resource = ch(primary as bh, value)
        return (secondary as sg_2).i(resource, file, options)
    }

    override fun h(options: ga2?): Int {
        return 2
    }

    /**
     * On response code 0, the referrer is read and classed as organic or non-organic. The result
     * is logged as an event and stored under sp_organic_value. The connection is ended on every
     * path.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val referrerClient = primary as InstallReferrerClient
        val app = secondary as DramaApplication
        val tag = app.tag
        if (responseCode == 0) {
            try {
                val referrer = referrerClient.installReferrer
                val referrerStr: String? = referrer.installReferrer
                Log.e(tag, "referrer:$referrerStr")
                // A null or empty referrer stores nothing.
                if (referrerStr != null && referrerStr.length > 0) {
                    // The check needs the text at an index above 0. For
                    // "utm_source=x&utm_medium=organic" the index is 13, which gives organic. A
                    // referrer starting with "utm_medium=organic" has index 0 and is classed as
                    // non-organic.
                    if (referrerStr.indexOf("utm_medium=organic") > 0) {
                        Logger.log(tag, "referrer setOrganic true")
                        val bundle = HashMap<String, Any>()
                        bundle["organic"] = "organic"
                        bundle["referrer"] = referrerStr
                        EventTracker.getInstance().logEventParams("organic_kv", bundle)
                        val sharedPreferences = AppContextHolder.getContext().getSharedPreferences(
                            AppContextHolder.getContext().packageName,
                            Context.MODE_PRIVATE
                        )
                        sharedPreferences.edit().putString("sp_organic_value", "organic").apply()
                    } else {
                        Logger.log(tag, "referrer setOrganic false")
                        val bundle = HashMap<String, Any>()
                        bundle["organic"] = "non_organic"
                        bundle["referrer"] = referrerStr
                        EventTracker.getInstance().logEventParams("non_organic_kv", bundle)
                        val sharedPreferences = AppContextHolder.getContext().getSharedPreferences(
                            AppContextHolder.getContext().packageName,
                            Context.MODE_PRIVATE
                        )
                        sharedPreferences.edit().putString("sp_organic_value", "non_organic").apply()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        referrerClient.endConnection()
    }

    /**
     * Tells the caller's function that the unlock ad showed (true), then logs the event and clears
     * the unlock scene.
     */
    override fun onShow() {
        (this.primary as Function1<Boolean, Any?>).invoke(true)
        EventTracker.getInstance().logEvent("show_unlock_episode_ad", "show")
        AppState.unlockEpisodeScene = ""
    }

    /**
     * Same as onShow but reports false; onClose only logs and clears the scene and does not invoke
     * primary.
     */
    override fun onFailed() {
        (this.primary as Function1<Boolean, Any?>).invoke(false)
        EventTracker.getInstance().logEvent("show_unlock_episode_ad", "Failed")
        AppState.unlockEpisodeScene = ""
    }

    override fun onClose() {
        EventTracker.getInstance().logEvent("show_unlock_episode_ad", "Close")
        AppState.unlockEpisodeScene = ""
    }

    /**
     * Forwards the impression's value to secondary as a Float.
     */
    override fun onProgress(br: AdImpression) {
        (secondary as Function1<Float, Any?>).invoke(br.value().toFloat())
    }

    /**
     * Reports false to the callback and marks the permission as requested. It also stores
     * notify_permission_deny_forever when the first permission denied forever is
     * POST_NOTIFICATIONS, and it logs the popup denial with secondary as the type. Any exception
     * is swallowed.
     */
    override fun onPermissionsDenied(deniedForever: ArrayList<String>, denied: ArrayList<String>) {
        try {
            val firstDeniedForever = deniedForever.getOrNull(0)
            val firstDenied = denied.getOrNull(0)
            (this.primary as ProgressCallback?)?.invoke(false)
            NotificationRetention.setPermissionRequested(true)
            if (deniedForever.getOrNull(0) == "android.permission.POST_NOTIFICATIONS") {
                val editor = AppUtils4.getPreferences().edit()
                editor.putBoolean("notify_permission_deny_forever", true)
                editor.apply()
            }
            EventTracker.getInstance().logEventParams("system_permission_click",
                fm1.h(Pair("type", secondary as String?),
                    Pair("result", "popup_deny"))
            )
        } catch (_: Exception) {}
    }

    /**
     * Reports true to the callback, marks the permission as requested and logs the accept; any
     * exception is swallowed.
     */
    override fun onPermissionsGranted(granted: ArrayList<String>) {
        try {
            (this.primary as ProgressCallback?)?.invoke(true)
            NotificationRetention.setPermissionRequested(true)
            val firstGranted = granted.getOrNull(0)
            EventTracker.getInstance().logEventParams("system_permission_click",
                fm1.h(Pair("type", secondary as String?),
                    Pair("result", "popup_accept"))
            )
        } catch (_: Exception) {}
    }

    /**
     * Kind 23: records the exception list, which may be null, under a key built from the three
     * classes. The ArrayMap itself is the monitor, so writers serialize on it.
     */
    fun cacheMultiModelClass(
        resourceClass: Class<*>?,
        dataClass: Class<*>?,
        transcodeClass: Class<*>?,
        exceptions: List<*>?
    ) {
        synchronized(this.secondary as ArrayMap<Any?, Any?>) {
            (this.secondary as ArrayMap<Any?, Any?>)[fr1(
                resourceClass,
                dataClass,
                transcodeClass
            )] = exceptions
        }
    }

    /**
     * Kind 19: appends values to the list kept for source, creating and linking a node on the
     * first call for that key. The list is created lazily on the first value.
     */
    fun addToList(source: de2?, values: Any?) {
        val entries = this.secondary as HashMap<Any?, Any?>
        var entry = entries[source] as vu0?
        if (entry == null) {
            entry = vu0(source)
            entry.d = entry
            val head = this.primary as vu0
            entry.d = head.d
            entry.c = head
            head.d = entry
            entry.d.c = entry
            entries[source] = entry
        } else {
            // For a key already present, the passed source gets a() called on it instead of being
            // stored.
            source!!.a()
        }
        if (entry.b == null) {
            entry.b = ArrayList<Any?>()
        }
        entry.b.add(values)
    }

    /**
     * Kind 19: moves the key's node to just after the head and pops the last value of its list. It
     * returns null when the list is missing or empty, and the node stays linked either way.
     */
    fun removeFromList(key: de2?): Any? {
        val entries = this.secondary as HashMap<Any?, Any?>
        var entry = entries[key] as vu0?
        if (entry == null) {
            entry = vu0(key)
            entries[key] = entry
        } else {
            key!!.a()
        }
        // Unlink the entry and move it right after the head.
        val prev = entry.d
        prev.c = entry.c
        entry.c.d = prev
        entry.d = this.primary as vu0
        entry.c = entry.d.c
        entry.c.d = entry
        entry.d.c = entry
        val values = entry.b
        val size = values?.size ?: 0
        // Values come out in reverse order of adding: after adding A then B, the first call
        // returns B and the second returns A.
        return if (size > 0) entry.b.removeAt(size - 1) else null
    }

    /**
     * Kind 19: walks the list backwards from the head through d and returns the last value of the
     * first node that still has one. Nodes found empty on the way are unlinked and dropped from
     * the map.
     */
    fun removeLast(): Any? {
        val head = this.primary as vu0
        var d = head.d
        while (d != head) {
            var value: Any? = null
            val size = d.b?.size ?: 0
            if (size > 0) {
                value = d.b.removeAt(size - 1)
            }
            if (value != null) {
                return value
            }
            // Entry has no values left: unlink it and drop its key.
            val prev = d.d
            prev.c = d.c
            d.c.d = prev
            (this.secondary as HashMap<Any?, Any?>).remove(d.a)
            // The stored key of each dropped node gets a() called on it.
            d.a.a()
            d = d.d
        }
        return null
    }

    /**
     * Kind 19 lists each node forward from the head as key and value count. For example, nodes k1
     * with 3 values and k2 with 0 print as "GroupedLinkedMap( {k1:3}, {k2:0} )". Kind 29 prints a
     * JSON object with from and to, and every other kind uses the default.
     */
    override fun toString(): String {
        return if (kind == 19) {
            val buf = StringBuilder("GroupedLinkedMap( ")
            val head = this.primary as vu0
            var current = head.c
            var differences = false
            while (current != head) {
                buf.append('{')
                buf.append(current.a)
                buf.append(':')
                buf.append(current.b?.size ?: 0)
                buf.append("}, ")
                current = current.c
                differences = true
            }
            if (differences) {
                // Drops the ", " after the last entry; when the list is empty nothing was
                // appended, so nothing is cut.
                buf.delete(buf.length - 2, buf.length)
            }
            buf.append(" )").toString()
        } else if (kind == 29) {
            val result = JSONObject()
            try {
                result.put("from", (this.primary as Endpoint).toJson())
                result.put("to", (this.secondary as Endpoint).toJson())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            result.toString()
        } else {
            super.toString()
        }
    }

    companion object {
        /**
         * Decodes through ImageDecoder with k10 built from the size and options, and accepts only
         * an AnimatedImageDrawable. A still image makes it throw an IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(source: ImageDecoder.Source, width: Int, height: Int, options: ga2?): g7 {
            val drawable = ImageDecoder.decodeDrawable(source, k10(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: " + drawable)
            }
            return g7(drawable, 0)
        }
    }

    /**
     * Keeps one kn2 per Lifecycle in primary and returns the stored one when present. Otherwise it
     * builds a new one, stores it, and registers a ch1 on the lifecycle wrapper. A new one is
     * started at once only when isParent is true.
     */
    fun getRequestManager(context: Context?, glide: com.bumptech.glide.a?, lifecycle: Lifecycle?, manager: FragmentManager?, isParent: Boolean): kn2 {
        cf3.a()
        cf3.a()
        val managers = primary as HashMap<Lifecycle?, kn2?>
        val exists = managers[lifecycle]
        return exists ?: run {
            val lifecycleWrapper = zg1(lifecycle)
            val treeNode = AppContext(this, manager)
            val result = kn2(glide, lifecycleWrapper, treeNode, context)
            managers[lifecycle] = result
            lifecycleWrapper.c(ch1(this, lifecycle))
            if (isParent) {
                result.onStart()
            }
            result
        }
    }
}
