package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Sends the user to the app's store page to rate it and remembers that they went. */
object RateAppManager {
    fun showRateDialog(activity: Activity, onDone: () -> Unit) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
        }
        // rate_us_show keeps the automatic rate prompts from coming back.
        AppUtils4.saveBoolean("rate_us_show", true)
        onDone()
    }

    /** The trigger that asked for the dialog is used up. */
    fun resetState() {
        RateSource.source = -1
    }
}
