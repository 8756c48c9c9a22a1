/*
 * Declares a class whose only constructor takes a DefaultConstructorMarker.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticCtorHolder(constructor: DefaultConstructorMarker)
