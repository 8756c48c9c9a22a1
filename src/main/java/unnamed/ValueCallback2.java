/*
 * Callback with two hooks: onDelay takes a long, onResult an Object.
 */
package unnamed;

public interface ValueCallback2 {

	void onDelay(long value);

	void onResult(Object user);
}
