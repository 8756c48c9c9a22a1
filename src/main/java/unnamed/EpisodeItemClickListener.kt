package unnamed

import android.view.View
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB

/**
 * Click on one cell of the detail screen's episode grid: the episode branch (type 1) of the merged
 * DramaItemClickListener, on its own. Holds the position and episode as they were when the cell was
 * bound; clicking the episode that is already selected does nothing.
 */
class EpisodeItemClickListener(
    val adapter: EpisodeAdapter,
    val position: Int,
    val episode: DramaEpisodeInfoForB
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (adapter.selectedPosition != position) {
            adapter.listener?.invoke(position, episode)
        }
    }
}
