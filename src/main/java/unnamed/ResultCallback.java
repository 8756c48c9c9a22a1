/*
 * Callback that receives a RefreshLayoutApi as its result.
 */
package unnamed;

public interface ResultCallback {
    void onResult(RefreshLayoutApi refreshLayoutApi);
}
