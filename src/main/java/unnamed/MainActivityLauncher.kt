/*
 * Starts MainActivity with the requested page index in the "extra_index_page" extra.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.zenvovia.happy.look.ui.activity.MainActivity

object MainActivityLauncher {
    fun openMainPage(context: Context,position: Int){
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("extra_index_page",position)
        context.startActivity(intent)
    }
}
