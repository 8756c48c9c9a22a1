/*
 * Interface with one test method that returns true or false for a given object.
 */
package unnamed;

public interface Factory {
    boolean test(Object obj);
}
