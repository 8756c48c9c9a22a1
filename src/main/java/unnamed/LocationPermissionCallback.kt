/*
 * LoadingCallback for the location permission flow, registered with PermissionsActivity under
 * "LOCATION" when this class is initialized. onPrepare and setLoading each start with a call to
 * m.i. When setLoading gets true and c0.h() returns an activity, a permission-denied dialog with
 * the location title and settings message is shown.
 */
package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.onesignal.PermissionsActivity

class LocationPermissionCallback : LoadingCallback {
    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Runs once, on class initialization, so no callback is registered until this class is
         * first used.
         */
        init {
            PermissionsActivity.registerAsCallback("LOCATION", LocationPermissionCallback())
        }
    }

    override fun onPrepare() {
        com.onesignal.m.i(1, true)
        com.onesignal.m.j()
    }

    override fun setLoading(loading: Boolean) {
        com.onesignal.m.i(2, true)
        if (loading) {
            val activity = com.onesignal.c0.h()
            if (activity != null) {
                val title =
                    activity.getString(R.string.location_permission_name_for_title)
                val message =
                    activity.getString(R.string.location_permission_settings_message)
                AppUtils.showPermissionDeniedDialog(
                    activity, title, message, CompositeHolder(activity, 0)
                )
            }
        }
        // Runs on both paths, whether or not a dialog was shown.
        com.onesignal.m.c()
    }
}
