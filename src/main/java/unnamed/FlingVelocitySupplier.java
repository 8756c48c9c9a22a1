/*
 * Supplies one scaled fling velocity from a ViewConfiguration, chosen by the which value fixed at
 * construction and returned boxed as an Integer.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class FlingVelocitySupplier implements Supplier {
  public final int which;
  public final ViewConfiguration viewConfig;

  public FlingVelocitySupplier(ViewConfiguration viewConfig, int which) {
    this.which = which;
    this.viewConfig = viewConfig;
  }

  // 0 supplies the maximum fling velocity, anything else the minimum
  @Override
  public final Object get() {
    switch (which) {
      case 0:
        // Scaled values are in pixels per second, already adjusted for screen density.
        return viewConfig.getScaledMaximumFlingVelocity();
      default:
        return viewConfig.getScaledMinimumFlingVelocity();
    }
  }
}
