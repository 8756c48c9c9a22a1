package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;

import com.google.common.base.Supplier;

/**
 * Supplies an object built from the given LoadControl. Type 0 uses ExoPlayer.Builder.g, and any
 * other value uses ExoPlayer.Builder.v.
 */
public final class LoadControlSupplier implements Supplier {
    public final int type;
    public final LoadControl loadControl;

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return ExoPlayer.Builder.g(loadControl);
            default:
                return ExoPlayer.Builder.v(loadControl);
        }
    }

    public LoadControlSupplier(LoadControl loadControl, int i) {
        this.type = i;
        this.loadControl = loadControl;
    }
}
