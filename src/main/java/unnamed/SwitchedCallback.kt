/*
 * A single class implements many unrelated callbacks: extractor factories for both ExoPlayer2 and
 * media3, cache keys, bundle restoring, window insets, HTTP logging, the FCM token task, AppLovin
 * and Facebook setup, and colour-space functions. Its only state is the immutable type code, which
 * each method matches to pick a branch, with an else branch for every unmatched code; some methods
 * ignore it. Because type never changes, no call order is needed, and each result depends only on
 * the arguments and that code.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.amr.AmrExtractor
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.Ac3Extractor
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.media3.extractor.ts.AdtsExtractor
import androidx.room.support.AutoCloser
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.zenvovia.happy.look.DramaApplication
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.vungle.ads.internal.ui.AdActivity
import okhttp3.logging.HttpLoggingInterceptor

// One implementation shared by many callbacks; [type] selects the behaviour each method runs.
class SwitchedCallback(
    val type: Int,
) : ExtractorsFactory, androidx.media3.extractor.ExtractorsFactory, FeatureManager.Callback, OnApplyWindowInsetsListener, Bundleable.Creator<Bundleable>, AppLovinSdk.SdkInitializationListener, Function<Any?, Any?>, HttpLoggingInterceptor.Logger, OnCompleteListener<String>, AutoCloser.Watch, BitmapFactoryImageDecoder.BitmapDecoder, ChunkExtractor.Factory, CacheKeyFactory, androidx.media3.datasource.cache.CacheKeyFactory, DoubleFunction {
    /**
     * Type 14 sends long messages through LogUtils when sdkFlag is set and otherwise uses the
     * "rxhttp" tag; type 15 uses "rxhttp_fcm"; every other code falls through to "rxhttp_event".
     */
    override fun log(message: String) { when (type) { 14 -> { if (DramaApplication.sdkFlag) LogUtils.logLong(message) else Logger.log("rxhttp", message) }; 15 -> Logger.log("rxhttp_fcm", message); else -> Logger.log("rxhttp_event", message) } }
    /**
     * Media3 branch: codes 1, 3 and 9 each choose one extractor, and any other code, including 0,
     * falls back to AMR.
     */
    override fun createMediaExtractors(): Array<Extractor> = when (type) { 1 -> Ac3Extractor.a(); 3 -> Ac4Extractor.a(); 9 -> AdtsExtractor.a(); else -> AmrExtractor.a() }
    /**
     * This URI-aware overload ignores type and hands this instance to the helper along with the
     * URI and headers.
     */
    override fun createMediaExtractors(sniffedUri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> = ExtractorFactoryHelper.createExtractors(this, sniffedUri, responseHeaders)
    /**
     * ExoPlayer2 branch, whose codes differ from the media3 ones: 0 gives AC-3, 2 gives AC-4, 8
     * gives ADTS, and anything else gives AMR, each as a one-element array.
     */
    @Suppress("DEPRECATION") override fun createExtractors(): Array<com.google.android.exoplayer2.extractor.Extractor> = when (type) { 0 -> arrayOf(com.google.android.exoplayer2.extractor.ts.Ac3Extractor()); 8 -> arrayOf(com.google.android.exoplayer2.extractor.ts.AdtsExtractor()); 2 -> arrayOf(com.google.android.exoplayer2.extractor.ts.Ac4Extractor()); else -> arrayOf(com.google.android.exoplayer2.extractor.amr.AmrExtractor()) }
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<com.google.android.exoplayer2.extractor.Extractor> = LegacyExtractorFactoryHelper.createExtractors(this, uri, responseHeaders)
    override fun createProgressiveMediaExtractor(flags: Int, format: Format, mediaSegmentKey: Boolean, segmentSelection: List<Format>?, output: TrackOutput?, playerId: PlayerId): ChunkExtractor? {
        // Text containers get no chunk extractor and return null; Matroska gets a
        // MatroskaExtractor, and any other container gets a fragmented MP4 extractor whose flags
        // are 4 when mediaSegmentKey is true and 0 otherwise.
        val mimeType = format.containerMimeType; if (MimeTypes.isText(mimeType)) return null; val extractor = if (MimeTypes.isMatroska(mimeType)) MatroskaExtractor(1) else FragmentedMp4Extractor(if (mediaSegmentKey) 4 else 0, null, null, segmentSelection, output); return BundledChunkExtractor(extractor, flags, format)
    }
    override fun buildCacheKey(dataSpec: DataSpec): String { return DataSpecKeys.keyOf(dataSpec) }
    /**
     * A spec with no custom key is keyed by its URI string, so two specs for the same URI share
     * one cache entry.
     */
    override fun buildCacheKey(dataSpec: com.google.android.exoplayer2.upstream.DataSpec): String { return dataSpec.key ?: dataSpec.uri.toString() }
    override fun decode(data: ByteArray?, length: Int): Bitmap = BitmapFactoryImageDecoder.Factory.a(length, data)
    /**
     * Keys are the field indices written in base 36, which for 0 to 9 are just the digits.
     */
    @Suppress("DEPRECATION") override fun fromBundle(bundle: Bundle): Bundleable {
        return when (type) {
            6 -> {
                val adGroupBundles = bundle.getParcelableArrayList<Bundle>(1.toString(36))
                // A missing ad-group list gives an empty array, not null; each entry is rebuilt
                // through the AdGroup creator.
                val adGroups = if (adGroupBundles == null) emptyArray<AdPlaybackState.AdGroup>() else Array(adGroupBundles.size) { AdPlaybackState.AdGroup.CREATOR.fromBundle(adGroupBundles[it]) }
                // The ads id is always null, key "2" defaults to 0, and key "4" defaults to 0 when
                // absent.
                AdPlaybackState(null, adGroups, bundle.getLong(2.toString(36), 0L), bundle.getLong(3.toString(36), -9223372036854775807L), bundle.getInt(4.toString(36)))
            }
            7 -> {
                // Missing arrays become empty arrays and keys "1" and "7" default to -1, so a
                // partial bundle still builds a group.
                AdPlaybackState.AdGroup(bundle.getLong(0.toString(36)), bundle.getInt(1.toString(36), -1), bundle.getInt(7.toString(36), -1), bundle.getIntArray(3.toString(36)) ?: IntArray(0), bundle.getParcelableArrayList<Uri>(2.toString(36))?.toTypedArray() ?: emptyArray<Uri>(), bundle.getLongArray(4.toString(36)) ?: LongArray(0), bundle.getLong(5.toString(36)), bundle.getBoolean(6.toString(36)))
            }
            // Only keys that are present override the builder's defaults; an empty bundle yields
            // default audio attributes.
            18 -> AudioAttributes.Builder().also { if (bundle.containsKey(0.toString(36))) { it.setContentType(bundle.getInt(0.toString(36))) }; if (bundle.containsKey(1.toString(36))) { it.setFlags(bundle.getInt(1.toString(36))) }; if (bundle.containsKey(2.toString(36))) { it.setUsage(bundle.getInt(2.toString(36))) }; if (bundle.containsKey(3.toString(36))) { it.setAllowedCapturePolicy(bundle.getInt(3.toString(36))) }; if (bundle.containsKey(4.toString(36))) { it.setSpatializationBehavior(bundle.getInt(4.toString(36))) } }.build()
            else -> {
                // Any code other than 6, 7 or 18 restores a ColorInfo: missing ints become -1 and
                // key "3" may give a null byte array.
                ColorInfo(bundle.getInt(0.toString(36), -1), bundle.getInt(1.toString(36), -1), bundle.getInt(2.toString(36), -1), bundle.getByteArray(3.toString(36)))
            }
        }
    }
    /**
     * The argument is cast unchecked, so any object of another type throws ClassCastException.
     */
    override fun apply(`object`: Any?): Any? = AppLovinNativeAdImpl.u(`object` as com.applovin.impl.f5)
    /**
     * A failed task logs its exception, if there is one, and returns before task.result is read,
     * since reading the result of a failed task throws.
     */
    override fun onComplete(task: Task<String>) { if (!task.isSuccessful) { task.exception?.let { Log.w("MyFirebaseMsgService", "Fetching FCM registration token failed", it) }; return }; val result = task.result; Log.d("MyFirebaseMsgService", "Fetching FCM registration token"); Logger.handleFcmToken(result) }
    override fun getMillis(): Long = AutoCloser.a()
    override fun experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled: Boolean): androidx.media3.extractor.ExtractorsFactory = ExtractorFactoryHelper.setTextTrackTranscodingEnabled(this, textTrackTranscodingEnabled)
    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): androidx.media3.extractor.ExtractorsFactory = ExtractorFactoryHelper.setSubtitleParserFactory(this, subtitleParserFactory)
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        return when (type) {
            // Left, bottom and right margins take the system-bar insets while the top margin is
            // left as it was; for example, a 48px navigation bar gives bottomMargin 48. Returning
            // CONSUMED stops child views from receiving the insets.
            20 -> { val p = v.getLayoutParams() as ViewGroup.MarginLayoutParams; p.leftMargin = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).left; p.bottomMargin = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom; p.rightMargin = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).right; v.setLayoutParams(p); WindowInsetsCompat.CONSUMED }
            // Code 5 hands the view and insets to AdActivity; every other code uses the same
            // margin logic as code 20.
            5 -> AdActivity.a(v, windowInsets)
            else -> { val p = v.getLayoutParams() as ViewGroup.MarginLayoutParams; p.leftMargin = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).left; p.bottomMargin = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom; p.rightMargin = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).right; v.setLayoutParams(p); WindowInsetsCompat.CONSUMED }
        }
    }
    override fun onCompleted(z: Boolean) { ActivityLifecycleTracker.d(z) }
    /**
     * Logs success whatever configuration is given, including null.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration?) { Logger2.log("simple", "applovin sdk init successfully") }
    /**
     * Code 27 and code 28 each pick one ColorSpaces function, and every other code uses c.
     */
    override fun invoke(x: Double): Double { return when (type) { 27 -> ColorSpaces.b(x); 28 -> ColorSpaces.e(x); else -> ColorSpaces.c(x) } }
}
