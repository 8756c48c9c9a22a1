/*
 * A class whose private constructor allows no outside instances.
 */
package unnamed

internal class ConstructorGuard private constructor()
