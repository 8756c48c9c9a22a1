/*
 * Gathers ExoPlayer and Media3 extractor factories, ID3 frame filters, Firebase and Play services
 * task steps, a Bundle-to-object creator and several SDK callbacks behind one constructor
 * argument. kind is stored once and is the only state. So calls may come in any order, and each
 * picks its extractor set, helper overload or result type from kind alone. The Uri overloads and
 * configuration setters hand this instance to ExtractorFactoryHelper or ExtractorHelper and return
 * their result. Object-typed arguments are cast to what the chosen helper takes, so a kind that
 * does not match its input throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookShelfDbBean;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper.CollBookHelper;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager.KotUtils;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.vungle.ads.internal.util.FileUtility;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Implements many single-method callbacks in one class. Methods that read kind branch on it, and
 * the rest behave identically for every instance. These are the parts that stood merged in
 * MultiPurposeCallback (built, with its shelf kinds 28 and 29) and call library internals.
 */
public final class MultiPurposeCallbackLibraryParts implements ExtractorsFactory, androidx.media3.extractor.ExtractorsFactory, Continuation, FileUtility.ObjectInputStreamProvider, LibraryVersionComponent.VersionExtractor, OnFailureListener, SuccessContinuation, Bundleable.Creator, Id3Decoder.FramePredicate, androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate, INativeTokenGeneratorListener, FeatureManager.Callback, HttpLoggingInterceptor.Logger, MapperFunction, CompletableMapper {
    /**
     * These values have their own branch: 0, 13 and 15 in createExtractors; 1, 14 and 16 in
     * createExtractors_2; 21 in evaluate; 5, 6 and 7 in extract; 17 in fromBundle; 24 and 25 in
     * onCompleted; 10 and 11 in then(Object); 2 in then(Task). Any other value takes each method's
     * default.
     */
    public final int kind;

    public MultiPurposeCallbackLibraryParts(int kind) {
        this.kind = kind;
    }

    /**
     * Every line goes to logSafetyTag, whatever kind is.
     */
    @Override
    public final void log(String str) {
        KotUtils.RetrofitClient.logSafetyTag(str);
    }

    /**
     * For the Media3 set, kind 1 uses the helper's set, 14 FlacExtractor.a and 16 FlvExtractor.a.
     * Any other kind, 0 included, gets FragmentedMp4Extractor.b.
     */
    @Override
    public final Extractor[] createExtractors_2() {
        int i = kind;
        if (i == 1) {
            return ExtractorFactoryHelper.createExtractors();
        }
        if (i == 14) {
            return FlacExtractor.a();
        }
        return i == 16 ? FlvExtractor.a() : FragmentedMp4Extractor.b();
    }

    @Override
    public final Extractor[] createExtractors_3(Uri uri, Map map) {
        int i = kind;
        // The Uri and map go with this factory to ExtractorFactoryHelper, so the result comes from
        // the helper, not from a branch here.
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }

    /**
     * The ExoPlayer set is numbered apart from the Media3 one. Kind 0 returns an empty array, 13 a
     * FLAC extractor, 15 an FLV extractor, and anything else a fragmented MP4 extractor. So kind
     * 14, which picks FLAC in createExtractors_2, gets fragmented MP4 here.
     */
    @Override
    public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        int i = kind;
        if (i == 0) {
            return new com.google.android.exoplayer2.extractor.Extractor[0];
        }
        if (i == 13) {
            return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.flac.FlacExtractor()};
        }
        if (i != 15) {
            return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor()};
        }
        return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.flv.FlvExtractor()};
    }

    @Override
    public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        int i = kind;
        // Same delegation as createExtractors_3, here to ExtractorHelper for the ExoPlayer
        // interface.
        return ExtractorHelper.createExtractors(this, uri, map);
    }

    /**
     * This one method serves both ID3 FramePredicate interfaces, since they share the signature.
     * Kind 21 drops every frame; other kinds defer to Media3's Id3Decoder.a with the version and
     * the four id values.
     */
    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        switch (kind) {
            case 21:
                return false;
            default:
                return androidx.media3.extractor.metadata.id3.Id3Decoder.a(majorVersion, id0, id1, id2, id3);
        }
    }

    @Override
    public final androidx.media3.extractor.ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        int i = kind;
        return ExtractorFactoryHelper.setTextTrackTranscodingEnabled(this, z);
    }

    /**
     * The argument must be a Context. In the nested choice, kind 5 gives
     * FirebaseCommonRegistrar.c, 6 gives b, 7 gives d, and anything else a. For example, kind 6
     * fails i != 6 and stops at b.
     */
    @Override
    public final String extract(Object obj) {
        int i = kind;
        Context context = (Context) obj;
        if (i != 5) {
            return i != 6 ? i != 7 ? FirebaseCommonRegistrar.a(context) : FirebaseCommonRegistrar.d(context) : FirebaseCommonRegistrar.b(context);
        }
        return FirebaseCommonRegistrar.c(context);
    }

    /**
     * Kind 17 rebuilds a Format and any other kind a HeartRating. Case 17 cannot fall into
     * default, because its loop only exits by returning.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        int index = 0;
        switch (kind) {
            case 17: {
                int noValue = Format.NO_VALUE;
                Format.Builder builder = new Format.Builder();
                // Runs before the getParcelable calls that read Metadata and DrmInitData.
                BundleableUtil.ensureClassLoader(bundle);
                // Keys are field numbers written in base 36: 0 to 9 stay digits, 10 becomes "a",
                // 22 "m" and 29 "t".
                String id = bundle.getString(Integer.toString(0, 36));
                // Format.b gives the fallback for most missing keys. Strings and Metadata take its
                // field when the bundle returns null, and int, long and float reads use it as
                // their default. DrmInitData and projection data get no fallback.
                Format format = Format.b;
                Format.Builder withId = builder.setId(id == null ? format.id : id);
                String label = bundle.getString(Integer.toString(1, 36));
                Format.Builder withLabel = withId.setLabel(label == null ? format.label : label);
                String language = bundle.getString(Integer.toString(2, 36));
                Format.Builder withBitrates = withLabel.setLanguage(language == null ? format.language : language)
                        .setSelectionFlags(bundle.getInt(Integer.toString(3, 36), format.selectionFlags))
                        .setRoleFlags(bundle.getInt(Integer.toString(4, 36), format.roleFlags))
                        .setAverageBitrate(bundle.getInt(Integer.toString(5, 36), format.averageBitrate))
                        .setPeakBitrate(bundle.getInt(Integer.toString(6, 36), format.peakBitrate));
                String codecs = bundle.getString(Integer.toString(7, 36));
                Format.Builder withCodecs = withBitrates.setCodecs(codecs == null ? format.codecs : codecs);
                Metadata metadata = (Metadata) bundle.getParcelable(Integer.toString(8, 36));
                Format.Builder withMetadata = withCodecs.setMetadata(metadata == null ? format.metadata : metadata);
                String containerMimeType = bundle.getString(Integer.toString(9, 36));
                Format.Builder withContainer = withMetadata.setContainerMimeType(containerMimeType == null ? format.containerMimeType : containerMimeType);
                String sampleMimeType = bundle.getString(Integer.toString(10, 36));
                withContainer.setSampleMimeType(sampleMimeType == null ? format.sampleMimeType : sampleMimeType)
                        .setMaxInputSize(bundle.getInt(Integer.toString(11, 36), format.maxInputSize));
                ArrayList arrayList = new ArrayList();
                // Initialization data is read under Format.a(0), Format.a(1) and so on, stopping
                // at the first index with no array. With arrays at 0 and 1 and none at 2, the list
                // holds two entries, and anything stored at 3 is not read.
                while (true) {
                    byte[] byteArray = bundle.getByteArray(Format.a(index));
                    if (byteArray != null) {
                        arrayList.add(byteArray);
                        index++;
                    } else {
                        builder.setInitializationData(arrayList).setDrmInitData((DrmInitData) bundle.getParcelable(Integer.toString(13, 36))).setSubsampleOffsetUs(bundle.getLong(Integer.toString(14, 36), format.subsampleOffsetUs)).setWidth(bundle.getInt(Integer.toString(15, 36), format.width)).setHeight(bundle.getInt(Integer.toString(16, 36), format.height)).setFrameRate(bundle.getFloat(Integer.toString(17, 36), format.frameRate)).setRotationDegrees(bundle.getInt(Integer.toString(18, 36), format.rotationDegrees)).setPixelWidthHeightRatio(bundle.getFloat(Integer.toString(19, 36), format.pixelWidthHeightRatio)).setProjectionData(bundle.getByteArray(Integer.toString(20, 36))).setStereoMode(bundle.getInt(Integer.toString(21, 36), format.stereoMode));
                        // Color info is set only when its nested bundle exists; otherwise the
                        // builder keeps its own value.
                        Bundle colorInfoBundle = bundle.getBundle(Integer.toString(22, 36));
                        if (colorInfoBundle != null) {
                            builder.setColorInfo(ColorInfo.CREATOR.fromBundle(colorInfoBundle));
                        }
                        builder.setChannelCount(bundle.getInt(Integer.toString(23, 36), format.channelCount)).setSampleRate(bundle.getInt(Integer.toString(24, 36), format.sampleRate)).setPcmEncoding(bundle.getInt(Integer.toString(25, 36), format.pcmEncoding)).setEncoderDelay(bundle.getInt(Integer.toString(26, 36), format.encoderDelay)).setEncoderPadding(bundle.getInt(Integer.toString(27, 36), format.encoderPadding)).setAccessibilityChannel(bundle.getInt(Integer.toString(28, 36), format.accessibilityChannel)).setCryptoType(bundle.getInt(Integer.toString(29, 36), format.cryptoType));
                        return builder.build();
                    }
                }
            }
            default:
                // Key "0" must hold 0; a missing key reads as -1 and fails the check with
                // IllegalArgumentException.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                // Key "1" marks a rated value and key "2" the heart. {0:0, 1:true, 2:true} gives
                // HeartRating(true), and a bundle without key "1" gives an unrated HeartRating().
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    return new HeartRating(bundle.getBoolean(Integer.toString(2, 36), false));
                }
                return new HeartRating();
        }
    }

    @Override
    public final void onCompleted(boolean z) {
        // Kinds 24 and 25 pick InstrumentManager.a and b; any other kind uses c. Each gets the
        // flag unchanged.
        switch (kind) {
            case 24:
                InstrumentManager.a(z);
                return;
            case 25:
                InstrumentManager.b(z);
                return;
            default:
                InstrumentManager.c(z);
                return;
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // Every failure goes to FirebaseCrashlytics.a, whatever kind is.
        FirebaseCrashlytics.a(exception);
    }

    @Override
    public final void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        // An IOException from FileUtility.a reaches the caller unchanged.
        return FileUtility.a(inputStream);
    }

    @Override
    public final androidx.media3.extractor.ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        int i = kind;
        return ExtractorFactoryHelper.setSubtitleParserFactory(this, factory);
    }

    @Override
    public final Task then(Object obj) {
        // Kinds 10 and the default expect a ConfigFetchHandler.FetchResponse, going to
        // FirebaseRemoteConfig.g and f. Kind 11 expects a ConfigContainer, going to d.
        switch (kind) {
            case 10:
                return FirebaseRemoteConfig.g((ConfigFetchHandler.FetchResponse) obj);
            case 11:
                return FirebaseRemoteConfig.d((ConfigContainer) obj);
            default:
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    @Override
    public final Object then(Task task) {
        // Serves Continuation, while then(Object) serves SuccessContinuation. Kind 2 uses
        // FcmBroadcastProcessor.d and other kinds c, each with the task as received.
        if (this.kind != 2) {
            return FcmBroadcastProcessor.c(task);
        }
        return FcmBroadcastProcessor.d(task);
    }
}
