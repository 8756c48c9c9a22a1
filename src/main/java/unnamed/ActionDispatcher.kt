package unnamed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.activity.SplashActivity
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.google.ads.mediation.moloco.MolocoInterstitialAd
import com.google.ads.mediation.moloco.MolocoNativeAd
import com.google.ads.mediation.moloco.MolocoRewardedAd
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.teltavik.estory.free.reader.dreame.gp.us.R
import java.util.Calendar
import java.util.HashMap

/**
 * Each kind fixes the types of owner, first and second; a call with a kind that does not match its
 * arguments fails with ClassCastException.
 */
class ActionDispatcher(val owner: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            // An episode was picked: jump the player to it and hide the episode table
            0 -> {
                val index = first as Int
                second as DramaEpisodeInfoForB
                val self = owner as DramaDetailActivityForB
                // Picking the episode that is already current does nothing: playback is not paused
                // and the table stays visible.
                if (self.currentEpisodeIndex == index) {
                    return Unit
                }
                if (index < self.currentEpisodeIndex) {
                    self.detailPlayer?.pausePlayback()
                    self.mBinding.playViewPage.skip(index)
                    self.mBinding.videoTableLayout.visibility = View.GONE
                } else {
                    self.detailPlayer?.pausePlayback()
                    self.mBinding.playViewPage.skip(index)
                    self.mBinding.videoTableLayout.visibility = View.GONE
                }
                return Unit
            }

            1 -> {
                val drama = first as DramaInfoItem
                val pos = second as Int
                // pos is zero-based but logged one-based, so the first item is sent as "1".
                val ctx = HashMap<String, String>().apply {
                    put("drama_name", drama.drama_title)
                    put("pos", "${pos + 1}")
                }
                EventTracker.getInstance().logEventWithParams("new_tab_item_click", ctx)
                // The click event is logged even when the fragment has no activity; only the
                // navigation is skipped.
                val activity = (owner as DubbedTabFragment).getActivity()
                if (activity != null) {
                    // first_frame is used as the image when non-empty, otherwise drama_cover; the
                    // fifth field is always an empty string here.
                    DramaDetailNavigator.openDetail(
                        activity,
                        DetailItemForPlay(
                            drama.drama_id,
                            drama.drama_title,
                            if (drama.first_frame.isEmpty()) drama.drama_cover else drama.first_frame,
                            drama.chapter_id,
                            "",
                            drama.chapters,
                            drama.chapter_index,
                            drama.play_url
                        ),
                        "new_tab"
                    )
                }
                return Unit
            }

            2 -> {
                val detail = first as DramaInfoItem
                // The position is cast only to check its type; it is not used.
                second as Int
                (owner as HomeFragment).openDetail(detail, "DAILY")
                return Unit
            }

            3 -> {
                val product = first as DramaInfoItem
                val index = second as Int
                val listener = (owner as NewTabPageHolder).listener
                // With no listener set, the click is dropped.
                if (listener != null) {
                    listener.invoke(product, index)
                }
                return Unit
            }

            4 -> {
                // Kinds 4 to 6 return the adapter call's own result rather than Unit.
                return MolocoInterstitialAd.a(
                    owner as MolocoInterstitialAd,
                    first as InterstitialAd,
                    second as MolocoAdError.AdCreateError
                )
            }

            5 -> {
                return MolocoNativeAd.b(
                    owner as MolocoNativeAd,
                    first as NativeAd,
                    second as MolocoAdError.AdCreateError
                )
            }

            6 -> {
                return MolocoRewardedAd.a(
                    owner as MolocoRewardedAd,
                    first as RewardedInterstitialAd,
                    second as MolocoAdError.AdCreateError
                )
            }

            7 -> {
                val index = first as Int
                // The second argument is cast only to check its type; only the index is used.
                second as String
                (owner as RankFragment).selectTab(index)
                return Unit
            }

            8 -> {
                val drama = first as DramaInfoItem
                val pos = second as Int
                // Same flow as kind 1, but logged as "recommend_tab_item_click" and opened with
                // source "recommend_tab".
                HashMap<String, String>().apply {
                    put("drama_name", drama.drama_title)
                    put("pos", "${pos + 1}")
                }.also { ctx ->
                    EventTracker.getInstance().logEventWithParams("recommend_tab_item_click", ctx)
                    val activity = (owner as RecommendFragment).getActivity()
                    if (activity != null) {
                        DramaDetailNavigator.openDetail(
                            activity,
                            DetailItemForPlay(
                                drama.drama_id,
                                drama.drama_title,
                                if (drama.first_frame.isEmpty()) drama.drama_cover else drama.first_frame,
                                drama.chapter_id,
                                "",
                                drama.chapters,
                                drama.chapter_index,
                                drama.play_url
                            ),
                            "recommend_tab"
                        )
                    }
                    return Unit
                }
            }

            // Date picker dialog: start at today's date and report changes to the callback
            9 -> {
                val view = first as View
                val dlg = second as ConfigDialog
                // Calendar.MONTH is zero-based, which matches what DatePicker.init expects.
                view.findViewById<DatePicker>(R.id.picker).init(
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                    DateChangeListener(dlg, owner as Function1<Any?, Unit>)
                )
                return Unit
            }

            10 -> {
                val saverScope = first as SaverScope
                val state = second as MutableState<*>
                // Kind 10 returns the saved value produced for the state, not Unit.
                return SavedStateHandleSaverKt.b(owner as Saver<Any?, Any?>, saverScope, state)
            }

            // Policy dialog: wire the buttons and turn the two policy names into links
            else -> {
                SplashCallbacks(owner as SplashActivity, kind).invoke(first as View, second as ShimmerDialog)
                return Unit
            }
        }
    }
}
