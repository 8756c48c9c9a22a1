/*
 * Drives the reward activities under Robolectric as a user would, and checks coins, awards and
 * records. Before each test the shared main view model is built and the award table is emptied.
 * Afterwards stop stops any server that was started, clears backend_url and adLoaded, and empties
 * the awards again. waitFor steps the main looper until its check returns non-null, and recordRows
 * lays out the record list so its rows can be read as "title amount" text.
 */
package com.zenvovia.happy.look.reward

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.server.BackendServer
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.database.AwardBean
import com.zenvovia.happy.look.reward.activity.RewardActivity
import com.zenvovia.happy.look.reward.activity.RewardRecordActivity
import com.zenvovia.happy.look.reward.activity.RewardRuleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppContextHolder
import unnamed.AppFlags
import unnamed.AppUtils4
import unnamed.PrefetchCoroutine
import unnamed.ResultUtils
import unnamed.RewardActivityManager
import unnamed.RewardRecordAdapter
import unnamed.RewardSpinDialog
import unnamed.getMainViewModel
import java.net.ServerSocket
import java.time.Duration

/** The reward screen as a user tries it: a paid spin, a rewarded ad for coins, the records and the rules. */
@RunWith(RobolectricTestRunner::class)
class RewardCentreTest {
    /**
     * Only the server-time test sets this; stop stops the server when one is present.
     */
    private var server: BackendServer? = null

    @Before
    fun mainScreenFirst() {
        // The app's main screen builds the shared MainViewModel on the main thread before any reward.
        AppContextHolder.getMainViewModel()
        clearAwards()
    }

    /** The database outlives a test in this process: each test starts, and leaves, no awards. */
    private fun clearAwards() =
        AppDatabase.getInstance(AppContextHolder.getContext()).openHelper.writableDatabase.execSQL("DELETE FROM award")

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("backend_url")
        AppFlags.adLoaded = false
        clearAwards()
    }

    private fun <T> waitFor(what: () -> T?): T {
        // Gives up after ten seconds of wall time and throws IllegalStateException. Each pass
        // gives the main looper 100 ms of looper time and then sleeps 20 ms so work on other
        // threads can land.
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The wait ends on the first non-null result, so a check returns null to keep waiting.
            what()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    private fun award(): List<Pair<String, Int>> = runBlocking {
        // Reads getAwards(0) as name and coin pairs, which lets tests compare the stored awards
        // directly.
        AppDatabase.getInstance(AppContextHolder.getContext()).historyRepository().getAwards(0).map { it.awardName to it.coin }
    }

    /** The rows the records screen shows: title and amount. */
    private fun recordRows(records: RewardRecordActivity): List<String> {
        val list: RecyclerView = records.mBinding.recordList
        // Waits until the adapter has items. Without the measure and layout that follow, the
        // RecyclerView would have no child views to read.
        waitFor { if (list.adapter!!.itemCount > 0) true else null }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            "${it.findViewById<TextView>(R.id.title_view)!!.text} ${it.findViewById<TextView>(R.id.amount_view)!!.text}"
        }
    }

    private fun openRecords(activity: RewardActivity): RewardRecordActivity {
        activity.mBinding.rewardRecordTv.performClick()
        // The click only starts an intent. Robolectric records it, and the records activity is
        // then built from that intent by hand.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RewardRecordActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(RewardRecordActivity::class.java, intent).setup().get()
    }

    @Test
    fun aSpinCostsItsCoinsPaysThePrizeItShowsAndTheRecordsListBoth() {
        // With 5000 coins, 3000 remain after the 2000-coin spin, plus the prize when the prize is
        // coins.
        AppUtils4.getPreferences().edit().putInt("reward_coin", 5000).apply()
        val activity = Robolectric.buildActivity(RewardActivity::class.java).setup().get()
        assertEquals("Coins: 5000", activity.mBinding.coinRemainTv.text.toString())

        activity.mBinding.rotateLayout.goButton.performClick()

        // The result dialog appearing marks the end of the spin; the prize is read from the
        // activity only after that.
        val dialog = waitFor { ShadowDialog.getLatestDialog() as RewardSpinDialog? }
        val prize = activity.prizeConfig!!
        // For example, a 500-coin prize expects 3500, while any other prize type leaves 3000.
        val coins = if (prize.type == "coin") 3000 + prize.value else 3000
        waitFor { if (activity.mBinding.coinRemainTv.text.toString() == "Coins: $coins") true else null }
        assertEquals(coins, RewardActivityManager.getCoin())
        if (prize.type == "coin") {
            assertEquals("+${prize.value} coins", dialog.mBinding.titleText.text.toString())
        } else {
            assertTrue(dialog.mBinding.bodyText.text.toString().startsWith("You won ${prize.value} minutes"))
        }
        assertFalse(activity.mBinding.rotateLayout.isPlaying())

        val prizeRow = if (prize.type == "coin") "Coins earned +${prize.value} coins" else "No-ads coupon +${prize.value} min"
        // Compared as a set, so the order of the spin-cost row and the prize row is not part of
        // the check.
        assertEquals(setOf("Lucky spin -2000 coins", prizeRow), recordRows(openRecords(activity)).toSet())
    }

    @Test
    fun aSpinBelowItsCostIsRefusedAndTheWheelStaysFree() {
        // 1999 is one coin below the 2000 spin cost, so the spin must be refused.
        AppUtils4.getPreferences().edit().putInt("reward_coin", 1999).apply()
        val activity = Robolectric.buildActivity(RewardActivity::class.java).setup().get()

        activity.mBinding.rotateLayout.goButton.performClick()
        // Three seconds of looper time lets any toast or wheel start run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals("Not enough coins: a spin costs 2000 coins", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.mBinding.rotateLayout.isPlaying())
        assertEquals(1999, RewardActivityManager.getCoin())
        // An empty award list shows the refused spin recorded nothing.
        assertEquals(emptyList<Pair<String, Int>>(), award())
    }

    @Test
    fun aWatchedAdPaysItsCoinsAfterItsRewardThenWaitsThirtySeconds() {
        // The splash has found the ad layer ready, so the screen preloads its rewarded ad at once.
        AppFlags.adLoaded = true
        // With adLoaded set, the screen preloads its rewarded ad as it is set up, and idle lets
        // that preload run.
        val activity = Robolectric.buildActivity(RewardActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.mBinding.prizeLeftBg.performClick()

        // The stored count and the shown label are awaited separately, since either may land
        // later. The ad raises the count from 0 to 1000.
        waitFor { if (RewardActivityManager.getCoin() == 1000) true else null }
        waitFor { if (activity.mBinding.coinRemainTv.text.toString() == "Coins: 1000") true else null }
        assertEquals("Reward claimed", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("watch_ad_prize" to 1000), award())
        // The wait runs on the button; a second tap inside it shows no ad.
        assertTrue(activity.mBinding.prizeLeftMiddleTv.text.toString().endsWith("s"))
        activity.mBinding.prizeLeftBg.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1000, RewardActivityManager.getCoin())
        // 31 seconds of looper time passes the thirty-second wait, after which the button shows
        // its label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals("Watch an ad", activity.mBinding.prizeLeftMiddleTv.text.toString())
    }

    @Test
    fun redeemingACouponStartsTheFreeTimeAndMarksItRedeemed() {
        // An unredeemed ten-minute coupon (states false) is saved on the IO dispatcher before the
        // records screen loads it.
        runBlocking(Dispatchers.IO) {
            AppDatabase.getInstance(AppContextHolder.getContext()).historyRepository()
                .saveHistory(AwardBean(0, "free_10_min", System.currentTimeMillis(), 10, 0, false))
        }
        val records = Robolectric.buildActivity(RewardRecordActivity::class.java).setup().get()
        assertEquals(listOf("No-ads coupon +10 min"), recordRows(records))

        records.mBinding.recordList.getChildAt(0).findViewById<TextView>(R.id.bg_view)!!.performClick()

        // Redeeming flips states in the activity's list. The test then checks that free time began
        // and that the stored row is marked as well.
        waitFor { if (records.awards?.single()?.states == true) true else null }
        assertTrue(RewardActivityManager().isFreeTime())
        assertTrue(runBlocking { AppDatabase.getInstance(records).historyRepository().getAwards(0) }.single().states)
    }

    @Test
    fun aRowReusedForARedeemedCouponAddsNoFreeTime() {
        runBlocking(Dispatchers.IO) {
            AppDatabase.getInstance(AppContextHolder.getContext()).historyRepository()
                .saveHistory(AwardBean(0, "free_10_min", System.currentTimeMillis(), 10, 0, true))
        }
        val records = Robolectric.buildActivity(RewardRecordActivity::class.java).setup().get()
        recordRows(records)
        val list = records.mBinding.recordList
        val adapter = list.adapter as RewardRecordAdapter
        // A row that last showed an unredeemed coupon is bound again to the redeemed one.
        val row = adapter.onCreateViewHolder(list, 0)
        // The stored coupon is already redeemed. The same holder is bound first to an unredeemed
        // copy and then to the real row, so anything left from the first bind would show up as
        // added free time.
        val redeemed = adapter.items[0]
        adapter.items[0] = redeemed.copy(states = false)
        adapter.onBindViewHolder(row, 0)
        adapter.items[0] = redeemed
        adapter.onBindViewHolder(row, 0)
        val prefs = records.getSharedPreferences(records.packageName, android.content.Context.MODE_PRIVATE)
        // The stored reward_free_time value before the click; finding it unchanged afterwards
        // means no free time was added.
        val freeUntil = prefs.getLong("reward_free_time", 0L)

        row.itemView.findViewById<TextView>(R.id.bg_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(freeUntil, prefs.getLong("reward_free_time", 0L))
    }

    @Test
    fun aPullUpOnTheRecordsListsTheNextPage() {
        runBlocking(Dispatchers.IO) {
            val repository = AppDatabase.getInstance(AppContextHolder.getContext()).historyRepository()
            // Saves 25 coupons whose times are 1 ms apart. The list first shows 20, and the
            // pull-up must bring in the remaining 5.
            repeat(25) { repository.saveHistory(AwardBean(0, "free_10_min", System.currentTimeMillis() - it, 10, 0, false)) }
        }
        val records = Robolectric.buildActivity(RewardRecordActivity::class.java).setup().get()
        val list = records.mBinding.recordList
        waitFor { if (list.adapter?.itemCount == 20) true else null }

        // Starts the refresh layout's load-more as a pull-up gesture would.
        records.mBinding.refreshLayout.autoLoadMore()

        waitFor { if (list.adapter!!.itemCount == 25) true else null }
    }

    @Test
    fun theRulesOpenFromTheRewardScreenAndTheirAddressWritesAMail() {
        val activity = Robolectric.buildActivity(RewardActivity::class.java).setup().get()
        activity.mBinding.rewardRuleTv.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val rules = Robolectric.buildActivity(RewardRuleActivity::class.java, intent).setup().get()

        val text = rules.mBinding.kefuTv.text as Spanned
        // The rules text must hold exactly one clickable span. Clicking it starts a chooser that
        // wraps the mail intent.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(rules.mBinding.kefuTv)

        val chooser = shadowOf(rules).nextStartedActivity
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, so the action and the
        // address are checked on that inner intent.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("service@reader.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun theServerTimeClearsAClockFoundOffWhenTheClocksAgree() = runBlocking {
        // A free port is found by opening and closing a socket on port 0. The server is started on
        // that port, and backend_url points the app at it.
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer(port, 3600).also { it.start() }
        System.setProperty("backend_url", "http://127.0.0.1:$port/")
        // Marks the clock as off beforehand, so the assertion can show that the server time
        // cleared the flag.
        ResultUtils.timeModified = true

        // Called directly as a suspend call inside runBlocking, so the assertion runs only after
        // it returns.
        PrefetchCoroutine(2, null).invoke(this)

        assertFalse(ResultUtils.timeModified)
    }
}
