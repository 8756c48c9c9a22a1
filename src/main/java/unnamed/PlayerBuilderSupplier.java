package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.common.base.Supplier;

/**
 * Each get() builds from the same selector. Type 0 calls s; any other type calls m.
 */
public final class PlayerBuilderSupplier implements Supplier {
    public final int type;
    public final TrackSelector selector;

    public PlayerBuilderSupplier(TrackSelector trackSelector, int i2) {
        this.type = i2;
        this.selector = trackSelector;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        TrackSelector trackSelector = this.selector;
        switch (this.type) {
            case 0:
                return ExoPlayer.Builder.s(trackSelector);
            default:
                return ExoPlayer.Builder.m(trackSelector);
        }
    }
}
