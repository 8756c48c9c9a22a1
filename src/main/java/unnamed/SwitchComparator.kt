/*
 * Implements one Comparator whose kind, fixed when it is built, picks one of 26 branches on each
 * compare call: kinds 0 through 24 each have their own branch, and every other int shares the last
 * one. Each branch casts both arguments to the single type it expects. It then either hands them
 * to a compare helper on a library class or works out the order inline from a field such as a
 * bitrate, a timestamp or a start time. Nothing else is stored or changed, so the result for a
 * pair depends only on kind and the two values.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItemKt
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.android.LayoutIntrinsics
import androidx.constraintlayout.core.utils.GridCore
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.exoplayer.dash.BaseUrlExclusionList
import androidx.media3.exoplayer.dash.manifest.BaseUrl
import androidx.media3.exoplayer.trackselection.BaseTrackSelection

import com.applovin.impl.z7
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo
import com.google.android.exoplayer2.upstream.cache.CacheSpan
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence

import java.io.File
import java.util.Comparator

/**
 * kind is the only state, so one instance gives the same order on every call and can serve any
 * number of sorts over lists of its branch's type.
 */
class SwitchComparator(
    @JvmField val kind: Int
) : Comparator<Any?> {
    /**
     * Both arguments must have the type the chosen branch casts to; a wrong type throws
     * ClassCastException, and null fails the cast in every branch except kind 9, whose casts are
     * nullable.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        var result: Int
        // The chain tests kind against 0, 1, 2 and so on up to 24, and the first equal value picks
        // the branch in the else part of that test.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            if (kind != 5) {
                                if (kind != 6) {
                                    if (kind != 7) {
                                        if (kind != 8) {
                                            if (kind != 9) {
                                                if (kind != 10) {
                                                    if (kind != 11) {
                                                        if (kind != 12) {
                                                            if (kind != 13) {
                                                                if (kind != 14) {
                                                                    if (kind != 15) {
                                                                        if (kind != 16) {
                                                                            if (kind != 17) {
                                                                                if (kind != 18) {
                                                                                    if (kind != 19) {
                                                                                        if (kind != 20) {
                                                                                            if (kind != 21) {
                                                                                                if (kind != 22) {
                                                                                                    if (kind != 23) {
                                                                                                        if (kind != 24) {
                                                                                                            // Reached by every kind outside 0 to 24, negatives
                                                                                                            // included; both arguments must be z7, and the
                                                                                                            // result of y7.b is returned unchanged.
                                                                                                            result =
                                                                                                                com.applovin.impl.y7.b(
                                                                                                                    o1 as z7,
                                                                                                                    o2 as z7
                                                                                                                )
                                                                                                        } else {
                                                                                                            // Kind 24 reads field h of each model.q, maps each
                                                                                                            // value through vast.i0.a and compares the second
                                                                                                            // mapped value to the first, which reverses the
                                                                                                            // natural order of those mapped values.
                                                                                                            val first =
                                                                                                                o1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.q
                                                                                                            val second =
                                                                                                                o2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.q
                                                                                                            val firstValue = first.h
                                                                                                            val secondValue = second.h
                                                                                                            result =
                                                                                                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.i0.a(
                                                                                                                    secondValue
                                                                                                                ).compareTo(
                                                                                                                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.i0.a(
                                                                                                                        firstValue
                                                                                                                    )
                                                                                                                )
                                                                                                        }
                                                                                                    } else {
                                                                                                        // Kind 23 maps each model.i0 itself through
                                                                                                        // vast.i0.a and, as in kind 24, compares second to
                                                                                                        // first: if the mapped values are x for o1 and y for
                                                                                                        // o2 with x < y, the result is positive and o2 sorts
                                                                                                        // ahead of o1.
                                                                                                        val first =
                                                                                                            o1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0
                                                                                                        val second =
                                                                                                            o2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0
                                                                                                        result =
                                                                                                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.i0.a(
                                                                                                                second
                                                                                                            ).compareTo(
                                                                                                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.i0.a(
                                                                                                                    first
                                                                                                                )
                                                                                                            )
                                                                                                    }
                                                                                                } else {
                                                                                                    // Kind 22 orders WebVTT cues by startTimeUs,
                                                                                                    // earliest first, using Long comparison rather than
                                                                                                    // subtraction; 500000 against 1000000 gives a
                                                                                                    // negative result, and equal starts give 0, so a
                                                                                                    // stable sort keeps such cues in input order.
                                                                                                    result =
                                                                                                        (o1 as WebvttCueInfo).startTimeUs.compareTo(
                                                                                                            (o2 as WebvttCueInfo).startTimeUs
                                                                                                        )
                                                                                                }
                                                                                            } else {
                                                                                                // Kind 21 compares two Double values in ascending
                                                                                                // order, so 1.5 against 2.0 gives a negative result
                                                                                                // and the smaller value comes first.
                                                                                                result =
                                                                                                    (o1 as Double).compareTo(
                                                                                                        o2 as Double
                                                                                                    )
                                                                                            }
                                                                                        } else {
                                                                                            // Kind 20 takes the media3 SlowMotionData.Segment
                                                                                            // and passes it to that class's a; kind 19 takes the
                                                                                            // exoplayer2 Segment, so a list needs the kind that
                                                                                            // matches the package of its segments.
                                                                                            result =
                                                                                                androidx.media3.extractor.metadata.mp4.SlowMotionData.Segment.a(
                                                                                                    o1 as androidx.media3.extractor.metadata.mp4.SlowMotionData.Segment,
                                                                                                    o2 as androidx.media3.extractor.metadata.mp4.SlowMotionData.Segment
                                                                                                )
                                                                                        }
                                                                                    } else {
                                                                                        // Kind 19 takes the exoplayer2
                                                                                        // SlowMotionData.Segment imported at the top and
                                                                                        // passes both segments to its a.
                                                                                        result =
                                                                                            SlowMotionData.Segment.a(
                                                                                                o1 as SlowMotionData.Segment,
                                                                                                o2 as SlowMotionData.Segment
                                                                                            )
                                                                                    }
                                                                                } else {
                                                                                    // Kind 18 compares Crashlytics report custom
                                                                                    // attributes through SessionReportingCoordinator.c
                                                                                    // and returns its result as is.
                                                                                    result =
                                                                                        SessionReportingCoordinator.c(
                                                                                            o1 as CrashlyticsReport.CustomAttribute,
                                                                                            o2 as CrashlyticsReport.CustomAttribute
                                                                                        )
                                                                                }
                                                                            } else {
                                                                                // Kind 17 uses String's natural order, which
                                                                                // compares UTF-16 code units one at a time and is
                                                                                // case sensitive: Zeta sorts before alpha because Z
                                                                                // (90) is below a (97).
                                                                                result =
                                                                                    (o1 as String).compareTo(
                                                                                        o2 as String
                                                                                    )
                                                                            }
                                                                        } else {
                                                                            // Kind 16 sends media3 cache spans to
                                                                            // LeastRecentlyUsedCacheEvictor.a, while kind 15
                                                                            // handles the exoplayer2 CacheSpan type inline.
                                                                            result =
                                                                                LeastRecentlyUsedCacheEvictor.a(
                                                                                    o1 as androidx.media3.datasource.cache.CacheSpan,
                                                                                    o2 as androidx.media3.datasource.cache.CacheSpan
                                                                                )
                                                                        }
                                                                    } else {
                                                                        // Kind 15 orders exoplayer2 cache spans by
                                                                        // lastTouchTimestamp, oldest first, and falls back
                                                                        // to the spans' own compareTo only when the
                                                                        // timestamps are equal.
                                                                        val span = o1 as CacheSpan
                                                                        val otherSpan = o2 as CacheSpan
                                                                        val lastTouch = span.lastTouchTimestamp
                                                                        val otherLastTouch = otherSpan.lastTouchTimestamp
                                                                        // The difference only tests for equality, and the
                                                                        // direct < test decides the sign: timestamps 100 and
                                                                        // 250 give -1, 250 and 100 give 1, whatever the size
                                                                        // of the gap.
                                                                        if (lastTouch - otherLastTouch != 0L) {
                                                                            result =
                                                                                if (lastTouch < otherLastTouch) {
                                                                                    -1
                                                                                } else {
                                                                                    1
                                                                                }
                                                                        } else {
                                                                            result =
                                                                                span.compareTo(
                                                                                    otherSpan
                                                                                )
                                                                        }
                                                                    }
                                                                } else {
                                                                    // Kind 14 compares measured lazy layout items
                                                                    // through LazyLayoutMeasuredItemKt.a.
                                                                    result =
                                                                        LazyLayoutMeasuredItemKt.a(
                                                                            o1 as LazyLayoutMeasuredItem,
                                                                            o2 as LazyLayoutMeasuredItem
                                                                        )
                                                                }
                                                            } else {
                                                                // Kind 13 compares Compose layout nodes through
                                                                // LayoutNode.a.
                                                                result =
                                                                    LayoutNode.a(
                                                                        o1 as LayoutNode,
                                                                        o2 as LayoutNode
                                                                    )
                                                            }
                                                        } else {
                                                            // Kind 12 takes Kotlin Pair values; the cast checks
                                                            // only that each argument is a Pair, and
                                                            // LayoutIntrinsics.a receives the pairs with their
                                                            // contents unchecked.
                                                            result =
                                                                LayoutIntrinsics.a(
                                                                    o1 as Pair<*, *>,
                                                                    o2 as Pair<*, *>
                                                                )
                                                        }
                                                    } else {
                                                        // Kind 11 orders Strings through GridCore.a, while
                                                        // kind 17 is the branch that uses String's natural
                                                        // order.
                                                        result =
                                                            GridCore.a(o1 as String, o2 as String)
                                                    }
                                                } else {
                                                    // Kind 10 compares ErrorReportData through
                                                    // ErrorReportHandler.c.
                                                    result =
                                                        ErrorReportHandler.c(
                                                            o1 as ErrorReportData,
                                                            o2 as ErrorReportData
                                                        )
                                                }
                                            } else {
                                                // Kind 9 returns 0 for every pair that passes the
                                                // nullable Int casts, null included, so a stable
                                                // sort such as Collections.sort leaves the list in
                                                // its input order; a non-Int value still throws at
                                                // the cast.
                                                val first = o1 as Int?
                                                val second = o2 as Int?
                                                result = 0
                                            }
                                        } else {
                                            // Kind 8 passes two non-null Ints to
                                            // DefaultTrackSelector.e and returns its result
                                            // unchanged.
                                            result = androidx.media3.exoplayer.trackselection.DefaultTrackSelector.e(
                                                o1 as Int,
                                                o2 as Int
                                            )
                                        }
                                    } else {
                                        // Kind 7 orders ints ascending, except that -1 goes ahead
                                        // of every other value, including other negatives such as
                                        // -5.
                                        val first = o1 as Int
                                        val second = o2 as Int
                                        // For example, (-1, -1) gives 0, (-1, 5) gives -1 and (3,
                                        // -1) gives 1, so -1 entries gather at the front.
                                        if (first == -1) {
                                            if (second == -1) {
                                                result = 0
                                            } else {
                                                result = -1
                                            }
                                        } else if (second == -1) {
                                            result = 1
                                        } else {
                                            // Outside -1, the sign of the plain difference decides
                                            // the order, so 7 against 4 gives 3 and 4 sorts first.
                                            result = first - second
                                        }
                                    }
                                } else {
                                    // Kind 6 orders Files through CrashlyticsReportPersistence.c,
                                    // and kind 5 uses the same class's d, so these are two
                                    // different helpers over the same File type.
                                    result = CrashlyticsReportPersistence.c(
                                        o1 as File,
                                        o2 as File
                                    )
                                }
                            } else {
                                // Kind 5 orders Files through CrashlyticsReportPersistence.d.
                                result = CrashlyticsReportPersistence.d(o1 as File, o2 as File)
                            }
                        } else {
                            // Kind 4 compares InstrumentData through CrashHandler.Companion.b,
                            // while kind 0 takes the same type but goes to ANRHandler.a.
                            result = CrashHandler.Companion.b(o1 as InstrumentData, o2 as InstrumentData)
                        }
                    } else {
                        // Kind 3 compares DASH BaseUrl entries through BaseUrlExclusionList.a.
                        result =
                            BaseUrlExclusionList.a(o1 as BaseUrl, o2 as BaseUrl)
                    }
                } else {
                    // Kind 2 takes the media3 Format and passes it to BaseTrackSelection.a; the
                    // exoplayer2 type imported as Format belongs to kind 1.
                    result = BaseTrackSelection.a(
                        o1 as androidx.media3.common.Format,
                        o2 as androidx.media3.common.Format
                    )
                }
            } else {
                // Kind 1 sorts exoplayer2 formats by bitrate, highest first, by subtracting the
                // first bitrate from the second: 500000 against 800000 gives 300000, a positive
                // result, so the 800000 format comes first.
                val format = o1 as Format
                result = (o2 as Format).bitrate - format.bitrate
            }
        } else {
            // Kind 0 compares InstrumentData through ANRHandler.a.
            result = ANRHandler.a(o1 as InstrumentData, o2 as InstrumentData)
        }
        // Each branch assigns result exactly once, so the returned sign is the chosen helper's or
        // inline rule's own.
        return result
    }
}
