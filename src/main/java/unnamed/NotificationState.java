/*
 * Keeps a notifications-enabled flag and a permission state; toJsonObject and toString expose only
 * the flag.
 */
package unnamed;

import org.json.JSONObject;

public final class NotificationState implements Cloneable {
    public boolean areNotificationsEnabled;
    public com.onesignal.y permissionState;

   public final JSONObject toJsonObject() {
      JSONObject json = new JSONObject();

      try {
         json.put("areNotificationsEnabled", this.areNotificationsEnabled);
      } catch (Throwable e) {
         // A failed put is printed, and the object is returned without the key.
         e.printStackTrace();
      }

      return json;
   }

    @Override
    public final Object clone() {
      try {
         // This is a shallow copy, so the clone shares the same permissionState; null is returned
         // if cloning throws.
         return super.clone();
      } catch (Throwable e) {
         return null;
      }
   }

    @Override
    public final String toString() {
      return this.toJsonObject().toString();
   }
}
