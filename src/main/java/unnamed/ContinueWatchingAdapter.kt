/*
 * Shows a dialog that pauses the shared player while it is open, presents recommended drama covers
 * in a carousel, and offers play, close and favorite buttons. onBindingReady wires the views: it
 * hands playerManager to PlaybackFlows, fills the carousel, starts it near the middle, and
 * attaches click listeners that receive this dialog. playerManager must therefore be set before
 * binding. onHidden resumes playback only when the player is ready, and dismissIfAlive releases
 * PlaybackFlows resources before the base class dismisses the dialog.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.Player
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.database.HistoryBean
import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import com.teltavik.estory.free.reader.dreame.gp.us.R
import java.util.Locale
import kotlin.math.max

/**
 * Continue-watching prompt with a carousel of recommended drama covers.
 */
class ContinueWatchingAdapter(
    mActivity: Activity,
    @JvmField val mRecommendTopNList: List<PopularRecommend?>,
) : BaseBindingDialog<RecommendItemBinding>(mActivity) {
    @JvmField
    val cacheMap = hashMapOf<String, Boolean?>()

    @JvmField
    var currentPage = 0

    /** Told the shown drama's play item on close (or null). */
    @JvmField
    var pageListener: ((Any?) -> Unit)? = null

    /** Told each drama the carousel comes to rest on. */
    @JvmField
    var pagerHelper: ((Any?) -> Unit)? = null

    /** Told the shown drama's play item on play (or null). */
    @JvmField
    var pagerController: ((Any?) -> Unit)? = null

    /** The recommend player's tap on the playing cover. */
    @JvmField
    var playerManager: ItemActionListener? = null

    override fun createBinding(): RecommendItemBinding {
        return RecommendItemBinding.inflate(mActivity.layoutInflater)
    }

    override fun onBindingReady(binding: RecommendItemBinding) {
        val itemBinding = binding
        PlaybackFlows.getDefaultInstance().playCallback = playerManager

        // Uppercases only the first character, using Locale.ROOT so the result does not depend on
        // the device locale; an empty resource leaves the layout's own title text.
        val capitalizeTitle = mActivity.getString(R.string.continue_watching).replaceFirstChar { it.uppercase(Locale.ROOT) }
        if (capitalizeTitle.isNotEmpty()) {
            itemBinding.titleText.text = capitalizeTitle
        }

        // A null recommendation still gets a slot with an empty cover, so carousel positions line
        // up with mRecommendTopNList indices.
        itemBinding.carousel.refreshData(mRecommendTopNList.map { PlayItem(it?.dramaCover.orEmpty(), null) })
        itemBinding.carousel.setonPageSelectedListener(PolymorphicHolder(26, this, false, itemBinding))

        // Starts the carousel near the middle: 3 items go to index 1, and any other count goes to
        // size/2-1, floored at 0. For example, 6 items give 2 and 1 item gives 0. Any exception
        // from skip is ignored, so the dialog still shows.
        try {
            if (mRecommendTopNList.size == 3) {
                itemBinding.carousel.skip(1)
            } else {
                itemBinding.carousel.skip(max(mRecommendTopNList.size / 2 - 1, 0))
            }
        } catch (ignore: Exception) {
        }

        // The int tells the shared listener class which action to run: 0 on the play area, 1 on
        // the close area.
        itemBinding.playArea.setOnClickListener(
            ContinueClickListener(
                this, 0
            )
        )
        itemBinding.closeArea.setOnClickListener(
            ContinueClickListener(
                this, 1
            )
        )
        itemBinding.favoriteArea.setOnClickListener(ContinueWatchingFavoriteListener(this, itemBinding))
    }

    override fun onShowing() {
        PlaybackFlows.getDefaultInstance().pausePlayback()
    }

    override fun onHidden() {
        val playbackFlows = PlaybackFlows.getDefaultInstance()
        val player = playbackFlows.player
        if (player != null && player.playbackState == Player.STATE_READY) {
            playbackFlows.player?.play()
        }
    }

    /**
     * Left empty without calling super, so a back press neither closes the dialog nor reaches the
     * base class.
     */
    override fun onBackPressed() {
    }

    override fun dismissIfAlive(activity: Activity?) {
        // Releases player resources before the base dismissal runs.
        PlaybackFlows.getDefaultInstance().releaseResources()
        super.dismissIfAlive(activity)
    }

    companion object {
        @JvmStatic
        suspend fun loadRecordStatus(adapter: ContinueWatchingAdapter, dramaId: String): Int {
            val item = AppDatabase.getInstance(adapter.mActivity).historyDao().queryByKey(dramaId) as HistoryBean?
            return item?.chapterIndex ?: 1
        }

        @JvmStatic
        fun updateFavoriteState(adapter: ContinueWatchingAdapter, binding: RecommendItemBinding, isFavorite: Boolean) {
            val context: Context = adapter.mActivity
            val favoriteText: TextView = binding.favoriteText
            val favoriteIcon: AppCompatImageView = binding.favoriteIcon
            if (isFavorite) {
                favoriteIcon.setImageResource(R.drawable.ic_collected)
                favoriteText.text = context.getString(R.string.favorited)
            } else {
                favoriteIcon.setImageResource(R.drawable.ic_gray_collect)
                favoriteText.text = context.getString(R.string.add_to_my_list)
            }
        }
    }
}
