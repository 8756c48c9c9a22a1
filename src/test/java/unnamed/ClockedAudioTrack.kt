package unnamed

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The audio output of a phone for the tests (robolectric.properties): it plays the frames written
 * to it in time, by Robolectric's clock, while Robolectric's own AudioTrack counts each written
 * frame as played at once (so the players' episodes, PCM from the backend stand-in, would end as
 * soon as they load).
 */
@Implements(AudioTrack::class)
class ClockedAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var playedMs = 0L
    private var lastLook = -1L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.elapsedRealtime()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING && lastLook >= 0) playedMs += now - lastLook
        lastLook = now
        return minOf(super.getPlaybackHeadPosition().toLong(), playedMs * track.sampleRate / 1000).toInt()
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedMs = 0
    }
}
