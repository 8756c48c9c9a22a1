/*
 * Extends OptionsSource and exposes Consumer.DEFAULT as the shared constant DEFAULT_OPTIONS.
 */
package unnamed;

public interface OptionsHolder extends OptionsSource {
   Consumer DEFAULT_OPTIONS = Consumer.DEFAULT;
}
