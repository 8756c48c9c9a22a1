/*
 * Handles the two buttons of the splash permission dialog, with the mode set by constructor
 * argument order. With (activity, dialog), a click records in private preferences that the dialog
 * was shown, continues the startup flow and dismisses the dialog. With (dialog, activity), a click
 * dismisses the dialog and finishes the activity.
 */
package unnamed

import android.content.Context
import android.view.View
import com.zenvovia.happy.look.ui.activity.SplashActivity

class SplashDialogClickListener : View.OnClickListener {
    private val dialog: ShimmerDialog
    private val activity: SplashActivity
    private val mode: Int

    constructor(activity: SplashActivity, dialog: ShimmerDialog) {
        mode = 0
        this.activity = activity
        this.dialog = dialog
    }

    constructor(dialog: ShimmerDialog, activity: SplashActivity) {
        mode = 1
        this.dialog = dialog
        this.activity = activity
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The preferences file is named after the package. apply writes asynchronously,
                // and startupFlow runs before the dialog is dismissed.
                val sp = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
                sp.edit().putBoolean("SP_Permission_dialog_show", true).apply()
                activity.startupFlow()
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                activity.finish()
            }
        }
    }



}
