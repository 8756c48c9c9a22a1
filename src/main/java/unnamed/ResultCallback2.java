/*
 * Callback pair that reports either a result object or the Exception that prevented one.
 */
package unnamed;

public interface ResultCallback2 {
    void onSuccess(Object result);

    void onFailure(Exception error);
}
