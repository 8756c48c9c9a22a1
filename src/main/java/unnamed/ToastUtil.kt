package unnamed

import android.widget.Toast

/** A toast on the application context: show(duration, text), duration as Toast's LENGTH_SHORT/LENGTH_LONG. */
object ToastUtil {
    @JvmStatic
    fun show(duration: Int, text: CharSequence) {
        Toast.makeText(AppContextHolder.getContext(), text, duration).show()
    }
}
