/*
 * Single-method callback that receives a UtilsTransActivity and an AdCallback2 when a request
 * result arrives.
 */
package unnamed;

import com.blankj.utilcode.util.UtilsTransActivity;

public interface PermissionResultCallback {
    void onRequestResult(UtilsTransActivity activity, AdCallback2 callbacks);
}
