package unnamed

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.activity.AboutActivity
import com.zenvovia.happy.look.ui.activity.SettingActivity
import com.zenvovia.happy.look.ui.language.LanguageActivity
import kotlinx.coroutines.launch

/**
 * Action 0 uploads the app's logs, tagged "setting", 1 opens the language screen with back allowed, and 2
 * opens About. Any other value runs the settings coroutine in the activity's lifecycle scope.
 */
class SettingAction(val activity: SettingActivity, val action: Int) : () -> Unit {
    override fun invoke() {
        val context = activity
        when (action) {
            0 -> {
                LogUploader.startUpload(context, "setting") {

                }
            }

            1 -> {
                context.startActivity(
                    Intent(context, LanguageActivity::class.java)
                        .putExtra("can_back", true)
                )
            }

            2 -> {
                context.startActivity(
                    Intent(context, AboutActivity::class.java)
                )
            }

            else -> {
                context.lifecycleScope.launch {
                    context.settingsLoad()
                }
            }
        }
    }
}
