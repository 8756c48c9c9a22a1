/*
 * Holds no state; its only constructor takes a nullable DefaultConstructorMarker.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class MarkerCompanion(marker: DefaultConstructorMarker?)
