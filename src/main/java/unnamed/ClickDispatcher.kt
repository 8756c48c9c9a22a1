/*
 * Routes one click to an action picked by the integer kind fixed at construction, so a single
 * listener class can serve many unrelated views. onClick switches on clickType, casts the stored
 * target to the type that branch expects, and calls into it: retry hooks, closing screens, folding
 * a book description, opening author, history, search or main screens, leaving onboarding,
 * dismissing a rating dialog, or handing a playable item to a callback. Each instance keeps its
 * own target and kind.
 */
package unnamed

import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.zenvovia.happy.look.reward.activity.RewardRecordActivity
import com.zenvovia.happy.look.reward.activity.RewardRuleActivity
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.onboarding.ObBoardingActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESHistoryActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.author.SAuthorCenterActivity
import com.zenvovia.happy.look.ui.base.BaseActivity

/**
 * The branch chosen by clickType decides what target is cast to, so target must match that
 * branch's type or the cast throws. Any value from 29 upward, or below zero, treats target as
 * SAuthorCenterActivity. Its kinds that need classes no file holds, or library internals (settings,
 * brightness, the player's controls, TradPlus ADX views, MaterialDatePicker, MAX native views,
 * navigation, PlayerControlView), are in ClickDispatcherKinds.
 */
class ClickDispatcher(private val target: Any, private val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only the values listed below have their own branch, so gaps such as 2, 13 or 24 also
        // reach else.
        when (clickType) {
            0 -> {
                (target as BaseActivity).netRetry(v)
            }
            1 -> {
                (target as BaseLoadingFragment).onRetryClick(v)
            }
            5 -> {
                (target as ESBookDetailActivity).finish()
            }
            7 -> {
                (target as ESHistoryActivity).finish()
            }
            9 -> {
                (target as ESearchActivity).finish()
            }
            11 -> {
                val fragment = target as BookDetailFragment
                // The old state is read before it is flipped, and the branch tests that old value,
                // so false means the text was folded and is now being opened.
                val expanded = fragment.isIntroExpanded
                fragment.isIntroExpanded = !expanded
                if (!expanded) {
                    // Int.MAX_VALUE lifts the line limit, and both views use !!, so an unbound
                    // view throws here.
                    fragment.bookDescView!!.maxLines = Int.MAX_VALUE
                    fragment.unfoldView!!.setImageResource(R.drawable.up_arrow)
                } else {
                    // Folding back caps the description at three lines and shows the down arrow.
                    fragment.bookDescView!!.maxLines = 3
                    fragment.unfoldView!!.setImageResource(R.drawable.down_arrow)
                }
            }
            12 -> {
                val callback = target as AuthorBooksCallback
                val params = HashMap<String, Any?>()
                val fragment = callback.detailFragment
                // bookDetail must be non-null here, or each !! throws.
                params["BookName"] = fragment.bookDetail!!.name
                params["BookId"] = fragment.bookDetail!!.id
                MultiTypeFactory.getInstance()
                val activity = fragment.activity
                val book = fragment.bookDetail!!
                // The author center opens with the book's name and author plus a fixed source tag.
                SAuthorCenterActivity.openAuthorCenter(activity, book.name, book.author, "WriterRec_ViewAll_Click")
            }
            14 -> {
                val activity = (target as HomeListAdapter).activity
                // From any other activity, or a null one, the click does nothing.
                if (activity is MainActivity) {
                    activity.startActivity(Intent(activity, DramaHistoryActivity::class.java))
                }
            }
            22 -> {
                val context = (target as HomeTabFragment).attachedContext
                // A context that is not a FragmentActivity is passed on as null.
                val activity = if (context is FragmentActivity) context else null
                SearchNavigator.openSearch(activity, "home_bar")
            }
            23 -> {
                EventTracker.getInstance().logEvent("onboarding_skip")
                EventTracker.getInstance()
                UserProperties.setProperty("onboarding_drama_preference", "no_say")
                val activity = target as ObBoardingActivity
                // MainActivity is started from the onboarding activity before finish, so
                // onboarding is closed and the main screen takes its place.
                MainActivity.start(activity, 0)
                activity.finish()
            }
            25 -> {
                EventTracker.getInstance().logEvent("rate_cancel")
                (target as RateUsDialog).dismiss()
            }
            26 -> {
                val flows = target as PlaybackFlows
                val item = flows.mediaItem
                // With no current media item, or with a null playCallback, the click has no
                // effect.
                if (item != null) {
                    val dramaId = item.drama_id
                    val dramaTitle = item.drama_title
                    val chapterId = item.chapter_id
                    val chapters = item.chapters
                    val dramaCover = item.drama_cover
                    val chapterIndex = item.chapter_index
                    val playUrl = item.play_url
                    val previewEndTime = item.preview_end_time
                    // The fields are copied into DetailItemForPlay by position, with an empty
                    // string in fifth place and preview_end_time passed by name.
                    val play = DetailItemForPlay(
                        dramaId, dramaTitle, dramaCover, chapterId, "", chapters, chapterIndex, playUrl,
                        preview_end_time = previewEndTime
                    )
                    flows.playCallback?.onItemClick(play)
                }
            }
            // Kind 27 goes through onBackPressed rather than finish, so the activity's own back
            // handling runs.
            27 -> {
                (target as RewardRecordActivity).onBackPressed()
            }
            28 -> {
                (target as RewardRuleActivity).finish()
            }
            else -> {
                (target as SAuthorCenterActivity).finish()
            }
        }
    }
}
