/*
 * Shows a list of drama episodes as numbered tiles in a RecyclerView. New lists go through a
 * DiffUtil pass, so only changed rows are rebound. Each bound row is styled from three inputs:
 * whether its position equals selectedPosition, whether the episode has been watched, and whether
 * rewardActivityManager reports free time. A click listener that carries the adapter, the row
 * position and the episode is attached on every bind.
 */
package unnamed

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB
import com.teltavik.estory.free.reader.dreame.gp.us.R

class EpisodeAdapter(val rewardActivityManager: RewardActivityManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val episodes = ArrayList<DramaEpisodeInfoForB>()

    var listener: ActionDispatcher? = null

    var selectedPosition: Int=0

    fun replaceEpisodes(newDataList: List<DramaEpisodeInfoForB>) {
        // The diff is computed while `episodes` still holds the old items, and the callback is
        // given this adapter. The list is swapped only afterwards, and the updates are dispatched
        // last so the RecyclerView sees counts that match the new list.
        val diffResult = DiffUtil.calculateDiff(EpisodeDiffCallback(this,newDataList))
        episodes.clear()
        episodes.addAll(newDataList)
        diffResult.dispatchUpdatesTo(this)

    }


    override fun getItemCount() = episodes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as DramaViewHolder
        val episode = episodes[position]
        Log.d("onBindViewHolder","onBindViewHolder: $episode")
        val binding = holder.binding as EpisodeItemBinding
        binding.episodeTitle.text = "${episode.chapter_index}"
        binding.apply {
            // The selected row hides its number and shows the animation view. Every other row goes
            // back to the number, so recycled holders lose any earlier selected look.
            if (position ==selectedPosition){
                rootLayout.setBackgroundResource(R.drawable.bg_video_episode_selected)
                episodeTitle.visibility = View.GONE
                animationView.visibility = View.VISIBLE
            }else{
                if (episode.watched ==true){
                    // A watched episode only gets the watched background outside free time. During
                    // free time it looks the same as an unwatched one.
                    if (rewardActivityManager.isFreeTime()){
                        rootLayout.setBackgroundResource(R.drawable.bg_video_episode_unselected)
                    }else{
                        rootLayout.setBackgroundResource(R.drawable.bg_video_episode_watched)
                    }
                }else{
                    rootLayout.setBackgroundResource(R.drawable.bg_video_episode_unselected)
                }
                rootLayout.setSelected(false)
                episodeTitle.visibility = View.VISIBLE
                animationView.visibility = View.GONE
            }
            // The listener captures the position from bind time, so a row that moves without being
            // rebound would report its old index.
            rootLayout.setOnClickListener(DramaItemClickListener(
                this@EpisodeAdapter,
                position,
                episode,
                1
            ))

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = EpisodeItemBinding.inflate(inflater, parent, false)
        return DramaViewHolder(binding)
    }
}
