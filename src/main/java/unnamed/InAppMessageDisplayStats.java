/*
 * Holds display counters for an in-app message and prints them in toString.
 */
package unnamed;

public final class InAppMessageDisplayStats {
   public long lastDisplayTime;
   public int displayQuantity;
   public int displayLimit;
   public long displayDelay;
   public boolean hasDisplayed;

   /**
    * Starts with a limit of 1 and a last time of -1; the int constructor leaves both at 0 instead.
    */
   public InAppMessageDisplayStats() {
      this.lastDisplayTime = -1L;
      this.displayQuantity = 0;
      this.displayLimit = 1;
      this.displayDelay = 0L;
      this.hasDisplayed = false;
   }

   @Override
   public final String toString() {
      // hasDisplayed is left out of the text.
      return StringHelpers.appendAndBuild(new StringBuilder("OSInAppMessageDisplayStats{lastDisplayTime=").append(this.lastDisplayTime)
            .append(", displayQuantity=").append(this.displayQuantity).append(", displayLimit=").append(this.displayLimit).append(", displayDelay="),
            this.displayDelay, '}');
   }

   // Leaves every field at its Java default.
   public InAppMessageDisplayStats(int ignored) {}
}
