/*
 * Wraps one object and serves many unrelated interfaces by casting `wrapped` to each method's type
 * and forwarding: SQLite database calls, serializer-module registration, URL-encoded header
 * lookups, a file channel from a descriptor, a stream-to-file copy with a pooled buffer, Vungle
 * interstitial callbacks, a recommend-click report and image memory-cache lookups. Each instance
 * serves the role its constructor gave it. `wrapped` is the only state the methods share, and it
 * can be reassigned. For images, computeCacheKey yields the MemoryCache.Key that findCachedBitmap
 * takes, and the companion's buildDrawableResult turns a found CacheValue into a DrawableResult.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.SparseArray
import coil.memory.MemoryCache
import com.zenvovia.happy.look.reward.activity.RewardActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.PageView
import com.tp.adx.sdk.util.InnerLog
import com.vungle.ads.BaseAd
import com.vungle.ads.InterstitialAdListener
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.FileChannel
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

/**
 * Every method casts wrapped to the type it needs, so calling a method that does not match the
 * wrapped object throws ClassCastException. The kind value only picks branches in
 * reportRecommendClick and toString. These are the parts that stood merged in CompositeHolder
 * (built, with its app parts) and call library internals that no served library has.
 */
class CompositeHolderLibraryParts(var wrapped: Any?, val kind: Int) :
    SettingsLauncher,
    ErrorConsumer,
    CompletableMapper,
    DatabaseWrapper,
    BiFunction,
    FileChannelSource,
    StreamFileEncoder,
    SerializerRegistry,
    PageDialogListener,
    DisposeListener,
    RecommendTarget,
    RequestParamsHolder,
    InterstitialAdListener {
    constructor() : this(IntervalHolder(500L), 2)

    companion object {
        /**
         * Builds the result for a bitmap served from the memory cache.
         */
        fun buildDrawableResult(
            context: ImageRequestContext?,
            request: ImageRequest2,
            key: MemoryCache.Key?,
            cacheValue: CacheValue
        ): DrawableResult {
            // BitmapDrawable takes the request context's resources, so the drawable's density
            // follows that context rather than the bitmap's default.
            val drawable = BitmapDrawable(request.context.resources, cacheValue.bitmap)
            val extras = cacheValue.extras
            // The safe casts make a missing or wrongly typed extra give a null disk cache key and
            // isSampled false, instead of throwing.
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            BitmapConfigHolder.defaultConfig
            // isPlaceholderCached is true only when a context was passed and its fromCache flag is
            // set; a null context gives false.
            return DrawableResult(
                drawable = drawable,
                request = request,
                dataSource = 1,
                memoryCacheKey = key,
                diskCacheKey = diskCacheKey,
                isSampled = isSampled,
                isPlaceholderCached = context != null && context.fromCache
            )
        }
    }


    constructor(imageLoader: ImageLoaderImpl, callback: AdCallback2) : this(imageLoader, 1)
    /**
     * The header methods (getHeaderValues, putHeaderValues, names, entries) need an instance built
     * by this constructor, since each casts wrapped to HeaderMap.
     */
    constructor(encodedParametersBuilder: HeaderMap) : this(encodedParametersBuilder, 20)

    override fun onDisposed(handle: DisposableHandle2) {

    }

    /**
     * All four register methods hand the builder true as the last argument, whichever of
     * addDefaultDeserializer, addSubtype, addContextual or addDefaultSerializer they call.
     */
    override fun <Base : Any> registerDefaultDeserializer(
        baseClass: KClass<Base>,
        defaultDeserializerProvider: Function1<*, DeserializationStrategy<Base>?>
    ) {
        (wrapped as SerializerModuleBuilder).addDefaultDeserializer(baseClass, defaultDeserializerProvider, true)
    }

    /**
     * t must be a Throwable; any other value, null included, fails the cast before onError is
     * reached.
     */
    override fun accept(t: Any?) {
        (wrapped as Observer3).onError(t as Throwable)
    }

    /**
     * The single argument goes into a one-element array because the combiner takes an array of
     * values; its result passes through ObjectChecks.requireNonNull with the message below before
     * it is returned.
     */
    override fun apply(t: Any?): Any? {
        val ao = arrayOf(t)
        val r = (wrapped as CombinerHolder).combiner.apply(ao)
        ObjectChecks.requireNonNull(r, "The combiner returned a null value")
        return r
    }

    /**
     * Only logs the message under the "tradplus" tag; nothing is stored.
     */
    fun logOaidError(errMsg: String?) {
        InnerLog.i("tradplus", "oaid errMsg = $errMsg")

    }

    override fun <Base : Any> registerSubtype(
        baseClass: KClass<Base>,
        actualClass: KClass<out Base>,
        actualSerializer: KSerializer<out Base>
    ) {
        (wrapped as SerializerModuleBuilder).addSubtype(
            baseClass,
            actualClass,
            actualSerializer,
            true
        )
    }

    /**
     * Opens the system app-details screen for this app's own package; wrapped must be an Activity,
     * since startActivity is called on it.
     */
    override fun openAppSettings() {
        val context: Context = wrapped as Activity
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent)
        com.onesignal.m.i(2, true)
    }

    override fun logDisplay() {
        com.onesignal.m.i(2, true)
    }

    override fun <Base : Any> registerSerializer(
        kClass: KClass<Base>,
        serializer: KSerializer<out Base>
    ) {
        // The serializer is cast unchecked to KSerializer<Base> and wrapped in SerializerWrapper,
        // so the builder's addContextual receives a wrapper and not the serializer itself.
        val rv1 = SerializerWrapper(serializer as KSerializer<Base>)
        (wrapped as SerializerModuleBuilder).addContextual(
            kClass,
            rv1,
            true
        )
    }

    override fun rawQuery(sql: String?, selectionArgs: Array<String>?): Cursor? {
        return (wrapped as SQLiteDatabase).rawQuery(sql, selectionArgs)
    }

    /**
     * The platform statement is returned inside an ActionDelegate of kind 7, not as the raw
     * SQLiteStatement.
     */
    override fun compileStatement(sql: String?): CompiledStatement? {
        return ActionDelegate((wrapped as SQLiteDatabase).compileStatement(sql), 7)
    }

    override fun <Base : Any> registerProvider(
        kClass: KClass<Base>,
        provider: Function1<*, Base>
    ) {
        // As in registerSerializer, the provider is cast unchecked and wrapped, here in
        // ProviderWrapper, before addContextual.
        val sv1 = ProviderWrapper(provider as Function1<Any?, Base>)
        (wrapped as SerializerModuleBuilder).addContextual(
            kClass,
            sv1,
            true
        )
    }

    /**
     * Logs both values, then writes them onto the settings object that ValueHolder2's value
     * returns; oaid may be null and is stored as null.
     */
    fun storeOaid(isOaidTrackLimited: Boolean, oaid: String?) {
        InnerLog.i("tradplus", "oaid = $oaid isOaidTrackLimited = $isOaidTrackLimited")
        with(wrapped as ValueHolder2) {
            val settings = value
            settings.oaid = oaid
            settings.isOaidTrackLimited = isOaidTrackLimited
        }
    }

    /**
     * The four callbacks from here through onAdLeftApplication cast wrapped to
     * VungleInterstitialAdapter and call VungleInterstitialAdapter.j only; of all the Vungle
     * callbacks, only onAdEnd and onAdFailedToLoad pass an event on.
     */
    override fun onAdLoaded(ad: BaseAd) {
        val listener = VungleInterstitialAdapter.j(wrapped as VungleInterstitialAdapter)
        if (listener != null) {
            val adapter = wrapped as VungleInterstitialAdapter
            VungleInterstitialAdapter.j(adapter);
        }
    }

    override fun onAdStart(ad: BaseAd) {
        val listener = VungleInterstitialAdapter.j(wrapped as VungleInterstitialAdapter)
        if (listener != null) {
            val adapter = wrapped as VungleInterstitialAdapter
            VungleInterstitialAdapter.j(adapter);
        }
    }

    override fun isDbLockedByCurrentThread(): Boolean {
        return (wrapped as SQLiteDatabase).isDbLockedByCurrentThread()
    }

    /**
     * Hands back the raw SQLiteDatabase, so callers can reach calls this class does not forward.
     */
    override fun getDatabase(): Any {
        return wrapped as SQLiteDatabase
    }

    override fun onAdClicked(ad: BaseAd) {
        val listener = VungleInterstitialAdapter.j(wrapped as VungleInterstitialAdapter)
        if (listener != null) {
            val adapter = wrapped as VungleInterstitialAdapter
            VungleInterstitialAdapter.j(adapter);
        }
    }

    override fun onAdLeftApplication(ad: BaseAd) {
        val listener = VungleInterstitialAdapter.j(wrapped as VungleInterstitialAdapter)
        if (listener != null) {
            val adapter = wrapped as VungleInterstitialAdapter
            VungleInterstitialAdapter.j(adapter);
        }
    }

    /**
     * onAdClosed goes to the value VungleInterstitialAdapter.j returns, and only when that value
     * is not null.
     */
    override fun onAdEnd(ad: BaseAd) {
        val listener = VungleInterstitialAdapter.j(wrapped as VungleInterstitialAdapter)
        if (listener != null) {
            val adapter = wrapped as VungleInterstitialAdapter
            VungleInterstitialAdapter.j(adapter)?.onAdClosed(adapter);
        }
    }

    /**
     * These three forward directly, so callers keep SQLiteDatabase's rule: begin, then
     * setTransactionSuccessful, then endTransaction; ending without the success mark rolls the
     * work back.
     */
    override fun beginTransaction() {
        (wrapped as SQLiteDatabase).beginTransaction()
    }

    override fun endTransaction() {
        (wrapped as SQLiteDatabase).endTransaction()
    }

    override fun setTransactionSuccessful() {
        (wrapped as SQLiteDatabase).setTransactionSuccessful()
    }

    /**
     * The name is encoded before the lookup because the map stores encoded keys; each stored value
     * is decoded on the way out, and a missing name gives null.
     */
    override fun getHeaderValues(name: String): List<String>? {
        return (wrapped as HeaderMap).getHeaderValues(UrlCodec.encodeComponent(name, false))?.map { element ->
            UrlCodec.decodeComponent(element, 0, 0, 11)
        }
    }

    /**
     * Names and values are encoded with different flags (false for the name, true for each value)
     * before they are stored.
     */
    override fun putHeaderValues(name: String, values: MutableIterable<String>) {
        (wrapped as HeaderMap).putHeaderValues(
            UrlCodec.encodeComponent(name, false),
            values.map { UrlCodec.encodeComponent(it, true) }
        )
    }

    /**
     * Stored keys are decoded; because the result is a Set, two keys that decode to the same name
     * appear once.
     */
    override fun names(): Set<String> {
        return (wrapped as HeaderMap).valueMap.keys.map({ element -> UrlCodec.decodeComponent(element, 0, 0, 15) })
            .toSet()
    }

    /**
     * Entries come from the decoded view that ResultUtils.buildDecoded builds over the map, not
     * from the raw encoded map.
     */
    override fun entries(): Set<MutableMap.MutableEntry<String, List<String>>> {
        return (ResultUtils.buildDecoded(wrapped as HeaderMap) as EntrySetView).entries()
    }

    override fun execSQL(sql: String?, bindArgs: Array<Any?>?) {
        (wrapped as SQLiteDatabase).execSQL(sql, bindArgs)
    }

    override fun execSQL(sql: String?) {
        (wrapped as SQLiteDatabase).execSQL(sql)
    }

    /**
     * Passes both arguments to the PairConsumer and returns t unchanged; u must be a ValueHolder
     * or the cast throws.
     */
    override fun apply(t: Any?, u: Any?): Any? {
        (wrapped as PairConsumer).accept(t, u as ValueHolder)
        return t
    }

    override fun <Base : Any> registerDefaultSerializer(
        baseClass: KClass<Base>,
        defaultSerializerProvider: Function1<*, SerializationStrategy<Base>?>
    ) {
        (wrapped as SerializerModuleBuilder).addDefaultSerializer(baseClass, defaultSerializerProvider, true)
    }

    /**
     * statSize of -1 means the descriptor is not a regular file; it is closed before the throw,
     * since no stream will own it then.
     */
    override fun getChannel(): FileChannel {
        val descriptor = wrapped as ParcelFileDescriptor
        if (descriptor.statSize == -1L) {
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
        // From here the AutoCloseInputStream owns the descriptor and closes it when the stream or
        // its channel is closed.
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
    }

    override fun onAdImpression(ad: BaseAd) {

    }

    /**
     * The Vungle error is converted with VungleMediationAdapter.getAdError before being handed to
     * the listener's onAdFailedToLoad.
     */
    override fun onAdFailedToLoad(ad: BaseAd, adError: VungleError) {
        val vungleSdkError = VungleMediationAdapter.getAdError(adError);
        vungleSdkError.toString();
        val listener = VungleInterstitialAdapter.j(wrapped as VungleInterstitialAdapter)
        if (listener != null) {
            val adapter = wrapped as VungleInterstitialAdapter
            VungleInterstitialAdapter.j(adapter)?.onAdFailedToLoad(adapter, vungleSdkError)
        }
    }

    override fun onAdFailedToPlay(ad: BaseAd, adError: VungleError) {
        VungleMediationAdapter.getAdError(adError).toString();
    }

    /**
     * Keeps the first binder seen for each typeId; a later binder with the same id is ignored
     * rather than replacing it.
     */
    fun cacheById(binder: ItemBinder) {
        val id = binder.typeId()
        val binders = wrapped as SparseArray<ItemBinder>
        if (binders[id] == null)
            binders.put(id, binder)
    }

    /**
     * Copies the stream to the file in chunks of up to 65536 bytes from a pooled buffer; the input
     * stream is not closed here, so the caller still owns it.
     */
    override fun encodeToFile(data: Any?, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val pool = wrapped as BufferPool
        val bArr: ByteArray = pool.acquire(65536, ByteArray::class.java) as ByteArray
        var written = false
        var fileOutputStream: OutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            while (true) {
                val read = stream.read(bArr)
                if (read == -1) {
                    break
                }
                fileOutputStream.write(bArr, 0, read)
            }
            fileOutputStream.close()
            // True only when the copy reached end of stream and the first close succeeded; any
            // IOException leaves false and is logged at level 3 (Log.DEBUG) only if that level is
            // enabled.
            written = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (e: IOException) {
                    // Ignored.
                }
            }
            // The buffer goes back to the pool on every path, success or failure.
            pool.release(bArr)
        }
        return written
    }

    fun findCachedBitmap(
        request: ImageRequest2,
        key: MemoryCache.Key,
        size: Size2,
        scaleMode: Int
    ): CacheValue? {
        // Null means no usable hit: reads disabled by the policy, no holder, no entry in the
        // primary or secondary cache, or a bitmap that fails the checks below.
        var memoryCachePolicy = request.memoryCachePolicy
        if (!CacheControl2.isReadEnabled(memoryCachePolicy)) return null
        // The memory cache holder is read from the loader's diskCache field.
        val memoryCache: MemoryCacheHolder? = (wrapped as ImageLoaderImpl).diskCache.value

        val cached =
            memoryCache?.primaryCache?.get(key) ?: memoryCache?.secondaryCache?.get(key) ?: return null

        val bitmap = cached.bitmap
        // A bitmap with no config is treated as ARGB_8888, so it passes the hardware check.
        val allowConfig = bitmap.config ?: Bitmap.Config.ARGB_8888;

        val valid = run check@{
            // Hardware bitmaps are rejected unless the request allows hardware bitmaps.
            if (Build.VERSION.SDK_INT >= 26 && allowConfig == Bitmap.Config.HARDWARE && !request.allowHardware) {
                return@check false
            }

            val sampled = cached.extras["coil#is_sampled"] as? Boolean ?: false

            // For an empty size, only bitmaps that were not sampled are accepted.
            if (size == Size2.EMPTY) {
                return@check !sampled
            }
            // A transformed entry matches only when its stored size string equals size.toString()
            // exactly.
            val transformationSize = (key.extras["coil#transformation_size"] as String?)
            if (transformationSize != null) {
                return@check transformationSize.equals(size.toString())
            }
            val widthPx = bitmap.width
            val heightPx = bitmap.height
            val sizeWidth = size.width
            // An unbounded side becomes Int.MAX_VALUE, which the exact branch below accepts as
            // matching any bitmap dimension.
            val dstWidth = if (sizeWidth is FiniteBound) sizeWidth.value else Int.MAX_VALUE
            val sizeHeight = size.height
            val dstHeight = if (sizeHeight is FiniteBound) sizeHeight.value else Int.MAX_VALUE
            val multiplier = DimenUtil.computeScale(widthPx, heightPx, dstWidth, dstHeight, scaleMode)

            val inexact = SamplingPolicy.isInexact(request)
            // Example: if computeScale gives 0.5 for a 200x100 bitmap and a 100x100 destination,
            // 200 * 0.5 = 100 is within 1 px of the width, so the bitmap is accepted.
            if (inexact) {
                val scale =
                    if (multiplier > 1.0) 1.0 else multiplier // Treat the image as full size if it is larger than the destination size.
                // Accept the cached bitmap if it is within 1 px of the destination size in either dimension.
                if (abs(dstWidth - (widthPx * scale)) <= 1.0 || abs(dstHeight - (scale * heightPx)) <= 1.0) {
                    return@check true
                }
            } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(dstWidth - widthPx) <= 1) &&
                (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(dstHeight - heightPx) <= 1)
            ) {
                // Accept the cached bitmap if it matches the destination size within 1 px in both dimensions.
                return@check true
            }

            // Fallback: an exact request rejects any scale other than 1.0, and a sampled bitmap is
            // rejected when the multiplier is above 1.0. For example, with an inexact request, 2.0
            // and unsampled is accepted, while 2.0 and sampled is rejected.
            !(multiplier != 1.0 && !inexact || multiplier > 1.0 && sampled)
        }
        return if (valid) cached else null
    }


    fun computeCacheKey(
        request: ImageRequest2, data: Any, options: ImageRequestOptions,
        keyOptions: CacheKeyOptions
    ): MemoryCache.Key? {

        // The first registered keyer whose class accepts data's runtime class gives the key; both
        // branches give a non-null string, so the loop stops at that first match.
        val loader = wrapped as ImageLoaderImpl
        var keys: String? = null
        val keyers = loader.registry.keyers
        for (index in keyers.indices) {
            val pair = keyers[index] as Pair<*, *>
            val keyer = pair.first as SourceKeyer
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {

                keys = when (keyer.kind) {
                    0 -> {
                        // The last-modified time is part of the key, so the same path edited on
                        // disk gets a new key.
                        val file = data as File
                        "${file.path}:${file.lastModified()}"
                    }
                    else -> {
                        val uri: Uri = data as Uri
                        val isAndroidResource = uri.scheme == "android.resource"
                        if (isAndroidResource) {
                            // Resource keys depend on the configuration's night mode bits.
                            val type: String = uri.toString()
                            val configuration = options.context.resources.configuration
                            BitmapConfigHolder.defaultConfig
                            "$type-${configuration.uiMode and 0x30}"
                        } else {
                            uri.toString()
                        }
                    }
                }

                if (keys != null) break
            }
        }

        // Data that no keyer accepts is not looked up in the memory cache.
        if (keys == null) return null
        val extraKeys = request.tags.values

        val extras: Map<String, String>
        if (extraKeys.isEmpty()) {
            extras = emptyMap()
        } else {
            extras = LinkedHashMap()
            val iterator = extraKeys.entries.iterator()
            if (iterator.hasNext()) {
                // Tag entries can't be turned into key extras.
                iterator.next().value!!
                throw ClassCastException()
            }
        }

        // Fast path: no extras.
        if (extras.isEmpty()) {
            return MemoryCache.Key(keys)
        }
        return MemoryCache.Key(keys, extras.toMutableMap())

    }

    /**
     * Kind 3 tags the item "new_drama_collect_recommend", hands it to the adapter's pager callback
     * and dismisses the dialog if it is alive; every other kind tags it "back_recommend_dialog",
     * calls the dialog's extraListener and reports "play_img". The tag is set first, so each
     * callback sees it, and a null callback is skipped.
     */
    override fun reportRecommendClick(info: DetailItemForPlay) {
        when (kind) {
            3 -> {
                info.from = "new_drama_collect_recommend"
                with(wrapped as ContinueWatchingAdapter) {
                    pagerController?.invoke(info)
                    dismissIfAlive(activity)
                }
            }

            else -> {
                info.from = "back_recommend_dialog"
                with(wrapped as BackRecommendDialog) {
                    extraListener?.invoke(info)
                    reportClick("play_img")
                }
            }
        }
    }

}
