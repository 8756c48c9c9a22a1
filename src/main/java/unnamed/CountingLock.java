/*
 * Pairs a ReentrantLock with a plain int counter held as public fields.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class CountingLock {

    public final ReentrantLock lock = new ReentrantLock();
    public int count;

}
