/*
 * Bundles many unrelated single-method callbacks into one class. Each instance captures two
 * values, first and second. When a library calls back, the instance casts them to the types the
 * chosen callback needs and forwards them, with the library's own argument, to a static helper or
 * a listener method. Only then and the one-argument invoke look at kind; every other method uses
 * first and second whatever kind holds. The creator must pair kind with values of matching types,
 * because each cast is checked only when the callback fires, and a mismatch throws
 * ClassCastException at that moment.
 */
package unnamed;

import android.animation.Animator;
import android.net.Uri;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.tradplus.ads.applovin.carouselui.adapter.AppLovinInitManager;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Deferred;

public final class CallbackDispatcher2
        implements AppLovinSdk.SdkInitializationListener,
        ViewIndexingTrigger.OnShakeListener,
        Continuation,
        CallbackToFutureAdapter.Resolver,
        ListenerSet.Event,
        com.google.android.exoplayer2.util.ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent,
        ExtractorsFactory,
        CancellationSignal.OnCancelListener
{
    // Selects which callback body runs where one interface method serves several uses
    public final int kind;
    /**
     * Captured receiver or event time. Its required type depends on which interface the instance
     * is handed to and, for then and invoke, on kind.
     */
    public final Object first;
    /**
     * Captured payload forwarded as the second argument. For example, kind 2 needs a Date here and
     * kind 3 needs a HashMap.
     */
    public final Object second;

    /**
     * Only stores the three values; nothing runs until a library calls one of the interface
     * methods.
     */
    public CallbackDispatcher2(int kind, Object first, Object second) {

        this.kind = kind;
        this.first = first;
        this.second = second;

    }
    @Override
    public Object then(Task task) {
        // Task continuation. Kinds 2 and 3 forward to ConfigFetchHandler with a Date or a HashMap.
        // Any other kind, including 0 or 6, takes the default branch, which treats second as a
        // Task and hands both tasks to ConfigRealtimeHttpClient.
        switch (this.kind) {
            case 2:
                return ConfigFetchHandler.c((ConfigFetchHandler) this.first, (Date) this.second, task);
            case 3:
                return ConfigFetchHandler.d((ConfigFetchHandler) this.first, (HashMap) this.second, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) this.first, (Task) this.second, task);
        }
    }
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Future resolver: ignores kind and passes the captured Deferred, the second value and the
        // completer to CoroutineAdapterKt, returning whatever that call returns to the future
        // adapter.
        return CoroutineAdapterKt.a((Deferred) this.first, this.second, completer);
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        // Both configuration methods delegate to ExtractorFactoryHelper with this instance, so the
        // returned factory is decided there.
        return ExtractorFactoryHelper.experimentalSetTextTrackTranscodingEnabled(this, enabled);
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorFactoryHelper.setSubtitleParserFactory(this, factory);
    }


    @Override
    public Extractor[] createExtractors_2() {
        // Builds extractors from the captured DefaultMediaSourceFactory and Format, ignoring kind.
        return DefaultMediaSourceFactory.a((DefaultMediaSourceFactory) this.first, (Format) this.second);
    }

    @Override
    public Extractor[] createExtractors_3(Uri uri, Map map) {
        // The Uri and header-map variant goes through ExtractorFactoryHelper with this instance
        // rather than reading first and second directly.
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }

    @Override
    public void invoke(Object obj) {
        // Listener event: obj is the listener being notified and first is always the event time.
        // Kinds 6, 8, 11, 13, 14, 17, 19, 22 and 23 go through media3 DefaultAnalyticsCollector
        // static helpers. Kinds 7, 9, 15, 16, 18, 20, 21, 24, 25 and 26 call the exoplayer2
        // listener method directly. Unlisted kinds, such as 10 or 12, reach the default branch.
        switch (this.kind) {
            case 6:
                DefaultAnalyticsCollector.U((AnalyticsListener.EventTime) this.first, (PlaybackParameters) this.second, (AnalyticsListener) obj);
                return;
            case 7:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).onAudioAttributesChanged((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.first, (AudioAttributes) this.second);
                return;
            case 8:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) this.first, (Player.Commands) this.second, (AnalyticsListener) obj);
                return;
            case 14:
                DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime) this.first, (Tracks) this.second, (AnalyticsListener) obj);
                return;
            case 9:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).onPlaybackParametersChanged((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.first, (com.google.android.exoplayer2.PlaybackParameters) this.second);
                return;
            case 11:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) this.first, (androidx.media3.common.AudioAttributes) this.second, (AnalyticsListener) obj);
                return;
            case 13:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) this.first, (Metadata) this.second, (AnalyticsListener) obj);
                return;
            // Kinds 15 and 20 both notify onCues but select different overloads: 15 passes a
            // CueGroup and 20 passes a plain list of cues.
            case 15:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).onCues((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.first, (CueGroup) this.second);
                return;
            case 16:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).onAvailableCommandsChanged((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.first, (com.google.android.exoplayer2.Player.Commands) this.second);
                return;
            case 17:
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) this.first, (List) this.second, (AnalyticsListener) obj);
                return;
            case 18:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).onTrackSelectionParametersChanged((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.first, (TrackSelectionParameters) this.second);
                return;
            case 19:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) this.first, (DeviceInfo) this.second, (AnalyticsListener) obj);
                return;
            case 20:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).onCues((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.first, (List) this.second);
                return;
            case 21:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).onTracksChanged((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.first, (com.google.android.exoplayer2.Tracks) this.second);
                return;
            case 22:
                DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) this.first, (VideoSize) this.second, (AnalyticsListener) obj);
                return;
            case 23:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) this.first, (androidx.media3.common.text.CueGroup) this.second, (AnalyticsListener) obj);
                return;
            case 24:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).onDeviceInfoChanged((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.first, (com.google.android.exoplayer2.DeviceInfo) this.second);
                return;
            case 25:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).onMetadata((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.first, (com.google.android.exoplayer2.metadata.Metadata) this.second);
                return;
            // Notifies the listener twice. The first call passes the VideoSize object. The second
            // spreads its width, height, unapplied rotation and pixel ratio into the five-argument
            // overload, so a listener that overrides either form receives the change.
            case 26:
                com.google.android.exoplayer2.analytics.AnalyticsListener analyticsListener = (com.google.android.exoplayer2.analytics.AnalyticsListener) obj;
                com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime = (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.first;
                com.google.android.exoplayer2.video.VideoSize videoSize = (com.google.android.exoplayer2.video.VideoSize) this.second;
                analyticsListener.onVideoSizeChanged(eventTime, videoSize);
                analyticsListener.onVideoSizeChanged(eventTime, videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
                return;
            // The default treats second as media3 TrackSelectionParameters, so an unlisted kind
            // built with any other payload fails at this cast.
            default:
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.first, (androidx.media3.common.TrackSelectionParameters) this.second, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        // media3 iteration-finished event: forwards the collector in first, the player in second,
        // the listener and the flag set to a DefaultAnalyticsCollector static helper.
        DefaultAnalyticsCollector.G((DefaultAnalyticsCollector) this.first, (Player) this.second, (AnalyticsListener) obj, flagSet);
    }

    @Override
    public void invoke(Object obj, com.google.android.exoplayer2.util.FlagSet flagSet) {
        com.google.android.exoplayer2.analytics.AnalyticsListener analyticsListener = (com.google.android.exoplayer2.analytics.AnalyticsListener) obj;
        // The exoplayer2 variant wraps the flag set and the collector's field e into an Events
        // object, then hands the player in second and those events to onEvents.
        com.google.android.exoplayer2.analytics.AnalyticsListener.Events events = new com.google.android.exoplayer2.analytics.AnalyticsListener.Events(flagSet, ((com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector) this.first).e);
        analyticsListener.onEvents((com.google.android.exoplayer2.Player) this.second, events);
    }

    @Override
    public void onCancel() {
        // Cancellation forwards the captured Animator and operation to
        // DefaultSpecialEffectsController.
        DefaultSpecialEffectsController.e((Animator) this.first, (SpecialEffectsController.Operation) this.second);
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // SDK initialization result: forwards the init manager, the captured string and the
        // received configuration to AppLovinInitManager.
        AppLovinInitManager.a((AppLovinInitManager) this.first, (String) this.second, appLovinSdkConfiguration);
    }

    @Override
    public void onShake() {
        // Shake gesture: forwards the fetched app settings and the captured string to
        // CodelessManager.
        CodelessManager.b((FetchedAppSettings) this.first, (String) this.second);
    }
}
