package unnamed

import android.content.res.Resources

/** dp to pixels at this screen's density, rounded. */
object DimenUtil {
    @JvmStatic
    fun dp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp(dp)
}
