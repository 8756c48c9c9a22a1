/*
 * Guava Supplier that holds one TrackSelector and a type code, both set at construction and never
 * changed. get() returns the stored selector itself rather than a copy, so every caller shares the
 * same instance.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.common.base.Supplier;

/**
 * As ExoPlayer.Builder keeps a given track selector: whatever the type, each get() answers it.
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
                return trackSelector;
            default:
                return trackSelector;
        }
    }
}
