/*
 * Draws every value from the calling thread's ThreadLocalRandom, so instances keep no generator
 * state of their own.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

public class ThreadLocalRandomSource() : RandomBase(0) {

    /**
     * The int argument is discarded and the no-argument constructor runs.
     */
    constructor(ignored: Int) : this()

    override fun getImpl(): Random = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun nextLongBelow1000(): Long {
        // Returns a value from 0 to 999 inclusive.
        return ThreadLocalRandom.current().nextLong(1000L)
    }
}
