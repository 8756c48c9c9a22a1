/*
 * Abstract base that is both an Observable and an Observer3; it adds no members.
 */
package unnamed;

public abstract class AbstractSubscriberSource extends Observable implements Observer3 {
}
