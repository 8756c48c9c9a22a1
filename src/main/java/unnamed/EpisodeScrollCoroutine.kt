/*
 * Waits for the RecyclerView to produce a holder at a given adapter position, then passes that
 * holder to the page listener's onPageSelected.
 */
package unnamed

import android.util.Log
import com.zenvovia.happy.look.ui.media3play.recommend.RecommendMedia3PlayViewPage
import com.zenvovia.happy.look.ui.media3play.recommend.RecommendMedia3PlayViewPage.Companion.TAG
import kotlinx.coroutines.delay

suspend fun RecommendMedia3PlayViewPage.scrollToEpisode(position: Int) {
    var viewHolder =
        mRecyclerView.findViewHolderForAdapterPosition(position)
    var count = 0
    // There are always ten passes. On each pass where the holder is still null it waits 200 ms and
    // looks again, so the wait is at most about two seconds. Then it gives up silently if the
    // holder is missing or is not an EpisodeHolderRef.
    while (count<10){
        if (viewHolder ==null){
            Log.d(TAG,"viewCallBack: null")
            delay(200L)
            viewHolder =
                mRecyclerView.findViewHolderForAdapterPosition(position)
        }
        count++
    }
    val episodeHolder = viewHolder as? EpisodeHolderRef ?: return
    pageListener?.onPageSelected(position, episodeHolder)
}
