/*
 * One class implements many single-method callback interfaces, and the int kind chooses what some
 * of those methods do. apply, getInterpolation and onCompleted switch on kind to reach different
 * static helpers. The extractor factories choose between TS and WAV extractors. The remaining
 * methods ignore kind. Every switch has a default branch, so any kind is accepted by every method.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;
import androidx.work.impl.model.WorkSpec;

import com.applovin.impl.f5;
import com.applovin.impl.sdk.ad.b;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class StrategyFactory implements Interpolator, TransportScheduleCallback, ExtractorsFactory, androidx.media3.extractor.ExtractorsFactory, Bundleable.Creator, VisualTransformation, Function, FacebookSdk.GraphRequestCreator, FeatureManager.Callback {
    /**
     * kind is not checked against the interface being used. A value outside a method's cases falls
     * to that method's default; for example, kind 0 passed to apply reaches b.E.
     */
    public final int kind;

    public StrategyFactory(int kind) {
        this.kind = kind;
    }

    @Override  // androidx.arch.core.util.Function
    public Object apply(Object input) {
        // Kind 13 needs a List input and kinds 14 to 19 need an f5. Any other kind, such as 20,
        // calls b.E and also needs an f5, or the cast throws.
        switch(this.kind) {
            case 13: {
                return WorkSpec.a(((List)input));
            }
            case 14: {
                return b.G(((f5)input));
            }
            case 15: {
                return b.L(((f5)input));
            }
            case 16: {
                return b.A(((f5)input));
            }
            case 17: {
                return b.O(((f5)input));
            }
            case 18: {
                return b.u(((f5)input));
            }
            case 19: {
                return b.K(((f5)input));
            }
            default: {
                return b.E(((f5)input));
            }
        }
    }

    @Override  // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors_2() {
        // Kind 8 gives TS extractors; every other kind gives WAV extractors.
        switch(this.kind) {
            case 8: {
                return TsExtractor.a();
            }
            default: {
                return WavExtractor.a();
            }
        }
    }

    @Override  // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors_3(Uri uri, Map map) {
        switch(this.kind) {
            default: {
                // The switch has only a default, so every kind passes this factory, the uri and
                // the map to the helper unchanged.
                return ExtractorFactoryHelper.createExtractors(this, uri, map);
            }
        }
    }

    @Override  // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        switch(this.kind) {
            // Each call builds a new extractor: one TsExtractor for kind 7, one WavExtractor for
            // any other kind.
            case 7: {
                return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.ts.TsExtractor()};
            }
            default: {
                return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.wav.WavExtractor()};
            }
        }
    }

    @Override  // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        switch(this.kind) {
            default: {
                // Every kind delegates to the helper, which receives this factory along with the
                // uri and headers.
                return ExtractorHelper.createExtractors(this, uri, responseHeaders);
            }
        }
    }

    @Override  // com.facebook.FacebookSdk$GraphRequestCreator
    public GraphRequest createPostRequest(AccessToken accessToken, String path, JSONObject parameters, GraphRequest.Callback callback) {
        // Ignores kind and hands all four arguments to FacebookSdk.e.
        return FacebookSdk.e(accessToken, path, parameters, callback);
    }

    @Override  // androidx.media3.extractor.ExtractorsFactory
    public androidx.media3.extractor.ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean textTrackTranscodingEnabled) {
        switch(this.kind) {
            default: {
                // Every kind delegates, passing this factory and the flag.
                return ExtractorFactoryHelper.setTextTrackTranscodingEnabled(this, textTrackTranscodingEnabled);
            }
        }
    }

    @Override  // androidx.compose.ui.text.input.VisualTransformation
    public TransformedText filter(AnnotatedString text) {
        // Ignores kind; the text goes to the Companion helper.
        return VisualTransformation.Companion.a(text);
    }

    @Override  // com.google.android.exoplayer2.Bundleable$Creator
    public Bundleable fromBundle(Bundle bundle) {
        VideoSize size = VideoSize.UNKNOWN;
        // The keys are the field indexes written in base 36, so indexes 0 to 3 become "0" to "3".
        // Missing keys give width 0, height 0, rotation 0 and a ratio of 1.0.
        int width = bundle.getInt(Integer.toString(0, 36), 0);
        int height = bundle.getInt(Integer.toString(1, 36), 0);
        int unappliedRotationDegrees = bundle.getInt(Integer.toString(2, 36), 0);
        float pixelWidthHeightRatio = bundle.getFloat(Integer.toString(3, 36), 1.0F);
        return new VideoSize(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override  // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float value) {
        // Kinds 0 to 4 each map to their own Transition curve; 5 or any other value uses
        // Transition.b.
        switch(this.kind) {
            case 0: {
                return Transition.h(value);
            }
            case 1: {
                return Transition.f(value);
            }
            case 2: {
                return Transition.e(value);
            }
            case 3: {
                return Transition.c(value);
            }
            case 4: {
                return Transition.g(value);
            }
            default: {
                return Transition.b(value);
            }
        }
    }

    @Override  // com.facebook.internal.FeatureManager$Callback
    public void onCompleted(boolean enabled) {
        // Kinds 22 to 26 report to FacebookSdk helpers and 27 and 28 to AppEventsManager$start$1.
        // Any other value, such as 29, calls its a method.
        switch(this.kind) {
            case 22: {
                FacebookSdk.b(enabled);
                return;
            }
            case 23: {
                FacebookSdk.f(enabled);
                return;
            }
            case 24: {
                FacebookSdk.g(enabled);
                return;
            }
            case 25: {
                FacebookSdk.c(enabled);
                return;
            }
            case 26: {
                FacebookSdk.h(enabled);
                return;
            }
            case 27: {
                AppEventsManager$start$1.e(enabled);
                return;
            }
            case 28: {
                AppEventsManager$start$1.d(enabled);
                return;
            }
            default: {
                AppEventsManager$start$1.a(enabled);
            }
        }
    }

    @Override  // com.google.android.datatransport.TransportScheduleCallback
    public void onSchedule(Exception error) {
    }

    @Override  // androidx.media3.extractor.ExtractorsFactory
    public androidx.media3.extractor.ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        switch(this.kind) {
            default: {
                // Every kind delegates, passing this factory and the parser factory.
                return ExtractorFactoryHelper.setSubtitleParserFactory(this, subtitleParserFactory);
            }
        }
    }
}
