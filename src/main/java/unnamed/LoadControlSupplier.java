package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;

import com.google.common.base.Supplier;

/**
 * As ExoPlayer.Builder keeps a given LoadControl: whatever the type, each get() answers it.
 */
public final class LoadControlSupplier implements Supplier {
    public final int type;
    public final LoadControl loadControl;

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return loadControl;
            default:
                return loadControl;
        }
    }

    public LoadControlSupplier(LoadControl loadControl, int i) {
        this.type = i;
        this.loadControl = loadControl;
    }
}
