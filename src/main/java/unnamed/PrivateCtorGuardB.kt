/*
 * Declares only a private constructor, so no code outside the class can instantiate it.
 */
package unnamed

class PrivateCtorGuardB {

    private constructor()
}
