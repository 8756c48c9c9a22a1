package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The Shorts page's handling of the feed player's events (PlayEvents): the last playback state is
 * kept in playState, and after an error the page's control layout shows again, so its play button
 * reloads the episode. mode 0 is the Shorts page's.
 */
class PlayEventCollector(
    private val fragment: ShortVideoFragment,
    private val binding: PageBinding,
    private val mode: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (value) {
            is PlaybackStateEvent -> fragment.playState = value.playbackState
            is PlayerErrorEvent -> with(PlayerController) { fragment.player?.setCoverVisible(true) }
        }
    }
}
