package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB

class DetailLoadCoroutine(
    private val activity: DramaDetailActivityForB
){
    /**
     * Suspending wrapper that only calls initEpisodeTable.
     */
    suspend fun run(){
        activity.initEpisodeTable()
    }
}
