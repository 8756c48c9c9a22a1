/*
 * Adds no members of its own; it only gives ArrayIterators an abstract subtype.
 */
package unnamed;

public abstract class BaseComponent extends ArrayIterators {
}
