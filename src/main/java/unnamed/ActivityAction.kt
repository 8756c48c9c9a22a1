/*
 * Runs one of three actions picked by the integer code: 0 shows the rate dialog, 1 opens an email
 * chooser addressed to support with the app name and system info, and any other value starts
 * DramaHistoryActivity from the owner's activity.
 */
package unnamed

import android.content.Intent

import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R

class ActivityAction(private val owner: DramaHistoryActivity, private val action:Int) :
    () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                RateUsDialog(owner._activity).show()
            }
            1 -> {
                // Any exception thrown while building or starting the email intent is caught here,
                // so this action ends without effect rather than crashing.
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf("support@app.example")
                    )
                    intent.type = "message/rfc822"
                    intent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        owner._activity.resources.getString(R.string.app_name)
                    )
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        AppUtils5.getSystemInfo(owner._activity)
                    )
                    // When Gmail is present the intent is pinned to its package, so the chooser
                    // resolves to Gmail; otherwise any app handling message/rfc822 can be offered.
                    if (AppUtils5.isGmailInstalled(owner._activity)) {
                        intent.setPackage("com.google.android.gm")
                    }
                    owner._activity.startActivity(
                        Intent.createChooser(
                            intent,
                            "Select email application."
                        )
                    )
                } catch (ex: Exception) {
                    ex.message
                }
            }
            else -> {
                owner._activity.startActivity(
                    Intent(
                        owner._activity,
                        DramaHistoryActivity::class.java
                    )
                )
            }
        }
    }

}
