/*
 * An AppUtils subclass that keeps the CompositeHolder passed in as relativeTo.
 */
package unnamed

class RelativeAnchor(
    val relativeTo: CompositeHolder
) : AppUtils()
