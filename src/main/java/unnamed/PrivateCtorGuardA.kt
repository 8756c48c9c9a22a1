/*
 * Has only a private constructor and no members, so nothing outside can create one.
 */
package unnamed

public class PrivateCtorGuardA private constructor() {

}
