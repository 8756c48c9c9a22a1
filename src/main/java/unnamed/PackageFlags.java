/*
 * Wraps a fixed flag value in the ApplicationInfoFlags object that PackageManager lookups take
 * from API 33 on.
 */
package unnamed;

import android.content.pm.PackageManager;

public abstract class PackageFlags {
  // 128 is PackageManager.GET_META_DATA
  public static PackageManager.ApplicationInfoFlags defaultAppFlags() {
    return PackageManager.ApplicationInfoFlags.of(128L);
  }
}
