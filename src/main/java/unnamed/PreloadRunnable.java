/*
 * Runs one static PreloadMediaSource call on the stored source: mode 0 calls b, and any other mode
 * calls c.
 */
package unnamed;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class PreloadRunnable implements Runnable {

	public final int mode;
	public final PreloadMediaSource mediaSource;

	public PreloadRunnable(PreloadMediaSource mediaSource, int mode) {
		this.mode = mode;
		this.mediaSource = mediaSource;
	}

	@Override
	public final void run() {
		switch (this.mode){
			case 0:
				PreloadMediaSource.b(mediaSource);
				return;
			default:
				PreloadMediaSource.c(mediaSource);
		}
	}
}
