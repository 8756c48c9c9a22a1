/*
 * Gives each thread its own java.util.Random, created on that thread's first getRandom call.
 */
package unnamed

import java.util.Random

public class ThreadLocalRandomHolder(): WrappedRandom(0) {

    @JvmField
    val randomHolder = RandomThreadLocal(0)

    override fun getRandom(): Random {
        return randomHolder.get()
    }

    class RandomThreadLocal() : ThreadLocal<Random>() {
        constructor(flag: Int) : this()

        public override fun initialValue(): Random = Random()
    }
}
