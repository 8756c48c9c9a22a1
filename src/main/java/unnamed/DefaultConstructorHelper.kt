/*
 * Declares an empty internal class with no members or behavior.
 */
package unnamed

internal class DefaultConstructorHelper
