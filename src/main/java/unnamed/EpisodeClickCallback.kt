package unnamed

import android.view.View
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB

/**
 * The detail screen's episode-picked callback (EpisodeAdapter.listener): the episode branch (kind 0)
 * of the merged ActionDispatcher, on its own. Jumps the player to the picked episode and hides the
 * episode table; picking the current episode does nothing.
 */
class EpisodeClickCallback(val activity: DramaDetailActivityForB, val kind: Int) : (Int, DramaEpisodeInfoForB) -> Unit {
    override fun invoke(index: Int, episode: DramaEpisodeInfoForB) {
        if (activity.currentEpisodeIndex == index) return
        activity.detailPlayer?.pausePlayback()
        activity.mBinding.playViewPage.skip(index)
        activity.mBinding.videoTableLayout.visibility = View.GONE
    }
}
