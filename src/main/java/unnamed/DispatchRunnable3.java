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

// Runs one of several deferred callbacks, selected by opcode.
public final class DispatchRunnable3 implements Runnable {
    /**
     * The two constructors fill these fields in different orders, so check the constructor a
     * caller uses before adding or changing a case.
     */
    public final int opcode;
    public final Object target;
    public final Object extra;
    public final Object payload;

    /**
     * Parameter names do not match the fields: text goes to payload, extra to target, and target
     * to extra. So new DispatchRunnable3(0, s, a, b) runs with target a, payload s and extra b.
     */
    public DispatchRunnable3(int opcode, String text,
                             Object extra, Object target) {
        this.opcode = opcode;
        this.target = extra;
        this.extra = target;
        this.payload = text;
    }

    /**
     * Here extra goes to target, target to payload, and payload to extra. So new
     * DispatchRunnable3(a, b, 3, c) runs with target a, payload b and extra c.
     */
    public DispatchRunnable3(Object extra, Object target,
                             int opcode, Object payload) {
        this.opcode = opcode;
        this.target = extra;
        this.payload = target;
        this.extra = payload;
    }

    @Override
    public final void run() {
        // Each case casts these values to the types its callee expects. A value of the wrong type
        // fails with ClassCastException when the runnable runs, not when it is built.
        Object payload = this.payload;
        Object extra = this.extra;

        // Each case makes one call and returns. Any opcode outside 0 to 28 falls through to the
        // default branch.
        switch (opcode) {
            case 0:
                AnalyticsClient.c(
                        ((Sdk.SDKError.Reason) target),
                        ((String) payload),
                        ((LogEntry) extra)
                );
                return;
            case 1:
                // Cases 1 and 2 keep the listener in opposite slots: payload in case 1, extra in
                // case 2.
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
                AssetDownloader.a(
                        ((DownloadRequest) target),
                        ((AssetDownloader) payload),
                        ((AssetDownloadListener) extra)
                );
                return;
            case 4:
                AudioRendererEventListener.EventDispatcher.h(
                        ((AudioRendererEventListener.EventDispatcher) target),
                        ((Format) payload),
                        (DecoderReuseEvaluation) extra
                );
                return;
            case 5: {
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher e =
                        (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) target;

                // Both listener overloads receive the same format, and the single-argument one is
                // called first. The listener must be non-null by the time this runs.
                Util.castNonNull(e.listener)
                        .onAudioInputFormatChanged((com.google.android.exoplayer2.Format) payload);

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
                ConfigGetParameterHandler.a(
                        ((BiConsumer) target),
                        ((String) payload),
                        ((ConfigContainer) extra)
                );
                return;
            case 8:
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
                // The list travels in target and the controller in extra, unlike most other cases.
                DefaultSpecialEffectsController.c(
                        ((ArrayList) target),
                        ((SpecialEffectsController.Operation) payload),
                        ((DefaultSpecialEffectsController) extra)
                );
                return;
            case 11:
                DefaultSpecialEffectsController.i(
                        ((FragmentTransitionImpl) target),
                        ((View) payload),
                        ((Rect) extra)
                );
                return;
            case 12:
                DrmSessionEventListener.EventDispatcher.e(
                        ((DrmSessionEventListener.EventDispatcher) target),
                        ((DrmSessionEventListener) payload),
                        (Exception) extra
                );
                return;
            case 13: {
                // The window index and media period id come from the dispatcher, not from the
                // queued values.
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher =
                        (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) target;

                ((com.google.android.exoplayer2.drm.DrmSessionEventListener) payload)
                        .onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, (Exception) extra);
                return;
            }
            case 14:
                EnhancedIntentService.a(
                        ((EnhancedIntentService) target),
                        ((Intent) payload),
                        ((TaskCompletionSource) extra)
                );
                return;
            case 15: {
                // Rebuilds the sub-tag labels of a drama row. Target is the item, payload is the
                // holder, and extra is the adapter whose activity is used for inflating.
                DramaInfoItem dramaInfoItem1 = (DramaInfoItem) target;
                DramaViewHolder holderViewHolder =
                        (DramaViewHolder) payload;

                // With no sub-tags the label layout is set to GONE and nothing is inflated.
                if (!dramaInfoItem1.getSub_tags().isEmpty()) {
                    Iterable subtagsIt = dramaInfoItem1.getSub_tags();

                    // The capacity is the tag count when collectionSizeOrDefault can work it out,
                    // and 10 otherwise.
                    ArrayList pairs2 =
                            new ArrayList<>(CollectionUtils.collectionSizeOrDefault(subtagsIt, 10));

                    Iterator iterator1 = subtagsIt.iterator();

                    while (iterator1.hasNext()) {
                        SubTag subStag1 =
                                (SubTag) iterator1.next();

                        DramaListAdapter2 dramaListAdapter2 =
                                (DramaListAdapter2) extra;

                        String s0 = subStag1.getTitle();

                        // Inflated with no parent and not attached. The view is added below only
                        // if it fits.
                        View view = LayoutInflater.from(
                                dramaListAdapter2.activity
                        ).inflate(R.layout.sub_tag_label_layout, null, false);

                        SubTagLabelBinding subtagLabelBinding = (SubTagLabelBinding)
                                ViewDataBinding.bind(
                                        DataBindingUtil.getDefaultComponent(),
                                        view,
                                        R.layout.sub_tag_label_layout
                                );

                        subtagLabelBinding.labelText
                                .setTextColor(Color.parseColor("#B4BAC1"));
                        subtagLabelBinding.labelText.setText(s0);

                        // Slot width is max(text + 20dp, 40dp) + 8dp. A title that measures 50dp
                        // takes 78dp. One that measures 10dp takes the 48dp minimum.
                        float f = subtagLabelBinding.labelText.getPaint().measureText(s0);
                        float f1 = AppConfig.dpToPx(20) + f;

                        float f2 = Math.max(f1, AppConfig.dpToPx(40)
                        ) + AppConfig.dpToPx(8);

                        pairs2.add(new Pair(view, f2));
                    }

                    // beginUpdate and endUpdate wrap the clear and re-add only on API 29 and
                    // above; older versions skip both calls.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ViewGroupApi29.beginUpdate(((DramaInfoBinding) holderViewHolder.binding).infoLayout);
                    }
                    ((DramaInfoBinding) holderViewHolder.binding).infoLayout.removeAllViews();

                    DramaInfoBinding infoBinding = (DramaInfoBinding) holderViewHolder.binding;
                    // The budget is the layout's last measured width. Before the first measure
                    // this is 0, so no label fits, since each is at least 48dp wide.
                    float value1 = infoBinding.infoLayout
                            .getMeasuredWidth();

                    Iterator iterator2 = pairs2.iterator();
                    while (true) {
                        if (!iterator2.hasNext())
                            break;
                        Pair next = (Pair) iterator2.next();
                        // Labels are placed in tag order, and placing stops at the first one that
                        // does not fit; shorter tags after it are not tried. With a 200 px budget
                        // and widths 78, 78 and 48, two labels are added, 44 px remain, and the
                        // third ends the loop.
                        if (((Number) next.getSecond()).floatValue() > value1) {
                            break;
                        } else {
                            infoBinding.infoLayout.addView((View) next.getFirst());
                            value1 -= ((Number) next.getSecond()).floatValue();
                        }
                    }

                    if (Build.VERSION.SDK_INT >= 29) {
                        ViewGroupApi29.endUpdate(infoBinding.infoLayout);
                    }
                } else {
                    ((DramaInfoBinding) holderViewHolder.binding).infoLayout.setVisibility(View.GONE);
                }
                return;
            }
            // Uses the same fit-and-stop placement as case 15, but for the home item's sub-tag
            // layout. It uses the home label layout and sets no text color.
            case 17:
                ImageViewUtils.g(
                        ((com.applovin.impl.sdk.k) target),
                        ((Bitmap) payload),
                        ((ImageView) extra)
                );
                return;
            case 18:
                // The error comes from extra and the string from payload. Building the runnable
                // with these swapped fails the casts.
                LoadOperationState.b(
                        ((LoadOperationState) target),
                        ((UnityAds.UnityAdsLoadError) extra),
                        ((String) payload)
                );
                return;
            case 19:
                MaxAdViewImpl.l(
                        ((MaxAdViewImpl) target),
                        ((com.applovin.impl.mediation.ads.a.a_2) payload),
                        ((com.applovin.impl.i) extra)
                );
                return;
            case 20:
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
                MediaSourceEventListener.EventDispatcher.e(
                        ((MediaSourceEventListener.EventDispatcher) target),
                        ((MediaSourceEventListener) payload),
                        ((MediaLoadData) extra)
                );
                return;
            case 23: {
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher dispatcher =
                        (com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) target;

                ((com.google.android.exoplayer2.source.MediaSourceEventListener) payload)
                        .onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId,
                                (com.google.android.exoplayer2.source.MediaLoadData) extra);
                return;
            }
            case 24:
                // As in case 18, the error is read from extra and the string from payload.
                SdkProperties.a(
                        ((IUnityAdsInitializationListener) target),
                        ((UnityAds.UnityAdsInitializationError) extra),
                        ((String) payload)
                );
                return;
            case 25: {
                SearchResultAdapter searchResultAdapter =
                        (SearchResultAdapter) target;

                ArrayList list1 = (ArrayList) extra;

                int size2 = 0;

                // With layoutType 2 the arrow goes on the last view of the flow layout's second
                // row; otherwise it goes on the last view in the list.
                if (searchResultAdapter.layoutType == 2) {
                    SearchHistoryItemBinding itemBinding =
                            (SearchHistoryItemBinding) ((DramaViewHolder) payload).binding;

                    size2 = itemBinding.tagFlowLayout.getLastViewOfSecondRow();
                } else {
                    size2 = list1.size() - 1;
                }
                // Index 0 and out-of-range indices show no arrow, so an empty or single-item list
                // never gets one.
                if (size2 > 0 && size2 < list1.size()) {
                    View contentView =
                            (View) list1.get(size2);

                    AppCompatImageView arrowImg =
                            (AppCompatImageView) contentView.findViewById(R.id.tag_arrows_icon);

                    arrowImg.setVisibility(View.VISIBLE);

                    if (searchResultAdapter.layoutType == 2) {
                        // layoutType 2 shows the down arrow; every other type shows the up arrow.
                        arrowImg.setImageResource(R.drawable.arrows_down_ic);
                    } else {
                        arrowImg.setImageResource(R.drawable.arrows_up_ic);
                    }

                    arrowImg.setOnClickListener(new TagArrowClickListener(searchResultAdapter, 1));
                }
                return;
            }
            case 26:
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
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher e =
                        (com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) target;

                Util.castNonNull(e.listener)
                        .onVideoInputFormatChanged((com.google.android.exoplayer2.Format) payload);
                Util.castNonNull(e.listener)
                        .onVideoInputFormatChanged((com.google.android.exoplayer2.Format) payload,
                                (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) extra);
                return;
            }
            // Every opcode not listed above ends up here. The web view is read from extra and the
            // string from payload.
            default:
                VungleWebClient.d(
                        ((VungleWebClient) target),
                        ((WebView) extra),
                        ((String) payload)
                );
                return;
        }
    }
}
