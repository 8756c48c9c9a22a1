package unnamed

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * The splash's UMP success step: shows the consent form when one is required, then tells
 * [onResult] "Ready_Success" once ads may be requested, or why not.
 */
class UmpConsentListener(
    private val activity: Activity,
    private val onResult: (Any?) -> Unit
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            when {
                formError != null -> onResult("Form_Error: ${formError.message}")
                ConsentHolder.consentInformation?.canRequestAds() == true -> onResult("Ready_Success")
                else -> onResult("Ads_Not_Allowed")
            }
        }
    }
}
