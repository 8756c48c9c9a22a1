package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.activity.SDebugActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.CountryCodeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The debug screen's buttons by kind: 0 picks a debug time of today; 1 switches between the test and
 * the real server, which clears the app's data and restarts it; 2 switches the A/B-test variant; 3
 * switches the book API's country between us and ph.
 */
class DebugClickListener(val activity: SDebugActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = activity.mBinding
        val prefs = AppUtils4.getPreferences()
        when (kind) {
            0 -> activity.checkTime { time ->
                AppUtils4.saveLong("debug_time", time)
                binding.tvSelectTime.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))
            }
            1 -> {
                prefs.edit().putBoolean("is_test_server", !prefs.getBoolean("is_test_server", true)).commit()
                activity.clearAppUserData()
            }
            2 -> {
                val variant = if (prefs.getString("debug_ab_test", "A") == "A") "B" else "A"
                prefs.edit().putString("debug_ab_test", variant).apply()
                binding.btnAbTest.text = variant
            }
            else -> {
                val country = if (CountryCodeUtils.getCountryCode() == "us") "ph" else "us"
                CountryCodeUtils.sCurrentCountryCode = country
                prefs.edit().putString("sp_countrycode", country).apply()
                binding.btnBookCountry.text = country
            }
        }
    }
}
