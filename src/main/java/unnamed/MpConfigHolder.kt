package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.database.HistoryBean
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Home tab's bottom history bar: once the drama watched last is read from the history table,
 * the tab's loading view goes and, if there is one, a bar over the bottom of the channel pager
 * offers to continue it; a click opens its detail at that episode.
 */
class MpConfigHolder(scope: LifecycleCoroutineScope, activity: MainActivity, tabBinding: RepeatBlockHolder) {
    val parentGroup: ViewGroup = tabBinding.viewPager.parent as ViewGroup

    val binding = BottomHistoryBinding.inflate(activity.layoutInflater, parentGroup, true)

    /** Whether the bar has been shown. */
    var loaded = false

    init {
        scope.launch {
            val item = withContext(Dispatchers.IO) {
                AppDatabase.getInstance(activity).historyDao().queryHistory().firstOrNull()
            }
            tabBinding.loadingView.visibility = View.GONE
            // No history: the bar stays hidden.
            if (item != null) show(activity, item)
        }
    }

    private fun show(activity: MainActivity, item: HistoryBean) {
        binding.historyContainer.setOnClickListener {
            EventTracker.getInstance().logEvent("bottom_history_thumbnail_click")
            val itemForPlay = DetailItemForPlay(item.dramaId, item.dramaTitle, item.dramaCover, item.chapterId,
                "", item.chapters, item.chapterIndex, null)
            DramaDetailNavigator.openDetail(activity, itemForPlay, "bottom_history_thumbnail")
        }
        Glide.with(binding.bottomHisImg).load(item.dramaCover)
            .placeholder(R.drawable.video_place_holder_bg)
            .error(R.drawable.video_place_holder_bg)
            .into(binding.bottomHisImg)
        binding.titleText.text = item.dramaTitle
        val pattern = activity.getString(R.string.continue_watching_desc)
        binding.continueText.text = activity.getString(R.string.continue_txt) + ":  " +
            String.format(pattern, item.chapters, item.chapterIndex)
        binding.historyContainer.visibility = View.VISIBLE
        loaded = true
        EventTracker.getInstance().logEvent("bottom_history_thumbnail_show")
    }
}
