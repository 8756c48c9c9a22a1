/*
 * Turns a click into one of several actions chosen by kind, with owner, data and extra cast to the
 * types that kind expects; a mismatched payload throws ClassCastException. Kind 3 flips an item's
 * collect flag and launches the toggle in its activity's scope. Kind 5 records the onboarding
 * preference, opens the detail screen stacked over the main screen and finishes onboarding. Kind 6
 * builds a play item from the shared playback flows and launches a favorite toggle.
 */
package unnamed

import android.app.TaskStackBuilder
import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import com.zenvovia.happy.look.ui.onboarding.ObBoardingActivity

import java.util.ArrayList

import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The three payload fields have no fixed type; what each holds depends on kind and is fixed only
 * by the casts in onClick.
 */
class ItemClickListener(
    val owner: Any?,
    val data: Any?,
    val kind: Int,
    val extra: Any?
) : View.OnClickListener {

    // 根据kind分发到对应条目的点击处理
    override fun onClick(view: View) {
        // Kinds 3, 5 and 6 are handled here. The others (the book mall's holders, the widget
        // screen, continue-watching's play, the applovin types) stand in ItemClickListenerRest,
        // left out.
        when (kind) {
            3 -> {
                val finalItem1 = owner as CollectItem
                val item = data as CollectionListAdapter
                val viewHolder = extra as DramaViewHolder
                // The target state is computed at click time, so the toggle aims at the opposite
                // of what was shown; for example, isCollect true gives false.
                val newCollectState = !finalItem1.isCollect
                // Launching on the activity's lifecycleScope ties the toggle to that activity, so
                // it is cancelled when the activity is destroyed.
                item.activity.lifecycleScope.launch(
                    block = CollectToggleCoroutine(item, finalItem1, newCollectState, viewHolder)
                )
            }

            5 -> {
                val companion = ObBoardingActivity.Companion
                val activity = owner as ObBoardingActivity
                val t = data as String
                // This update is not awaited; the tracking and navigation below run at once.
                activity.lifecycleScope.launch { GenderUpdater(t).updateGender() }
                EventTracker.getInstance()
                UserProperties.setProperty("onboarding_drama_preference", t)
                EventTracker.getInstance().logEvent("onboarding_continue")
                val item = extra as DramaInfoItem
                // The first frame is used as the image, and the cover only when first_frame is
                // empty; the fifth argument is passed empty.
                val detail = DetailItemForPlay(
                    item.drama_id,
                    item.drama_title,
                    if (item.first_frame.isEmpty()) item.drama_cover else item.first_frame,
                    item.chapter_id,
                    "",
                    item.chapters,
                    item.chapter_index,
                    item.play_url
                )
                // MainActivity is placed under the detail screen, so pressing back from detail
                // returns to main rather than to onboarding, which finishes right after
                // startActivities.
                val builder = TaskStackBuilder.create(activity)
                builder.addNextIntent(Intent(activity, MainActivity::class.java))
                builder.addNextIntent(
                    Intent(activity, DramaDetailActivityForB::class.java).putExtra(
                        "key_extra__drama_info_item",
                        detail
                    ).also { intent ->
                        intent.putExtra("from", "onBoarding")
                        // Logged while the intent is being built, so the event is recorded before
                        // the detail activity actually starts.
                        EventTracker.getInstance().logEventWithValue("drama_page_show", "onBoarding")
                    }
                )
                builder.startActivities()
                activity.finish()
            }

            6 -> {
                val play = PlaybackFlows.Companion
                // Nothing happens when there is no current mediaItem.
                val popular = PlaybackFlows.getDefaultInstance().mediaItem
                if (popular != null) {
                    // Fields are copied from the current media item; the remaining slots get empty
                    // strings, empty lists and zeros.
                    val nextPlay = PlayMediaItem(
                        popular.drama_id,
                        popular.drama_title,
                        popular.drama_cover,
                        "",
                        popular.chapter_id,
                        popular.chapter_name,
                        popular.chapters,
                        popular.chapter_index,
                        popular.play_url,
                        ArrayList(),
                        0,
                        ArrayList(),
                        "", 0
                    )
                    val h = owner as BackRecommendDialog
                    val listener = h.activity
                    // When the dialog's activity is no longer alive, the click does nothing.
                    if (ActivityUtils.isActivityAlive(listener)) {
                        listener.lifecycleScope.launch(
                            block = FavoriteToggleCoroutine(
                                nextPlay,
                                data as MutableStateFlow<Boolean>,
                                h,
                                extra as BackRecommendBinding
                            )
                        )
                    }
                }
            }

        }
    }
}
