/*
 * Single class that stands in for many small callbacks from Compose color spaces, Firebase
 * components, data transport, ExoPlayer and Media3. The kind chosen at construction picks the
 * behaviour inside each method that switches on it. apply, processRegistrar and the Media3
 * iteration callback ignore kind. A kind that no case names falls into each switch's default
 * branch, so callers must pair each instance with the interface that matches its kind. Instances
 * hold no state besides kind.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;
import android.view.SurfaceView;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.media3.common.FlagSet;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.common.collect.ImmutableList;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public final class MultiDispatcher implements DoubleFunction, ComponentRegistrarProcessor, Bundleable.Creator, Transformer, DebugViewProvider, androidx.media3.common.DebugViewProvider, ListenerSet.IterationFinishedEvent, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, TrackSelector.InvalidationListener, androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener, EventCallback, DispatchCallback, DrmSessionManager.DrmSessionReference, androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference, com.google.android.exoplayer2.util.ListenerSet.Event {
    // Selects which of the merged behaviours this instance performs.
    public final int kind;

    public MultiDispatcher(int i) {
        this.kind = i;
    }

    private final void noop() {
    }

    /**
     * Kind 11 reports keys removed, kind 12 keys loaded, and any other kind keys restored on the
     * given DRM event dispatcher.
     */
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 11:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            case 12:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
        }
    }

    /**
     * Converts a CrashlyticsReport through DataTransportCrashlyticsReportSender.a and never reads
     * kind.
     */
    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object obj) {
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
    }

    /**
     * Bundle keys are field indices written in base 36 by Integer.toString(n, 36), so index 10 is
     * "a" and 16 is "g". Kind 4 rebuilds a Cue, 5 a CueGroup, 18 track selector parameters, 19 a
     * selection override, 20 a DeviceInfo, and any other kind an ExoPlaybackException.
     */
    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        Bundleable fromBundle;
        switch (this.kind) {
            case 4:
                Cue cue = Cue.EMPTY;
                Cue.Builder builder = new Cue.Builder();
                // Each optional Cue field is set only when its key is present or its value is
                // non-null, so absent fields keep the builder's defaults.
                CharSequence charSequence = bundle.getCharSequence(Integer.toString(0, 36));
                if (charSequence != null) {
                    builder.setText(charSequence);
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Integer.toString(1, 36));
                if (alignment != null) {
                    builder.setTextAlignment(alignment);
                }
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(Integer.toString(2, 36));
                if (alignment2 != null) {
                    builder.setMultiRowAlignment(alignment2);
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Integer.toString(3, 36));
                if (bitmap != null) {
                    builder.setBitmap(bitmap);
                }
                // The line needs both its value under key 4 and its type under key 5; either one
                // alone is ignored.
                if (bundle.containsKey(Integer.toString(4, 36)) && bundle.containsKey(Integer.toString(5, 36))) {
                    builder.setLine(bundle.getFloat(Integer.toString(4, 36)), bundle.getInt(Integer.toString(5, 36)));
                }
                if (bundle.containsKey(Integer.toString(6, 36))) {
                    builder.setLineAnchor(bundle.getInt(Integer.toString(6, 36)));
                }
                if (bundle.containsKey(Integer.toString(7, 36))) {
                    builder.setPosition(bundle.getFloat(Integer.toString(7, 36)));
                }
                if (bundle.containsKey(Integer.toString(8, 36))) {
                    builder.setPositionAnchor(bundle.getInt(Integer.toString(8, 36)));
                }
                // The text size needs both the size under key 10 ("a") and its type under key 9;
                // either one alone is ignored.
                if (bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36))) {
                    builder.setTextSize(bundle.getFloat(Integer.toString(10, 36)), bundle.getInt(Integer.toString(9, 36)));
                }
                if (bundle.containsKey(Integer.toString(11, 36))) {
                    builder.setSize(bundle.getFloat(Integer.toString(11, 36)));
                }
                if (bundle.containsKey(Integer.toString(12, 36))) {
                    builder.setBitmapHeight(bundle.getFloat(Integer.toString(12, 36)));
                }
                if (bundle.containsKey(Integer.toString(13, 36))) {
                    builder.setWindowColor(bundle.getInt(Integer.toString(13, 36)));
                }
                // Unless key 14 ("e") holds true, the window color is cleared again, so a color
                // stored under key 13 without that flag has no effect.
                if (!bundle.getBoolean(Integer.toString(14, 36), false)) {
                    builder.clearWindowColor();
                }
                if (bundle.containsKey(Integer.toString(15, 36))) {
                    builder.setVerticalType(bundle.getInt(Integer.toString(15, 36)));
                }
                if (bundle.containsKey(Integer.toString(16, 36))) {
                    builder.setShearDegrees(bundle.getFloat(Integer.toString(16, 36)));
                }
                return builder.build();
            case 5:
                CueGroup cueGroup = CueGroup.EMPTY_TIME_ZERO;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                // A missing cue list becomes an empty ImmutableList, and a missing time under key
                // 1 reads as 0 through Bundle.getLong.
                fromBundle = new CueGroup(parcelableArrayList == null ? ImmutableList.of() : BundleableUtil.fromBundleList(Cue.CREATOR, parcelableArrayList), bundle.getLong(Integer.toString(1, 36)));
                break;
            case 18:
                DefaultTrackSelector.Parameters parameters = DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT;
                fromBundle = new DefaultTrackSelector.Parameters.Builder(bundle).build();
                break;
            case 19:
                // The group index (key 0) and type (key 2) default to -1, so a missing key fails
                // checkArgument and a missing track array fails checkNotNull; for example 2, [0,
                // 1] and 0 build SelectionOverride(2, [0, 1], 0).
                int i = bundle.getInt(Integer.toString(0, 36), -1);
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                int i2 = bundle.getInt(Integer.toString(2, 36), -1);
                boolean z = false;
                if (i >= 0 && i2 >= 0) {
                    z = true;
                }
                Assertions.checkArgument(z);
                Assertions.checkNotNull(intArray);
                fromBundle = new DefaultTrackSelector.SelectionOverride(i, intArray, i2);
                break;
            case 20:
                int playbackType = DeviceInfo.PLAYBACK_TYPE_LOCAL;
                // Each of the three ints defaults to 0 when its key is missing.
                fromBundle = new DeviceInfo(bundle.getInt(Integer.toString(0, 36), 0), bundle.getInt(Integer.toString(1, 36), 0), bundle.getInt(Integer.toString(2, 36), 0));
                break;
            default:
                fromBundle = new ExoPlaybackException(bundle);
                break;
        }
        return fromBundle;
    }

    @Override // com.google.android.exoplayer2.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = this.kind;
        if (i == 14) {
            int[] iArr = DefaultExtractorsFactory.m;
            if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
            }
        } else if (i != 15) {
            if (i == 16) {
                int[] iArr2 = DefaultExtractorsFactory.m;
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
            }
            return androidx.media3.extractor.DefaultExtractorsFactory.b();
        } else {
            return androidx.media3.extractor.DefaultExtractorsFactory.a();
        }
        return null;
    }

    @Override // com.google.android.exoplayer2.util.DebugViewProvider
    public final SurfaceView getDebugPreviewSurfaceView(int i, int i2) {
        switch (this.kind) {
            case 7:
                return null;
            default:
                return SurfaceFactory.createSurfaceView(i, i2);
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        switch (this.kind) {
            case 0:
                return ColorSpaces.f(d);
            case 1:
                return ColorSpaces.d(d);
            default:
                return ColorSpaces.a(d);
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 28:
                ((Player.Listener) obj).onSeekProcessed();
                return;
            default:
                ((Player.Listener) obj).onRenderedFirstFrame();
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.n0((AnalyticsListener) obj, flagSet);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, com.google.android.exoplayer2.util.FlagSet flagSet) {
        com.google.android.exoplayer2.analytics.AnalyticsListener analyticsListener = (com.google.android.exoplayer2.analytics.AnalyticsListener) obj;
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public final void onRendererCapabilitiesChanged(Renderer renderer) {
        InvalidationListenerDefaults.onRendererCapabilitiesChanged(this, renderer);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener, com.google.android.exoplayer2.trackselection.TrackSelector.InvalidationListener
    public final void onTrackSelectionsInvalidated() {
        switch (this.kind) {
            case 21:
                DefaultTrackSelector.Parameters parameters = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT;
                return;
            default:
                androidx.media3.exoplayer.offline.DownloadHelper.b();
                return;
        }
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override // com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference
    public final void release() {
        switch (this.kind) {
            case 25:
                return;
            default:
                DrmReleaseHelper.release();
                return;
        }
    }
}
