/*
 * An empty class whose constructor accepts and ignores a DefaultConstructorMarker.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticCtorMarker2(marker: DefaultConstructorMarker?) {
}
