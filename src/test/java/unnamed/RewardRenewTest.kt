package unnamed

import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Renewing spends coins for ad-free minutes: the cost leaves the balance and is recorded, and free time starts. */
@RunWith(RobolectricTestRunner::class)
class RewardRenewTest {
    @Test
    fun renewingBuysAdFreeMinutesWithCoins() = runBlocking {
        val manager = RewardActivityManager()
        AppUtils4.getPreferences().edit().putInt("reward_coin", 12000).apply()
        assertFalse(manager.isFreeTime())

        // Defaults: 5000 coins buy 10 minutes, so 12000 buy 20 for 10000.
        assertEquals(20, manager.renewDuration(false))

        assertEquals(2000, RewardActivityManager.getCoin())
        assertTrue(manager.isFreeTime())
        val rows = AppDatabase.getInstance(AppContextHolder.getContext()).openHelper.readableDatabase
            .query("SELECT coin, type, awardName FROM award").use { c ->
                generateSequence { if (c.moveToNext()) Triple(c.getInt(0), c.getInt(1), c.getString(2)) else null }.toList()
            }
        assertEquals(listOf(Triple(10000, -1, "renew_duration")), rows)
    }
}
