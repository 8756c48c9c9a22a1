/*
 * Declares a class whose only constructor accepts a nullable DefaultConstructorMarker and keeps
 * nothing from it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarker(marker: DefaultConstructorMarker?)
