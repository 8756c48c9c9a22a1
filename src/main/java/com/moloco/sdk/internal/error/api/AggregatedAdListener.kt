/*
 * One class stands in for several listener and helper objects, and the integer kind chosen at
 * construction picks which one it is. Each constructor fixes kind and stores its inputs in primary
 * and secondary. Each method then casts those fields to the types its branch expects, so a method
 * must only be called on an instance whose kind fits it; otherwise the cast throws
 * ClassCastException. Load callbacks go straight to primary for kinds 3 and 4, and to a TemplateAd
 * plus a downstream listener for every other kind. Kind 10 registers a lifecycle observer when it
 * is built, and destroy() removes it again, so the two must be used as a pair.
 */
package com.moloco.sdk.internal.error.api

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.moloco.sdk.internal.DeferredInitializer
import com.moloco.sdk.internal.InternalAdError
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.error.ErrorMetadata
import com.moloco.sdk.internal.error.ErrorReportingService
import com.moloco.sdk.internal.publisher.InternalAdShowListener
import com.moloco.sdk.internal.publisher.SdkDataProvider
import com.moloco.sdk.internal.publisher.createInternalAdShowListener
import com.moloco.sdk.internal.publisher.nativead.ExoPlayerCallback
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.TimeProviderService
import com.moloco.sdk.internal.services.events.CustomUserEventBuilderService
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoadListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CreativeType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Destroyable
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AggregatedBanner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AggregatedFullscreenAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.DecData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.InternalRendererError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.TimeoutError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFileLoaded
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.TemplateAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.ExoPlayerLifecycleObserver
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shared implementation of several listeners and helpers; [kind] selects the behaviour,
 * [primary] and [secondary] hold the objects it works on.
 */
class AggregatedAdListener : AdLoadListener, AdRendererShowListener, Destroyable {
    @JvmField
    val kind: Int

    /**
     * Object the current kind works on, such as a listener, a Lifecycle, a repository or a URL; it
     * may be null only where the reading method casts to a nullable type.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        // The caller must pass objects matching the casts for that kind; for kind 3, for example,
        // primary is an AdLoadListener or null and secondary is an AggregatedBanner.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 10 wraps the two ExoPlayer callbacks in an ExoPlayerLifecycleObserver and binds it to
     * lifecycle until destroy() is called.
     */
    constructor(lifecycle: Lifecycle, onExoResume: ExoPlayerCallback, onExoPause: ExoPlayerCallback) {
        kind = 10
        primary = lifecycle
        secondary = ExoPlayerLifecycleObserver(onExoResume, onExoPause)
        // An androidx Lifecycle delivers the events up to its current state to a newly added
        // observer, so the callbacks can fire during this constructor.
        lifecycle.addObserver(secondary as LifecycleObserver)
    }

    /**
     * Kind 0 only stores the time provider and the HTTP client; no method in this class switches
     * on kind 0.
     */
    constructor(timeProviderService: TimeProviderService, httpClient: PersistentHttpClient) {
        kind = 0
        primary = timeProviderService
        secondary = httpClient
    }

    constructor(
        adShowListener: AdShowListener,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        customUserEventBuilderService: CustomUserEventBuilderService,
        provideSdkEvents: SdkDataProvider,
        provideBUrlData: SdkDataProvider,
        adFormatType: AdFormatType
    ) {
        // primary keeps the publisher's AdShowListener, and secondary keeps the internal wrapper
        // that onAdShowFailed, onAdShowSuccess and onAdHidden forward to.
        kind = 1
        primary = adShowListener
        secondary = createInternalAdShowListener(
            adShowListener,
            appLifecycleTrackerService,
            customUserEventBuilderService,
            provideSdkEvents,
            provideBUrlData,
            adFormatType
        )
    }

    /**
     * Kind 6 is the form precacheDec needs: the media cache in primary and the error reporter in
     * secondary.
     */
    constructor(mediaCacheRepository: MediaCacheRepository, errorReportingService: ErrorReportingService) {
        kind = 6
        primary = mediaCacheRepository
        secondary = errorReportingService
    }

    // Kind 9 holds a click-through URL with its tracking URLs, other kinds a URL with its click tracker URLs.
    constructor(url: String, clickTrackerUrls: List<String>, kind: Int) {
        this.kind = kind
        primary = url
        secondary = clickTrackerUrls
    }

    constructor(eventHandlers: Set<*>) {
        kind = 8
        primary = eventHandlers
        // kind and primary are already assigned before this Lazy is created, and
        // DeferredInitializer(this, 11) does not run until the value is first read.
        secondary = lazy(DeferredInitializer(this, 11))
    }

    /**
     * Kinds 3 and 4 only forward the callback, while every other kind first records the load on
     * the template and then notifies the downstream listener in secondary.
     */
    override fun onLoad() {
        when (kind) {
            3 -> (primary as AdLoadListener?)?.onLoad()
            4 -> (primary as AdLoadListener?)?.onLoad()
            else -> {
                // A non-null cast, so for these kinds primary must be a TemplateAd; secondary may
                // be null, in which case only the tracker is told.
                val template = primary as TemplateAd
                template.loadTracker.onAdLoaded(template.adData)
                (secondary as AdLoadListener?)?.onLoad()
            }
        }
    }

    /**
     * Does nothing when primary is null, because of the nullable cast.
     */
    override fun onShown() {
        (primary as AdRendererShowListener?)?.onShown()
    }

    override fun onLoadError(internalError: InternalRendererError) {
        when (kind) {
            3 -> (primary as AdLoadListener?)?.onLoadError(internalError)
            4 -> (primary as AdLoadListener?)?.onLoadError(internalError)
            else -> (secondary as AdLoadListener?)?.onLoadError(internalError)
        }
    }

    /**
     * The show listener is told before the controller in secondary is destroyed, and both casts
     * are non-null, so neither field may be null here.
     */
    override fun onShowError(internalShowError: InternalRendererError) {
        (primary as AdRendererShowListener).onShowError(internalShowError)
        (secondary as AdRendererController).destroy()
    }

    /**
     * Returns dec unchanged when there is no icon or the icon cannot be cached, and reports an
     * error in both cases. A null mtid is reported as UNKNOWN_MTID.
     */
    suspend fun precacheDec(dec: DecData, mtid: String?): DecData {
        val appIconUri = dec.appIconUri
        if (appIconUri == null) {
            (secondary as ErrorReportingService).reportError(
                "DEC_LOADED_WITH_NO_APP_ICON",
                ErrorMetadata(mtid ?: "UNKNOWN_MTID")
            )
            MolocoLogger.debug("DECLoaderImpl", "can't precache DEC: appIconUri is null")
            return dec
        }
        val mediaCacheRepository = primary as MediaCacheRepository
        // The cache lookup runs on the IO dispatcher, so this suspend function can be called from
        // the main thread.
        val result = withContext(Dispatchers.IO) { mediaCacheRepository.getMediaFile(appIconUri) }
        val cachedDec = if (result is MediaFileLoaded) {
            // Only appIconUri changes: a file cached at /data/cache/icon.png becomes that absolute
            // path, and every other field is copied unchanged.
            dec.copy(appIconUri = result.file.absolutePath)
        } else {
            (secondary as ErrorReportingService).reportError(
                "DEC_FAILED_TO_LOAD",
                ErrorMetadata(mtid ?: "UNKNOWN_MTID")
            )
            MolocoLogger.debug("DECLoaderImpl", "dec loading error: $result: `Not found` for $appIconUri")
            null
        }
        return cachedDec ?: dec
    }

    /**
     * Only valid for kind 10, the one constructor that puts a Lifecycle in primary and the
     * observer in secondary.
     */
    override fun destroy() {
        val observer = secondary as ExoPlayerLifecycleObserver
        (primary as Lifecycle).removeObserver(observer)
    }

    /**
     * For kinds 3 and 4 the incoming timeoutError is ignored and replaced by an error chosen by
     * creative type, so VAST, MRAID and STATIC each get their own banner or fullscreen constant.
     * Other kinds pass the given error through to secondary.
     */
    override fun onLoadTimeout(timeoutError: TimeoutError) {
        when (kind) {
            3 -> {
                val banner = secondary as AggregatedBanner
                val creativeType = banner.creativeType
                // With no creative type known, only an error is logged and the listener is not
                // called. A creative type outside the three listed also leads to no callback.
                if (creativeType == null) {
                    MolocoLogger.error(AggregatedBanner.tagOf(banner), "creativeType is null", Throwable())
                } else {
                    val listener = primary as AdLoadListener?
                    when (creativeType) {
                        CreativeType.VAST ->
                            listener?.onLoadTimeout(TimeoutError.VAST_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                        CreativeType.MRAID ->
                            listener?.onLoadTimeout(TimeoutError.MRAID_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                        CreativeType.STATIC ->
                            listener?.onLoadTimeout(TimeoutError.STATIC_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                        else -> Unit
                    }
                }
            }
            4 -> {
                // The fullscreen branch reads creativeType from an AggregatedFullscreenAd, while
                // the banner branch reads it from an AggregatedBanner.
                val creativeType = (secondary as AggregatedFullscreenAd).creativeType
                if (creativeType == null) {
                    MolocoLogger.error("AggregatedFullscreenAd", "creativeType is null")
                } else {
                    val listener = primary as AdLoadListener?
                    when (creativeType) {
                        CreativeType.VAST ->
                            listener?.onLoadTimeout(TimeoutError.VAST_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                        CreativeType.MRAID ->
                            listener?.onLoadTimeout(TimeoutError.MRAID_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                        CreativeType.STATIC ->
                            listener?.onLoadTimeout(TimeoutError.STATIC_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                        else -> Unit
                    }
                }
            }
            else -> (secondary as AdLoadListener?)?.onLoadTimeout(timeoutError)
        }
    }

    /**
     * These three forwarders need the kind 1 constructor, whose secondary is an
     * InternalAdShowListener.
     */
    fun onAdShowFailed(internalError: InternalAdError) {
        (secondary as InternalAdShowListener).onAdShowFailed(internalError)
    }

    fun onAdShowSuccess(molocoAd: MolocoAd) {
        (secondary as InternalAdShowListener).onAdShowSuccess(molocoAd)
    }

    fun onAdHidden(molocoAd: MolocoAd) {
        (secondary as InternalAdShowListener).onAdHidden(molocoAd)
    }
}
