/*
 * Packs a kind code and up to four captured objects into one Runnable, so that many different
 * deferred calls can share a single class. run() switches on kind, casts the four fields to the
 * types that case needs and forwards them, mostly to static helpers, in that case's own argument
 * order. The fields carry no fixed meaning: which of first to fourth holds which argument depends
 * on the kind and on the constructor that built the task. Only case 1 keeps its logic inline; it
 * schedules a transport event and reports the outcome to a callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.appsflyer.internal.AFd1zSDK;
import com.appsflyer.internal.AFj1sSDK;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.ump.FormError;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;
import com.vungle.ads.internal.model.AdPayload;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 24 have their own branches, and any other value
     * reaches the default, which expects an AppLovinAdViewEventListener in second.
     */
    public final int kind;

    /**
     * The four slots are cast on each run, so a task built with the wrong types for its kind fails
     * with ClassCastException when it runs, not when it is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 16, whose branch passes first, second, third and fourth to its helper in that
     * same order.
     */
    public DispatchTask(com.applovin.impl.sdk.c target, File file, com.applovin.impl.sdk.c.c_2 googleCsmManager, com.applovin.impl.sdk.c.a callback) {
        this.kind = 16;
        this.first = target;
        this.second = file;
        this.third = googleCsmManager;
        this.fourth = callback;
    }

    /**
     * This field is declared after the first constructor, but because it is final every
     * constructor still assigns it.
     */
    public final Object fourth;

    /**
     * General form. The first parameter goes to second and the second to first, which matches the
     * second, first, third, fourth order that many branches of run() read.
     */
    public DispatchTask(Object second, Object first, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 11 and stores the file in second, matching the order in which case 11 reads the
     * fields back.
     */
    public DispatchTask(AssetDownloadListener.DownloadError downloadError, DownloadRequest downloadRequest, AdPayload adPayload, File file) {
        this.kind = 11;
        this.first = downloadError;
        this.third = downloadRequest;
        this.fourth = adPayload;
        this.second = file;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseAdLoader$assetDownloadListener$1.a((File) this.second, (BaseAdLoader$assetDownloadListener$1) this.first, (DownloadRequest) this.third, (BaseAdLoader) this.fourth);
                return;
            case 1: {
                TransportContext transportContext = (TransportContext) this.first;
                TransportScheduleCallback callback = (TransportScheduleCallback) this.third;
                EventInternal eventInternal = (EventInternal) this.fourth;
                DefaultScheduler scheduler = (DefaultScheduler) this.second;
                Logger logger = DefaultScheduler.f;
                try {
                    // The backend is looked up by the context's backend name. A missing entry
                    // throws nothing; it produces a logged warning and an IllegalArgumentException
                    // handed to the callback.
                    TransportBackend backend = scheduler.c.get(transportContext.getBackendName());
                    if (backend == null) {
                        String message = "Transport backend '" + transportContext.getBackendName() + "' is not registered";
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // The backend decorates the event first. The decorated copy is then
                        // wrapped in a CriticalSectionTask with kind 2 and run through
                        // runCriticalSection, and only after that returns does the callback get
                        // null for success.
                        EventInternal decorated = backend.decorate(eventInternal);
                        scheduler.e.runCriticalSection(new CriticalSectionTask(scheduler, transportContext, 2, decorated));
                        callback.onSchedule(null);
                    }
                } catch (Exception exception) {
                    logger.warning("Error scheduling event " + exception.getMessage());
                    callback.onSchedule(exception);
                }
                return;
            }
            case 2:
                EventServiceImpl.b((EventServiceImpl) this.second, (String) this.first, (Map) this.third, (Map) this.fourth);
                return;
            case 3:
                ImageViewUtils.e((String) this.second, (com.applovin.impl.sdk.k) this.first, (ImageView) this.third, (Uri) this.fourth);
                return;
            case 4:
                MaxFullscreenAdImpl.p((MaxFullscreenAdImpl) this.second, (Activity) this.first, (Context) this.third, (com.applovin.impl.i) this.fourth);
                return;
            case 5:
                MaxFullscreenAdImpl.d((MaxFullscreenAdImpl) this.second, (String) this.first, (String) this.third, (Activity) this.fourth);
                return;
            case 6:
                ((MediaSourceEventListener) this.first).onUpstreamDiscarded(((MediaSourceEventListener.EventDispatcher) this.second).windowIndex, (MediaSource.MediaPeriodId) this.third, (MediaLoadData) this.fourth);
                return;
            case 7:
                androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.b((androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher) this.second, (androidx.media3.exoplayer.source.MediaSourceEventListener) this.first, (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) this.third, (androidx.media3.exoplayer.source.MediaLoadData) this.fourth);
                return;
            case 8:
                MediationServiceImpl.e((MediationServiceImpl) this.second, (com.applovin.impl.z2) this.first, (Long) this.third, (MaxAdListener) this.fourth);
                return;
            case 9:
                MintegralMediationAdapter.a((MintegralMediationAdapter) this.second, (Map) this.first, (Context) this.third, (InitializationCompleteCallback) this.fourth);
                return;
            case 10:
                MraidJsLoader$downloadJs$1$2.b((File) this.second, (File) this.first, (AdPayload) this.third, (File) this.fourth);
                return;
            case 11:
                // Reads the fields in the order the kind-11 constructor stored them: error,
                // request and payload, then the file from second.
                MraidJsLoader$downloadJs$1$2.a((AssetDownloadListener.DownloadError) this.first, (DownloadRequest) this.third, (AdPayload) this.fourth, (File) this.second);
                return;
            case 12:
                UserMetadata.c((UserMetadata) this.second, (String) this.first, (Map) this.third, (List) this.fourth);
                return;
            case 13:
                ViewOnClickListener.a((JSONObject) this.second, (String) this.first, (ViewOnClickListener) this.third, (String) this.fourth);
                return;
            case 14:
                VungleInitializer.a((Context) this.second, (String) this.first, (VungleInitializer) this.third, (Lazy) this.fourth);
                return;
            case 15:
                // The argument order here is third, fourth, second, first, so a kind-15 task must
                // be built with its values placed to match.
                com.applovin.impl.privacy.cmp.a.d((com.applovin.impl.k0) this.third, (com.applovin.impl.privacy.cmp.a.a_2) this.fourth, (com.applovin.impl.privacy.cmp.a) this.second, (FormError) this.first);
                return;
            case 16:
                // Mirrors the kind-16 constructor by reading all four slots in their named order.
                com.applovin.impl.sdk.c.b((com.applovin.impl.sdk.c) this.first, (File) this.second, (com.applovin.impl.sdk.c.c_2) this.third, (com.applovin.impl.sdk.c.a) this.fourth);
                return;
            case 17:
                AFj1sSDK.b((AFj1sSDK) this.second, (Context) this.first, (Runnable) this.third, (AFd1zSDK) this.fourth);
                return;
            case 18:
                com.applovin.impl.d2.a((com.applovin.impl.d2) this.second, (String) this.first, (com.applovin.impl.c2) this.third, (JSONObject) this.fourth);
                return;
            case 19:
                com.applovin.impl.e1.c((com.applovin.impl.e1) this.second, (com.applovin.impl.adview.a) this.first, (Activity) this.third, (String) this.fourth);
                return;
            case 20:
                com.applovin.impl.mediation.h.h((com.applovin.impl.mediation.h) this.second, (MaxAdapterResponseParameters) this.first, (MaxAdFormat) this.third, (Activity) this.fourth);
                return;
            case 21:
                com.applovin.impl.mediation.h.o((com.applovin.impl.mediation.h) this.second, (MaxAdapter.OnCompletionListener) this.first, (MaxAdapterInitializationParameters) this.third, (Activity) this.fourth);
                return;
            case 22:
                com.applovin.impl.j.a((com.applovin.impl.j) this.second, (com.applovin.impl.j.b) this.first, (String) this.third, (String) this.fourth);
                return;
            case 23:
                // The ViewGroup comes from first but is passed last.
                com.applovin.impl.m2.e((com.applovin.impl.m2) this.second, (Activity) this.third, (AppLovinFullscreenAdViewObserver) this.fourth, (ViewGroup) this.first);
                return;
            case 24:
                com.applovin.impl.q1.e((com.applovin.impl.q1) this.second, (String) this.first, (String) this.third, (Throwable) this.fourth);
                return;
            // Catches every kind that has no case above, not just the next number, so any unlisted
            // kind is run with these casts.
            default:
                com.applovin.impl.q2.j((AppLovinAdViewEventListener) this.second, (AppLovinAd) this.first, (AppLovinAdView) this.third, (AppLovinAdViewDisplayErrorCode) this.fourth);
                return;
        }
    }
}
