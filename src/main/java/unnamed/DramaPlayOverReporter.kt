/*
 * Acts on a playback-state change for the detail player, but only when the state is STATE_ENDED.
 * It logs, pauses the player, emits STATE_ENDED on the shared DetailMedia3Player.commandFlow and
 * then sends a drama_play_over analytics event; any other state does nothing.
 */
package unnamed

import androidx.media3.common.Player

class DramaPlayOverReporter(
    private val playbackState: Int,
    private val viewModel: DetailMedia3Player
) {
    suspend fun report() {
        if (playbackState == Player.STATE_ENDED) {
            Logger.log("DetailMedia3ExoPlay", "onPlaybackStateChanged() called with: playbackState = STATE_ENDED mChapter_id:${viewModel.mDrama?.chapter_id}")
            viewModel.exoPlayer?.pause()
            DetailMedia3Player.commandFlow.emit(Player.STATE_ENDED)
    
            val chapterInfo = viewModel.mDrama
            // When mDrama is null no analytics event is sent, but the pause and the emit have
            // already happened.
            if (chapterInfo != null) {
                EventTracker.getInstance().logEventWithParams(
                    "drama_play_over",
                    mapOf(
                        "dramaName" to chapterInfo.drama_title,
                        "dramaId" to chapterInfo.drama_id,
                        "chapter_id" to chapterInfo.chapter_id,
                        "from" to chapterInfo.from
                    )
                )
            }
        }
    }
}
