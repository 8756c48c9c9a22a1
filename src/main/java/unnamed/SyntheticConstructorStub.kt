/*
 * Declares a class whose only constructor is private, so no other code can create an instance.
 */
package unnamed

class SyntheticConstructorStub private constructor()
