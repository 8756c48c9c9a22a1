/*
 * Empty class whose constructor takes a marker it does not keep.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticCtorMarker(marker: DefaultConstructorMarker?) {
}
