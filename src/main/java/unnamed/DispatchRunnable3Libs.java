/*
 * Runs one deferred library call chosen by opcode, passing the three stored objects, cast to that
 * call's parameter types, to a static helper or a listener. A constructor fixes opcode and the
 * three objects, and run() reads them in the same way each time, so one instance can be posted to
 * a handler or executor and run more than once. The two constructors place their arguments into
 * the fields in different orders, so which constructor built an instance decides which object each
 * case receives. Objects of the wrong type make run() throw ClassCastException; a null passes
 * every cast.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.zenvovia.happy.look.net.entity.DramaInfoItem;
import com.zenvovia.happy.look.net.entity.SubTag;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.util.LogEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;

// DispatchRunnable3's library kinds (Vungle, AppLovin, Media3, ExoPlayer 2, Firebase, Unity Ads and
// fragment internals under shrunk names); the runnable keeps its app kinds (15, 16, 25) and
// ExoPlayer 2's public ones (13, 23).
public final class DispatchRunnable3Libs implements Runnable {
    /**
     * Selects the switch branch in run(); any value without its own case, including 13, 15, 16,
     * 23, 25 and negatives, reaches the default branch.
     */
    public final int opcode;
    /**
     * First object handed to most cases; only case 7's call takes a BiConsumer there and case 10's
     * an ArrayList.
     */
    public final Object target;
    /**
     * Usually the last argument, but cases 18 and 24 pass it second and the default branch passes
     * it as the WebView.
     */
    public final Object extra;
    /**
     * From the first constructor this is always the String text, so only the cases that cast
     * payload to String (0, 7, 18, 21, 24 and default) accept it without a cast failure.
     */
    public final Object payload;

    /**
     * The parameter named extra becomes target and the one named target becomes extra: new
     * DispatchRunnable3Libs(4, "x", a, b) stores target a, extra b and payload "x".
     */
    public DispatchRunnable3Libs(int opcode, String text,
                             Object extra, Object target) {
        this.opcode = opcode;
        this.target = extra;
        this.extra = target;
        this.payload = text;
    }

    /**
     * Parameters map as extra to target, target to payload and payload to extra: new
     * DispatchRunnable3Libs(a, b, 8, c) leads to CrashlyticsCore.i(a, b, c) when run.
     */
    public DispatchRunnable3Libs(Object extra, Object target,
                             int opcode, Object payload) {
        this.opcode = opcode;
        this.target = extra;
        this.payload = target;
        this.extra = payload;
    }

    /**
     * Every branch returns after its single call, so no branch falls through into the next one.
     */
    @Override
    public final void run() {
        // Local copies of payload and extra shadow the fields; target is still read from the field
        // in each case.
        Object payload = this.payload;
        Object extra = this.extra;

        switch (opcode) {
            case 0:
                AnalyticsClient.c(
                        ((Sdk.SDKError.Reason) target),
                        ((String) payload),
                        ((LogEntry) extra)
                );
                return;
            case 1:
                // Cases 1 and 2 call the same class with the ad or error and the load listener in
                // opposite slots: case 1 takes the listener from payload, case 2 takes it from
                // extra.
                AppLovinAdServiceImpl.f(
                        ((AppLovinAdServiceImpl) target),
                        (AppLovinAd) extra,
                        ((AppLovinAdLoadListener) payload)
                );
                return;
            case 2:
                AppLovinAdServiceImpl.b(
                        ((AppLovinAdServiceImpl) target),
                        (AppLovinError) payload,
                        ((AppLovinAdLoadListener) extra)
                );
                return;
            case 3:
                // The download request is the target object and the downloader comes from payload.
                AssetDownloader.a(
                        ((DownloadRequest) target),
                        ((AssetDownloader) payload),
                        ((AssetDownloadListener) extra)
                );
                return;
            case 4:
                // Same argument order as case 27's video dispatcher: dispatcher, format, reuse
                // evaluation.
                AudioRendererEventListener.EventDispatcher.h(
                        ((AudioRendererEventListener.EventDispatcher) target),
                        ((Format) payload),
                        (DecoderReuseEvaluation) extra
                );
                return;
            case 5: {
                // Case 5 feeds the older ExoPlayer audio listener directly rather than through a
                // static helper.
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher e =
                        (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) target;

                // Util.castNonNull only casts, so a null listener throws NullPointerException
                // here.
                Util.castNonNull(e.listener)
                        .onAudioInputFormatChanged((com.google.android.exoplayer2.Format) payload);

                // The listener gets the format twice in a row, first through the one-argument
                // overload, then through the overload that also takes the reuse evaluation.
                Util.castNonNull(e.listener)
                        .onAudioInputFormatChanged((com.google.android.exoplayer2.Format) payload,
                                (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) extra);
                return;
            }
            case 6:
                BaseAdLoader$assetDownloadListener$1.b(
                        ((BaseAdLoader) target),
                        ((DownloadRequest) payload),
                        ((AssetDownloadListener.DownloadError) extra)
                );
                return;
            case 7:
                // The BiConsumer is the target here, receiving a String key and the config
                // container from the other two fields.
                ConfigGetParameterHandler.a(
                        ((BiConsumer) target),
                        ((String) payload),
                        ((ConfigContainer) extra)
                );
                return;
            case 8:
                // The Map cast is raw, so its key and value types are not checked when the cast
                // runs.
                CrashlyticsCore.i(
                        ((CrashlyticsCore) target),
                        ((Throwable) payload),
                        ((Map) extra)
                );
                return;
            case 9:
                DefaultAdLoader$fetchAdMetadata$1.b(
                        ((DefaultAdLoader) target),
                        ((Placement) payload),
                        ((Response) extra)
                );
                return;
            case 10:
                // Cases 10 and 11 both belong to the fragment special-effects controller; case 10
                // receives the list as target and the controller itself as the last argument.
                DefaultSpecialEffectsController.c(
                        ((ArrayList) target),
                        ((SpecialEffectsController.Operation) payload),
                        ((DefaultSpecialEffectsController) extra)
                );
                return;
            case 11:
                // The transition implementation, the view and a Rect are passed in that order.
                DefaultSpecialEffectsController.i(
                        ((FragmentTransitionImpl) target),
                        ((View) payload),
                        ((Rect) extra)
                );
                return;
            case 12:
                // The exception in extra is passed on as it is; this branch never throws it.
                DrmSessionEventListener.EventDispatcher.e(
                        ((DrmSessionEventListener.EventDispatcher) target),
                        ((DrmSessionEventListener) payload),
                        (Exception) extra
                );
                return;
            case 14:
                EnhancedIntentService.a(
                        ((EnhancedIntentService) target),
                        ((Intent) payload),
                        ((TaskCompletionSource) extra)
                );
                return;
            case 17:
                // The target must be the AppLovin SDK object of type k, followed by the bitmap and
                // then the image view.
                ImageViewUtils.g(
                        ((com.applovin.impl.sdk.k) target),
                        ((Bitmap) payload),
                        ((ImageView) extra)
                );
                return;
            case 18:
                // Argument order differs from the fields: the load error from extra comes before
                // the String from payload.
                LoadOperationState.b(
                        ((LoadOperationState) target),
                        ((UnityAds.UnityAdsLoadError) extra),
                        ((String) payload)
                );
                return;
            case 19:
                // Both payload and extra must be AppLovin internal objects, so this case is built
                // with the second constructor.
                MaxAdViewImpl.l(
                        ((MaxAdViewImpl) target),
                        ((com.applovin.impl.mediation.ads.a.a_2) payload),
                        ((com.applovin.impl.i) extra)
                );
                return;
            case 20:
                // Cases 20 and 21 use the same fullscreen-ad inner class b; case 21 expects a
                // String payload and a MaxError in extra.
                MaxFullscreenAdImpl.b.a(
                        ((MaxFullscreenAdImpl.b) target),
                        ((com.applovin.impl.z2) payload),
                        ((MaxAd) extra)
                );
                return;
            case 21:
                MaxFullscreenAdImpl.b.b(
                        ((MaxFullscreenAdImpl.b) target),
                        ((String) payload),
                        ((MaxError) extra)
                );
                return;
            case 22:
                // Dispatcher, listener and load data are passed in the fields' order, as in case
                // 12.
                MediaSourceEventListener.EventDispatcher.e(
                        ((MediaSourceEventListener.EventDispatcher) target),
                        ((MediaSourceEventListener) payload),
                        ((MediaLoadData) extra)
                );
                return;
            case 24:
                // Like case 18, the error from extra goes before the String from payload.
                SdkProperties.a(
                        ((IUnityAdsInitializationListener) target),
                        ((UnityAds.UnityAdsInitializationError) extra),
                        ((String) payload)
                );
                return;
            case 26:
                // The ImmutableMap cast is raw as well, so its contents are not checked.
                ServerSideAdInsertionMediaSource.a(
                        ((ServerSideAdInsertionMediaSource) target),
                        ((ImmutableMap) payload),
                        ((Timeline) extra)
                );
                return;
            case 27:
                VideoRendererEventListener.EventDispatcher.h(
                        ((VideoRendererEventListener.EventDispatcher) target),
                        ((Format) payload),
                        (DecoderReuseEvaluation) extra
                );
                return;
            case 28: {
                // Mirrors case 5 for video: the older ExoPlayer listener is called twice and
                // throws if it is null.
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher e =
                        (com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) target;

                Util.castNonNull(e.listener)
                        .onVideoInputFormatChanged((com.google.android.exoplayer2.Format) payload);
                Util.castNonNull(e.listener)
                        .onVideoInputFormatChanged((com.google.android.exoplayer2.Format) payload,
                                (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) extra);
                return;
            }
            default:
                // Reached for every opcode not listed above; it needs a VungleWebClient target, a
                // WebView in extra and a String in payload, so an unknown opcode with other
                // objects fails with ClassCastException.
                VungleWebClient.d(
                        ((VungleWebClient) target),
                        ((WebView) extra),
                        ((String) payload)
                );
                return;
        }
    }
}
