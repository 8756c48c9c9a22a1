package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB

class DetailLoadCoroutine(
    private val activity: DramaDetailActivityForB
){
    /**
     * Suspending wrapper that only calls initEpisodeViews.
     */
    suspend fun run(){
        activity.initEpisodeViews()
    }
}
