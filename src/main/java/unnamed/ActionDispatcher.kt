/*
 * Routes two-argument UI callbacks from several screens to one handler, where the kind given at
 * construction picks how owner, first and second are cast and what action runs. Kinds 1 and 8 log
 * a click event and open the drama detail screen from a list item, 2 opens detail through
 * HomeFragment, 7 selects a rank tab and 0 moves the episode player. Any kind other than 0, 1, 2,
 * 7 and 8 falls to the last branch, which sets up the splash policy dialog. Every branch returns
 * Unit, so callers get no result.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.activity.SplashActivity
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.teltavik.estory.free.reader.dreame.gp.us.R
import java.util.HashMap

/**
 * Each kind fixes the types of owner, first and second; a call with a kind that does not match its
 * arguments fails with ClassCastException. Kinds 3 to 6, 9 and 10 (the New tab's holder of another
 * version, Moloco's mediation adapters, the debug date dialog, Compose's saver) stand in
 * ActionDispatcherRest, left out.
 */
// The first commit's other names for it at its callers.
typealias EpisodeClickCallback = ActionDispatcher
typealias ItemClickAction = ActionDispatcher
typealias SplashCallbacks = ActionDispatcher

/**
 * owner is the object the action works on; kind stays fixed for the instance, so every invoke of
 * one dispatcher takes the same branch.
 */
class ActionDispatcher(val owner: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            // An episode was picked: jump the player to it and hide the episode table
            0 -> {
                // first is the target position in playViewPage; second is cast only as a type
                // check and is not used after.
                val index = first as Int
                second as DramaEpisodeInfoForB
                val self = owner as DramaDetailActivityForB
                // Choosing the episode already playing does nothing, and the episode table stays
                // visible.
                if (self.currentEpisodeIndex == index) {
                    return Unit
                }
                // Earlier and later episodes get the same steps: pause the current player (skipped
                // when detailPlayer is null), skip the pager to index, then hide the table.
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
                // pos is zero-based and is logged one higher, so the first item (pos 0) is
                // reported as "1".
                val ctx = HashMap<String, String>().apply {
                    put("drama_name", drama.drama_title)
                    put("pos", "${pos + 1}")
                }
                EventTracker.getInstance().logEventWithParams("new_tab_item_click", ctx)
                // getActivity returns null when the fragment is not attached; the click event is
                // still logged but no screen opens.
                val activity = (owner as Fragment).getActivity()
                if (activity != null) {
                    // The image passed is first_frame, or drama_cover when first_frame is empty;
                    // the chapter fields and play_url pass through unchanged and "new_tab" tags
                    // the source.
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
                // The position is cast but not used, so this branch logs no click event and passes
                // the fixed "DAILY" source.
                second as Int
                (owner as HomeFragment).openDetail(detail, "DAILY")
                return Unit
            }

            7 -> {
                val index = first as Int
                // The tab is chosen by index alone; the string argument is only cast.
                second as String
                (owner as RankFragment).selectTab(index)
                return Unit
            }

            8 -> {
                val drama = first as DramaInfoItem
                val pos = second as Int
                // Same steps as kind 1, with the event recommend_tab_item_click and the source
                // "recommend_tab".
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
                    // Since also is inline, this return leaves invoke itself, not just the lambda.
                    return Unit
                }
            }

            // Policy dialog: wire the buttons and turn the two policy names into links
            else -> {
                // first is the dialog's content view and second the dialog; each findViewById uses
                // !!, so a layout missing content1, agree_btn or disagree throws a
                // NullPointerException.
                val view = first as View
                val dialog = second as ShimmerDialog
                val content = view.findViewById<TextView>(R.id.content1)!!
                val agreeBtn = view.findViewById<TextView>(R.id.agree_btn)!!
                val disagree = view.findViewById<ImageView>(R.id.disagree)!!
                val activity = owner as SplashActivity
                // Both buttons use SplashDialogClickListener; the agree and disagree listeners
                // differ only in the order of their activity and dialog arguments.
                agreeBtn.setOnClickListener(SplashDialogClickListener(activity, dialog))
                disagree.setOnClickListener(SplashDialogClickListener(dialog, activity))
                val spannable = SpannableStringBuilder()
                // Fills the guideline template with the two policy names as its 2 arguments,
                // giving the text the link ranges are searched in.
                val format = StringFormatter.format(
                    activity.getString(R.string.rules_and_guidelines_you_must_accept),
                    "format(...)",
                    2,
                    arrayOf<Any?>(
                        activity.getString(R.string.terms_of_service),
                        activity.getString(R.string.privacy_policy)
                    )
                )
                val termsString = activity.getString(R.string.terms_of_service)
                // indexOf finds the first case-sensitive match; e.g. a name of length 5 at offset
                // 8 gives the range 8 to 13. If the name is absent, the start is -1 and setSpan
                // throws.
                val termsStart = format.indexOf(termsString, 0, false)
                val termsEnd = termsString.length + termsStart
                val privacyString = activity.getString(R.string.privacy_policy)
                val privacyStart = format.indexOf(privacyString, 0, false)
                val privacyEnd = privacyString.length + privacyStart
                spannable.append(format)
                // Both spans use the same colour and differ only in their last argument, 1 for the
                // terms span and 0 for the privacy span.
                val termsSpan = PolicyLinkSpan(activity, Color.parseColor("#5AAEFF"), 1)
                val privacySpan = PolicyLinkSpan(activity, Color.parseColor("#5AAEFF"), 0)
                // Exclusive ends mean text later inserted at either edge of a name is not added to
                // its link.
                spannable.setSpan(termsSpan, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(privacySpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without LinkMovementMethod, taps on clickable spans in the TextView are not
                // delivered, so the policy names would not react.
                content.movementMethod = LinkMovementMethod.getInstance()
                content.text = spannable
                return Unit
            }
        }
    }
}
