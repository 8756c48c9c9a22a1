package unnamed

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/** The splash's UMP failure step: tells [onResult] why the consent info could not be updated. */
class ConsentFailureListener(private val onResult: (Any?) -> Unit) :
    ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        onResult("Update_Fail: ${formError.message}")
    }
}
