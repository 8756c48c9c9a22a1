package unnamed

import android.graphics.drawable.Drawable
import com.facebook.shimmer.Shimmer

/**
 * Every field is mutable with a zero, false or null default, so callers set values after
 * construction.
 */
data class VeilParams(
    var baseColor: Int = 0,
    var highlightColor: Int = 0,
    var drawable: Drawable? = null,

    var radius: Float = 0f,
    var baseAlpha: Float = 0f,
    var highlightAlpha: Float = 0f,
    var dropOff: Float = 0f,


    // Enables the shimmer effect
    var shimmerEnable: Boolean = false,

    // Used for Customize Shimmer Effect
    var shimmer: Shimmer? = null,

    // Shimmer children defaultVisibility
    var defaultChildVisible: Boolean = false,

)
