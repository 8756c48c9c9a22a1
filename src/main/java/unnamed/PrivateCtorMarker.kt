/*
 * Has only a private constructor, so it cannot be created from outside the class.
 */
package unnamed

class PrivateCtorMarker private constructor()
