/*
 * Pull handle: cancel() drops the subscription and request(n) asks for n more items.
 */
package unnamed;

public interface Subscription {
	void cancel();

	void request(long n);
}
