/*
 * Holds one EventTracker, built at class load and shared across the whole process.
 */
package unnamed;

public abstract class SharedInstances {
   public static final EventTracker sharedTracker = new EventTracker();
}
