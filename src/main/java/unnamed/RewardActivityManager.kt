/*
 * Manages reward coins and ad-free time, kept in the app's SharedPreferences, daily counters and a
 * history database. renewDuration turns the stored coin balance into ad-free minutes under a daily
 * cap, spends the coins through grantPrize, then extends the free end time through addFreeMinutes;
 * autoRenew runs it when enabled. isFreeTime compares the stored end time to the clock. isFreeTime
 * and refreshTodayCoin give up when ResultUtils.timeModified is set.
 */
package unnamed

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils

import androidx.lifecycle.Lifecycle

import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.reward.AdFreeConfig
import com.zenvovia.happy.look.reward.PrizeConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class RewardActivityManager() {
    var renewTask: CountDownTimer? = null
    val tag = "RewardActivityManager"
    /**
     * Main-thread scope with its own Job, used for the addFreeMinutes follow-up and renewal
     * results.
     */
    val scope = CoroutineScope(Dispatchers.Main + Job())
    private val worker = unnamed.PolymorphicHolder(1)
    val starMobiTask = StarMobiTaskHolder()

    /**
     * Registers two lifecycle observers, one with this manager and code 3, one with worker and
     * code 1.
     */
    constructor(lifecycle: Lifecycle) : this() {
        lifecycle.addObserver(unnamed.MultiLifecycleObserver(this, 3))
        lifecycle.addObserver(unnamed.MultiLifecycleObserver(worker, 1))
    }

    companion object {

        val coinState: MutableStateFlow<Long> = MutableStateFlow(0L)

        /**
         * Reads the balance under reward_coin from the preferences file named after the package; 0
         * when nothing is stored.
         */
        fun getCoin(): Int {
            return AppContextHolder.getContext().getSharedPreferences(
                AppContextHolder.getContext().packageName, Context.MODE_PRIVATE
            ).getInt("reward_coin", 0)

        }
    }

    suspend fun grantPrize(context: Context, config: PrizeConfig, source: String, num: Int) {
        // The rows are written on IO, and then today's coin count is refreshed so it includes the
        // new rows. num is the coins spent (none when 0 or less), as claimReward takes it.
        withContext(Dispatchers.IO) {
            claimReward(config, source, num, context)
            refreshTodayCoin()

        }
    }


    suspend fun refreshTodayCoin() {
        // With the device clock found off (ServerTimeFetcher), the database is skipped and the
        // current count is left as is.
        if (ResultUtils.timeModified) {
            Logger.log(tag, "refreshTodayCoinNum modifiedTime")
            return
        }
        val dao = AppDatabase.getInstance(AppContextHolder.getContext()).historyRepository()
        // A null total from the DAO counts as 0.
        val num = dao.getTodayCoin() ?: 0

        AppContextHolder.rewardState().coinCount = num

    }

    /**
     * Free time holds while the stored end time is now or later: end 10:05 at 10:00 gives freeTime
     * -300000 ms, so true. With no end time stored it is 0 and the result is false.
     */
    fun isFreeTime(): Boolean {
        val modifiedTime = ResultUtils.timeModified
        if (modifiedTime) {
            Logger.log(tag, "isFreeTime modifiedTime")
            return false
        }
        val preference =
            AppContextHolder.getContext().getSharedPreferences(
                AppContextHolder.getContext().packageName, Context.MODE_PRIVATE
            )

        val freeEndTime = preference.getLong("reward_free_time",0L)
        val freeTime = System.currentTimeMillis() - freeEndTime;

        val isFreeTime = freeTime <= 0

        Logger.log(
            tag,
            "isFreeTime: $isFreeTime  freeTime : ${freeTime / 1000} freeEndTime:$freeEndTime"
        )
        return isFreeTime
    }

    fun addFreeMinutes(timeMinutes: Int) {
        val endTime = FreeTimeRef()
        endTime.time = AppContextHolder.getContext().getSharedPreferences(
            AppContextHolder.getContext().packageName, Context.MODE_PRIVATE
        ).getLong("reward_free_time", 0L);

        // A running period is extended from its end, an expired one from now: adding 10 minutes at
        // 10:00 gives 10:15 when the end is 10:05, and 10:10 when it was 9:50.
        if (!isFreeTime()) {
            endTime.time = System.currentTimeMillis()

        }

        // The 1000L factor makes the millisecond total a Long.
        val time = timeMinutes * 60 * 1000L + endTime.time;

        AppContextHolder.getContext().getSharedPreferences(
            AppContextHolder.getContext().packageName, Context.MODE_PRIVATE
        ).edit().putLong("reward_free_time",time).apply()

        scope.launch {
            if (ResultUtils.timeModified) {
                Logger.log(tag, "addFreeMinutes modifiedTime")
            } else {
                endTime.time = timeMinutes * 60 * 1000L + endTime.time
            }
        }
    }


    /**
     * Returns minutes granted, 0 when the coins buy no whole block, or -1 when today's cap is
     * already used.
     */
    suspend fun renewDuration(isPlay:Boolean):Int{
        val totalCoin = getCoin();

        // A blank remote value falls back to built-in JSON; a parse failure gives null, and the
        // elvis defaults below then supply the same numbers.
        val configBean = try {
            val configString =  RemoteConfigManager2.getStringValue("ad_free_config")
            val config = if(TextUtils.isEmpty(configString)){
                "{\"task_ex_value\":5000,\"task_ex_unit\":10,\"drama_play_ex_value\":2500,\"drama_play_ex_unit\":5,\"ex_max_time\":60}"
            }else{
                configString
            }

            AppUtils.fromJsonClass(AdFreeConfig::class.java,config)
        }catch (e: Exception){
            null
        }

        var task_ex_value =  configBean?.task_ex_value ?: 5000
        var task_ex_unit = configBean?.task_ex_unit ?: 10

        val ex_max_time = configBean?.ex_max_time ?: 60;

        if(isPlay) {
            task_ex_value = configBean?.drama_play_ex_value ?: 2500
            task_ex_unit = configBean?.drama_play_ex_unit ?: 5;
        }else{
            // 检测是否需要归零
            val todayRenewDuration =  AppUtils5.getDailyInt("today_renew_duration")
            // Non-play renewals first store today's today_renew_duration count times task_ex_unit
            // as the used minutes, replacing the old value, then reset the count.
            if(todayRenewDuration > 0){
                AppUtils5.putDailyInt(todayRenewDuration * task_ex_unit,"today_renew_duration_time")
                // 清零
                AppUtils5.putDailyInt(0,"today_renew_duration")
            }
        }

        // Coins buy whole blocks: 12000 coins at 5000 per 10 minutes gives 2 blocks, so 20
        // minutes; under 5000 coins gives 0.
        val canUsedTime = (totalCoin/task_ex_value) * task_ex_unit
        if(canUsedTime <= 0){
            return 0
        }
        val hasUsedExTime = AppUtils5.getDailyInt("today_renew_duration_time")
        if(hasUsedExTime >= ex_max_time){
            return -1
        }
        // Capped by what remains today: with 60 allowed and 50 used, 20 affordable minutes shrink
        // to 10.
        val remainderTime = ex_max_time - hasUsedExTime
        val finallyNum = if(canUsedTime < remainderTime) canUsedTime else remainderTime
        // Price per minute times minutes: 5000 / 10 = 500, so 10 minutes cost 5000; the integer
        // division drops any remainder of the per-minute price.
        val nextCostNum = task_ex_value / task_ex_unit * finallyNum

        // Coins are spent before free time is extended and today's used minutes are recorded.
        grantPrize(AppContextHolder.getContext(), PrizeConfig("renew_duration","coin", 0),"renew_duration",nextCostNum)
        addFreeMinutes(finallyNum)

        AppUtils5.putDailyInt(hasUsedExTime + finallyNum,"today_renew_duration_time")

        return finallyNum;
    }

    /**
     * Does nothing for the renew_duration source or when auto_renew_enable is off (default false);
     * otherwise renews at the non-play rate and, when minutes were granted, runs RenewResultAction
     * with them on the main scope.
     */
    suspend fun autoRenew(prop: String){
        if(TextUtils.equals(prop,"renew_duration")){
            return
        }
        val autoRenewEnable = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE).getBoolean("auto_renew_enable",false)
        if(!autoRenewEnable){
            return
        }
        val result = renewDuration(false);
        if(result > 0){
            scope.launch(block = RenewResultAction(result))
        }
    }
}
