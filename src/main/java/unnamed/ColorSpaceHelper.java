/*
 * Static helpers that read platform colour-space data and one notification channel. Each named-ID
 * method returns the enum ordinal of a ColorSpace.Named constant, and the min and max helpers read
 * the value range of a colour space's first component.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.ColorSpace;

public abstract class ColorSpaceHelper {

  /**
   * Ordinals follow the platform's enum declaration order.
   */
  public static int cieLabNamedId() {
    return ColorSpace.Named.CIE_LAB.ordinal();
  }

  public static float minComponent(ColorSpace colorSpace) {
    return colorSpace.getMinValue(0);
  }

  public static int acesNamedId() {
    return ColorSpace.Named.ACES.ordinal();
  }

  /**
   * Returns null when no channel with this ID has been created.
   */
  public static NotificationChannel getFcmFallbackChannel(NotificationManager mNotificationManager) {
    return mNotificationManager.getNotificationChannel("fcm_fallback_notification_channel");
  }

  public static float maxComponent(ColorSpace colorSpace) {
    return colorSpace.getMaxValue(0);
  }

  public static int acesCgNamedId() {
    return ColorSpace.Named.ACESCG.ordinal();
  }

  public static int adobeRgbNamedId() {
    return ColorSpace.Named.ADOBE_RGB.ordinal();
  }

  public static int bt2020NamedId() {
    return ColorSpace.Named.BT2020.ordinal();
  }

  public static int bt709NamedId() {
    return ColorSpace.Named.BT709.ordinal();
  }
}
