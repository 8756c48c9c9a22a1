/*
 * Restarts the wrapped PlayerView each time a MediaPlayer seek finishes, by calling its start()
 * from onSeekComplete; it holds one PlayerView fixed at construction.
 */
package unnamed;

import android.media.MediaPlayer;

import com.tradplus.crosspro.ui.PlayerView;

public final class SeekStartListener implements MediaPlayer.OnSeekCompleteListener {
    public final PlayerView playerView;

    public SeekStartListener(PlayerView playerView) {
        this.playerView = playerView;
    }


    @Override // android.media.MediaPlayer.OnSeekCompleteListener
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        this.playerView.start();
    }
}
