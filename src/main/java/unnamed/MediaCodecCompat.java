/*
 * Compatibility check that reports async buffer callbacks as unsupported for any adapter and
 * listener, null ones included.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public abstract class MediaCodecCompat {
    //boolean always false
    public static boolean supportsAsyncCallbacks(MediaCodecAdapter codecAdapter, MediaCodecAdapter.OnBufferAvailableListener listener) {
        return false;
    }
}
