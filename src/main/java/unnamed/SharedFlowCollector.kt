package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.ui.views.VideoSeekBar

class SharedFlowCollector(private val source: ShortVideoFragment, private val collector: PageBinding) {
    /**
     * Suspends while collecting; each progress value moves the seek bar of the page on screen
     * (nothing before the video knows its duration).
     */
    suspend fun collectProgress() {
        PlayerController.progressState.collect { progress ->
            if (progress.duration <= 0) return@collect
            val seekBar = collector.playViewPage.getPos()?.findViewById<VideoSeekBar>(R.id.progress_bar) ?: return@collect
            seekBar.max = progress.duration.toInt()
            seekBar.progress = progress.position.toInt()
        }
    }
}
