/*
 * Exposes CurrentTimeFunction.INSTANCE as a static default, assigned once when the class
 * initializes.
 */
package unnamed;

public abstract class Defaults {
    public static final CurrentTimeFunction DEFAULT;

    static {
        DEFAULT = CurrentTimeFunction.INSTANCE;
    }
}
