/*
 * Bundles many unrelated callbacks into one object: an extractor factory, a bundle-to-object
 * restorer, an HTTP log sink, a response-body decoder, a length counter, an interpolator, a
 * text-inclusion rule and several listeners. The constructor's kind value is the only per-instance
 * state, and only fromBundle and isIncluded read it; every other method behaves the same for any
 * kind. The methods do not call one another and need no call order, and the only other shared
 * value is the companion object's window uid.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.PsExtractor
import com.zenvovia.happy.look.DramaApplication
import com.facebook.applinks.AppLinkData
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PercentageRating
import com.google.android.exoplayer2.StarRating
import com.google.android.exoplayer2.ThumbRating
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.BundleUtil
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.android.exoplayer2.util.Consumer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.MoreObjects
import com.google.common.collect.ImmutableList
import com.google.common.primitives.Ints
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import java.nio.charset.StandardCharsets

class MultiModeFactory(val kind: Int) : ExtractorsFactory,
    Bundleable.Creator<Bundleable>, OnCompleteListener<Any?>, Function<Any?, Any?>,
    ListenerSet.Event<Any>, Consumer<Any?>,
    AppLinkData.CompletionHandler, TextInclusionStrategy,
    TextInputLayout.LengthCounter, HttpLoggingInterceptor.Logger,
    Interpolator, per.wsj.library.AndRatingBar.OnRatingChangeListener {

    /**
     * Ignores its argument and fixes kind at 6, which no branch matches, so fromBundle takes its
     * fallback and isIncluded uses ContainsAll.
     */
    constructor(lt: AppHelper) : this(6)

    /** The rating dialog's stars (kind 2): a change is only read when the rating is submitted. */
    override fun onRatingChanged(ratingBar: per.wsj.library.AndRatingBar, rating: Float, fromUser: Boolean) {
    }

    override fun log(message: String) {
        // Each line from the HTTP logging interceptor goes to Logger under the "token_rxhttp" tag.
        Logger.log("token_rxhttp", message)
    }

    /**
     * Intentionally does nothing with the value it receives.
     */
    override fun accept(t: Any) {
    }

    /**
     * bytes() reads the whole body into memory and consumes it, so it can be applied only once
     * per response.
     */
    override fun apply(t: Any): Any? {
        // A null body yields null, and an input that is not a ResponseBody throws
        // ClassCastException at this cast.
        val rsb = t as ResponseBody?
        // Decode the XOR-obfuscated response body
        return rsb?.let {
            // The output has the same length as the body, and an empty body gives an empty string.
            val bytes = it.bytes()
            val out = ByteArray(bytes.size)
            for (i in bytes.indices) {
                // The key repeats along the body: with a 4-byte key, byte 5 uses key[1] and byte 8
                // uses key[0] again.
                out[i] = (bytes[i].toInt() xor XorKeyProvider.key[i % XorKeyProvider.key.size].toInt()).toByte()
            }
            // String's charset constructor replaces malformed UTF-8 sequences instead of throwing.
            String(out, StandardCharsets.UTF_8)
        }
    }

    override fun countLength(text: Editable?): Int {
        // Null text counts as 0, otherwise every char counts, so "ab" gives 2.
        return text?.length ?: 0
    }

    override fun createExtractors(): Array<Extractor> {
        // Each call returns a fresh PsExtractor as the only candidate, so only MPEG program
        // streams can be recognised by this factory.
        return arrayOf(PsExtractor())
    }

    override fun createExtractors(
        uri: Uri,
        responseHeaders: MutableMap<String, MutableList<String>>
    ): Array<Extractor> {
        // The interface default ignores the URI and headers and returns createExtractors(), so
        // this yields the same PsExtractor-only array.
        return super.createExtractors(uri, responseHeaders)
    }

    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
        // Keeps the interface's default behaviour; no state in this class changes.
        return super.experimentalSetTextTrackTranscodingEnabled(enabled)
    }

    // kind selects which Bundleable type is restored from the bundle
    override fun fromBundle(bundle: Bundle): Bundleable {
        // Keys are field indices written as strings.
        when (kind) {
            // Field 0 holds the rating type. A missing key reads as -1 and, like any value outside
            // 0–3, throws, so type 2 goes to StarRating's creator.
            1 -> {
                val ratingType = bundle!!.getInt(0.toString(), -1)
                return when (ratingType) {
                    0 -> HeartRating.CREATOR.fromBundle(bundle)
                    1 -> PercentageRating.CREATOR.fromBundle(bundle)
                    2 -> StarRating.CREATOR.fromBundle(bundle)
                    3 -> ThumbRating.CREATOR.fromBundle(bundle)
                    else -> throw IllegalArgumentException("Unknown RatingType: $ratingType")
                }
            }
            11 -> {
                // Throws IllegalArgumentException unless field 0 carries type 2, the value the
                // kind 1 branch maps to StarRating.
                Assertions.checkArgument(bundle!!.getInt(0.toString(), -1) == 2)
                val maxStars = bundle.getInt(1.toString(), 5)
                val rating = bundle.getFloat(2.toString(), -1.toFloat())
                // -1 marks an unrated value: {1:5} gives an unrated 5-star rating, while {1:5,
                // 2:3.5} gives 3.5 of 5.
                return if (rating == -1.toFloat()) StarRating(maxStars) else StarRating(maxStars, rating)
            }
            18 -> {
                Assertions.checkArgument(bundle!!.getInt(0.toString(), -1) == 3)
                // Field 1 says whether a rating was given; field 2 is read only then, otherwise an
                // unrated ThumbRating is returned.
                return if (bundle.getBoolean(1.toString(), false)) {
                    val isLiked = bundle.getBoolean(2.toString(), false)
                    ThumbRating(isLiked)
                } else {
                    ThumbRating()
                }
            }
            19 -> {
                // The whole timeline is decoded by the library's own creator.
                return Timeline.CREATOR.fromBundle(bundle!!)
            }
            20 -> {
                val windowIndex = bundle!!.getInt(0.toString(), 0)
                val durationUs = bundle.getLong(1.toString(), C.TIME_UNSET)
                val positionInWindowUs = bundle.getLong(2.toString(), 0)
                val isPlaceholder = bundle.getBoolean(3.toString())
                val adPlaybackStateBundle = bundle.getBundle(4.toString())
                val adPlaybackState =
                    if (adPlaybackStateBundle != null) AdPlaybackState.CREATOR.fromBundle(adPlaybackStateBundle) else AdPlaybackState.NONE
                // Period id and uid are set to null, so restored periods carry no identity.
                return Timeline.Period().set(
                    null,
                    null,
                    windowIndex,
                    durationUs,
                    positionInWindowUs,
                    adPlaybackState,
                    isPlaceholder
                )
            }
            21 -> {
                val mediaItemBundle = bundle!!.getBundle(1.toString())
                val mediaItem =
                    if (mediaItemBundle != null) MediaItem.CREATOR.fromBundle(mediaItemBundle) else null
                val windowStartTimeMs = bundle.getLong(2.toString(), C.TIME_UNSET)
                val windowEndTimeMs = bundle.getLong(3.toString(), C.TIME_UNSET)
                val elapsedRealtimeEpochOffsetMs = bundle.getLong(4.toString(), C.TIME_UNSET)
                val isSeekable = bundle.getBoolean(5.toString(), false)
                val isDynamic = bundle.getBoolean(6.toString(), false)
                val liveConfigurationBundle = bundle.getBundle(7.toString())
                val liveConfiguration =
                    if (liveConfigurationBundle != null) MediaItem.LiveConfiguration.CREATOR.fromBundle(
                        liveConfigurationBundle
                    ) else null
                val isPlaceholder = bundle.getBoolean(8.toString(), false)
                val defaultPositionUs = bundle.getLong(9.toString(), 0)
                // Keys 10–13 are written in base 36: 10.toString(36) is "a", 11 gives "b", 12 "c",
                // 13 "d". Keys 0–9 read the same in either base.
                val durationUs = bundle.getLong(10.toString(36), C.TIME_UNSET)
                val firstPeriodIndex = bundle.getInt(11.toString(36), 0)
                val lastPeriodIndex = bundle.getInt(12.toString(36), 0)
                val positionInFirstPeriodUs = bundle.getLong(13.toString(36), 0)
                // Every restored window gets the same shared FAKE_WINDOW_UID, and its manifest
                // argument is null.
                val window = Timeline.Window().set(
                    FAKE_WINDOW_UID,
                    mediaItem,
                    null,
                    windowStartTimeMs,
                    windowEndTimeMs,
                    elapsedRealtimeEpochOffsetMs,
                    isSeekable,
                    isDynamic,
                    liveConfiguration,
                    defaultPositionUs,
                    durationUs,
                    firstPeriodIndex,
                    lastPeriodIndex,
                    positionInFirstPeriodUs
                )
                // set() takes no placeholder flag, so the decoded value is assigned afterwards.
                window.isPlaceholder = isPlaceholder
                return window
            }
            23 -> {
                val trackBundles = bundle!!.getParcelableArrayList<Bundle>(0.toString())
                val tracks: ImmutableList<Format> =
                    if (trackBundles == null) ImmutableList.of() else BundleableUtil.fromBundleList(
                        Format.CREATOR, trackBundles
                    )
                val id = bundle.getString(1.toString(), "")
                return TrackGroup(id, *tracks.toTypedArray())
            }
            24 -> {
                val trackGroupBundles = bundle!!.getParcelableArrayList<Bundle>(0.toString())
                return if (trackGroupBundles == null) {
                    // A missing list gives an empty TrackGroupArray rather than an error.
                    TrackGroupArray(*arrayOf())
                } else {
                    val trackGroups: ImmutableList<TrackGroup> =
                        BundleableUtil.fromBundleList(TrackGroup.CREATOR, trackGroupBundles)
                    TrackGroupArray(*trackGroups.toTypedArray())
                }
            }
            25 -> {
                // Both the group bundle and the index array are required; checkNotNull throws
                // NullPointerException if either key is absent.
                val trackGroupBundle = Assertions.checkNotNull(bundle!!.getBundle(0.toString()))
                val trackGroup = TrackGroup.CREATOR.fromBundle(trackGroupBundle)
                val trackIndicesArray =
                    Assertions.checkNotNull(bundle.getIntArray(1.toString()))
                // Ints.asList views the int array as a List<Int> for the override's constructor.
                val trackIndices: List<Int> = Ints.asList(*trackIndicesArray)
                return TrackSelectionOverride(trackGroup, trackIndices)
            }
            26 -> {
                // Parameters are decoded wholly by the library's static fromBundle.
                return TrackSelectionParameters.fromBundle(bundle!!)
            }
            27 -> {
                val groupBundles = bundle!!.getParcelableArrayList<Bundle>(0.toString())
                val trackGroups: ImmutableList<Tracks.Group> =
                    if (groupBundles == null) ImmutableList.of() else BundleableUtil.fromBundleList(
                        Tracks.Group.CREATOR, groupBundles
                    )
                return Tracks(trackGroups)
            }
            else -> {
                // Fallback for every unlisted kind, including 6 from the secondary constructor; it
                // restores a Tracks.Group from keys 0, 1, 3 and 4.
                val trackGroupBundle = Assertions.checkNotNull(bundle!!.getBundle(0.toString()))
                val trackGroup = TrackGroup.CREATOR.fromBundle(trackGroupBundle)
                val tracksSupport = MoreObjects.firstNonNull(
                    bundle.getIntArray(1.toString()), IntArray(trackGroup.length)
                )
                val tracksSelected = MoreObjects.firstNonNull(
                    bundle.getBooleanArray(3.toString()), BooleanArray(trackGroup.length)
                )
                val adaptiveEnabled = bundle.getBoolean(4.toString(), false)
                return Tracks.Group(trackGroup, adaptiveEnabled, tracksSupport, tracksSelected)
            }
        }
    }

    override fun getInterpolation(input: Float): Float {
        // Each call fetches an interpolator for type 0 with no spline string and evaluates it at
        // input.
        return Transition.getInterpolator(0, null).getInterpolation(input)
    }

    override fun invoke(p1: Any) {
        // Throws ClassCastException if the listener is not a Player.Listener; otherwise it reports
        // that the first frame was rendered.
        p1 as Player.Listener
        p1.onRenderedFirstFrame()
    }

    override fun isIncluded(src: Rect, target: Rect): Boolean {
        // Kind 14 needs the centre inside, kind 15 any overlap, and every other kind the whole
        // rectangle contained.
        return when (kind) {
            14 -> TextInclusionStrategy.ContainsCenter.isIncluded(src, target)
            15 -> TextInclusionStrategy.AnyOverlap.isIncluded(src, target)
            else -> TextInclusionStrategy.ContainsAll.isIncluded(src, target)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        // Each completion creates a new listener stamped with the current time; the unchecked cast
        // assumes the task's result is Boolean.
        RemoteConfigFetchListener(System.currentTimeMillis()).onComplete(task as Task<Boolean>)
    }

    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        Logger.log("DeepLinkManager", "facebook AppLinkData")

        // Null link data or a null target URI ends the callback after logging.
        if (appLinkData != null) {
            val targetURI = appLinkData.targetUri

            targetURI.toString()
            if (DramaApplication.sdkFlag) {
            }

            val uri = targetURI
            if (uri != null) {
                if (DramaApplication.sdkFlag) {
                }

                // A deferred deep link marks the install as non-organic
                val setting = AppContextHolder.getContext().getSharedPreferences(
                    AppContextHolder.getContext().packageName,
                    Context.MODE_PRIVATE
                )
                // apply() writes asynchronously to the preferences file named after the package.
                setting.edit().putString("sp_organic_value", "non_organic").apply()

                // The same URI string is passed as both the first and third argument, tagged as a
                // fb deep link.
                AppPath.setPath(
                    uri.toString(),
                    DeepLinkType.fb,
                    uri.toString()
                )
                val targetPosterBean = uri.toString()

                if (targetPosterBean.contains("estory")) {
                }
            }
        }
    }

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory {
        return super.setSubtitleParserFactory(subtitleParserFactory)
    }

    private companion object {
        /** Timeline.Window's uid for windows restored from a bundle (the library keeps it private). */
        val FAKE_WINDOW_UID = Any()
    }
}
