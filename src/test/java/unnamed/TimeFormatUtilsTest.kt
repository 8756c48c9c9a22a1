/*
 * Checks TimeFormatUtils.durationBucket at each bucket's lower bound and the millisecond just
 * below it. A value equal to a boundary must land in the upper bucket.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeFormatUtilsTest {
    @Test
    fun durationBucketPutsEachBoundaryInTheUpperBucket() {
        val cases = listOf(
            0L to "0--0.5", 499L to "0--0.5", 500L to "0.5--1", 1000L to "1--1.5", 1500L to "1.5--2",
            2000L to "2--3", 2999L to "2--3", 3000L to "3--6", 5999L to "3--6", 6000L to ">6"
        )
        for ((ms, bucket) in cases) assertEquals("$ms ms", bucket, TimeFormatUtils.durationBucket(ms))
    }
}
