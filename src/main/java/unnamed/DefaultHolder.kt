/*
 * Declares an empty class whose only constructor takes a nullable DefaultConstructorMarker.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultHolder(marker: DefaultConstructorMarker?)
