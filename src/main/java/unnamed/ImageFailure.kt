/*
 * A failed image result that holds an optional error drawable and the cause of the failure.
 */
package unnamed

import android.graphics.drawable.Drawable

data class ImageFailure(val errorDrawable: Drawable?, val reason: Throwable?) : AbstractResult() {
    override fun toString(): String = "Failure(errorDrawable=$errorDrawable, reason=$reason)"
}
