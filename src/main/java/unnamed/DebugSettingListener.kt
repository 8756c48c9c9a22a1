package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.CountryCodeUtils

/**
 * The debug screen's quick settings (ClickRouter's kinds 4 to 7, taken out of that merged class):
 * 4 and 5 set the book API's country to ph or us, 6 marks the install organic, 7 clears the mark.
 */
class DebugSettingListener(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            4, 5 -> {
                val country = if (kind == 4) "ph" else "us"
                // The in-memory code and the saved preference are written together, so they stay
                // in step.
                CountryCodeUtils.sCurrentCountryCode = country
                PrefsUtils.getPreferences().edit().putString("sp_countrycode", country).apply()
            }
            // Type 6 marks the install organic. Any type above 6 clears the mark.
            else -> AppUtils4.markOrganic(kind == 6)
        }
    }
}
