/*
 * Abstract TransitionSource base that declares no members of its own.
 */
package unnamed;

public abstract class BaseTypedHolder implements TransitionSource {
}
