package unnamed

import android.app.TaskStackBuilder
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.onboarding.ObBoardingActivity
import kotlinx.coroutines.launch

/**
 * An onboarding card (ItemClickListener's kind 5 as its own class; the merged listener stays left
 * out): records the [gender] pick, then opens [item]'s detail over the main screen.
 */
class OnboardingDramaClickListener(
    private val activity: ObBoardingActivity,
    private val gender: String,
    private val item: DramaInfoItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.lifecycleScope.launch { GenderUpdater(gender).updateGender() }
        UserProperties.setProperty("onboarding_drama_preference", gender)
        EventTracker.getInstance().logEvent("onboarding_continue")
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
        // MainActivity sits under the detail screen, so Back from the detail lands on the
        // main screen. Onboarding is finished so it cannot be returned to.
        val builder = TaskStackBuilder.create(activity)
        builder.addNextIntent(Intent(activity, MainActivity::class.java))
        builder.addNextIntent(
            Intent(activity, DramaDetailActivityForB::class.java)
                .putExtra("key_extra__drama_info_item", detail)
                .putExtra("from", "onBoarding")
        )
        EventTracker.getInstance().logEventWithValue("drama_page_show", "onBoarding")
        builder.startActivities()
        activity.finish()
    }
}
