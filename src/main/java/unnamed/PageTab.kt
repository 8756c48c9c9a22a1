package unnamed

import androidx.fragment.app.Fragment

/** One page of MainActivity's pager: its title, its route key and the fragment it shows. */
data class PageTab(
    val tabName: String,
    val defaultRoute: String,
    val destination: Class<out Fragment>
)
