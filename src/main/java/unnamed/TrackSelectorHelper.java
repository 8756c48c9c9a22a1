/*
 * Default body for the invalidation-listener callback that takes a renderer; it ignores both
 * arguments and does nothing.
 */
package unnamed;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public abstract class TrackSelectorHelper {
  public static void notifyRendererInvalidated(TrackSelector.InvalidationListener $this, Renderer renderer) {
    ; // empty
  }
}
