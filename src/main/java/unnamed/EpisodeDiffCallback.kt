/*
 * Diffs the adapter's current episodes against a new list, matching items by chapter_id.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB

class EpisodeDiffCallback(
  private val adapter: EpisodeAdapter,
  private val newList: List<DramaEpisodeInfoForB>
) : DiffUtil.Callback() {

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    // Always false, so every matched episode is dispatched as changed and rebound.
    return false
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    // Reads adapter.episodes live, so that list must stay unchanged until the diff has been
    // computed.
    val oldEpisode = adapter.episodes[oldItemPosition]
    val newEpisode = newList[newItemPosition]
    return oldEpisode.chapter_id == newEpisode.chapter_id
  }

  override fun getNewListSize(): Int {
    return newList.size
  }

  override fun getOldListSize(): Int {
    return adapter.episodes.size
  }
}
