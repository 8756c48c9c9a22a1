/*
 * Callback interface that receives a refresh layout event as its result.
 */
package unnamed;

public interface OnResultListener {
    void onResult(RefreshLayoutEvent resultEvent);
}
