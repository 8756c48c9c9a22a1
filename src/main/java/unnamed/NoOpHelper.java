/*
 * Holds a static method that does nothing when called; being abstract, the class cannot be
 * instantiated directly.
 */
package unnamed;

public abstract class NoOpHelper {
    public static void noop() {
    }
}
