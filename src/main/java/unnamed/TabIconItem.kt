package unnamed

import androidx.annotation.DrawableRes

/** One entry of MainActivity's bottom bar: its title and its icons for the two states. */
data class TabIconItem(
    val title: String,
    @DrawableRes val defaultRes: Int,
    @DrawableRes val selectedRes: Int
)
