package unnamed

import android.widget.Toast

/** Short messages to the user as toasts. */
object Logger3 {
    @JvmStatic
    fun show(message: String) {
        Toast.makeText(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT).show()
    }
}
