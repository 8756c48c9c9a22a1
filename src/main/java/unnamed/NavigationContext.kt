package unnamed

import android.content.Context

/** A book-mall page that opens links from its items: the context to start them from. */
interface NavigationContext {
    val context: Context
}
