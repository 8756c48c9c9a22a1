/*
 * Interface joining ResultCallback and CancelCallback into one type, with no members of its own.
 */
package unnamed;

public interface ComboCallback extends ResultCallback, CancelCallback {
}
