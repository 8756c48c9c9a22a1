/*
 * Draws a random prize for the spinner and turns the wheel to it. The prize table comes from the
 * remote string spinner_prize_config, or from the built-in JSON when that string is empty. Each
 * prize's probability is a percentage weight; the weights are summed into running totals, and a
 * uniform draw in [0, 100) picks the first prize whose total exceeds it. The chosen prize, or
 * null, is stored on the activity, and a non-null prize is mapped to a wheel slot through
 * PrizeSlot.slots.
 */
package unnamed

import android.text.TextUtils
import android.util.Log

import com.zenvovia.happy.look.reward.PrizeConfig
import com.zenvovia.happy.look.reward.PrizeConfiguration
import com.zenvovia.happy.look.reward.activity.RewardActivity
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.random.Random

/** The spin's prize draw (RewardLoader runs it as its async block). */
class PrizeSpinCoroutine(private val activity: RewardActivity, completion: Continuation<Any>?) : suspend (CoroutineScope) -> Any {
    /**
     * The suspend block returns the Unit result of prizeSpinCoroutine as Any.
     */
    override suspend fun invoke(scope: CoroutineScope): Any = prizeSpinCoroutine(activity)
}

suspend fun prizeSpinCoroutine(
    activity: RewardActivity
) {
    val configJson = RemoteConfigManager2.getStringValue("spinner_prize_config")

    val json = if (TextUtils.isEmpty(configJson)) {
        """
                {"prizes":[{"name":"coins_299","type":"coin","value":299,"probability":9.9},{"name":"coins_999","type":"coin","value":999,"probability":50.0},{"name":"coins_2999","type":"coin","value":2999,"probability":10.0},{"name":"coins_5000","type":"coin","value":5000,"probability":0.1},{"name":"free_3_min","type":"free_time","value":3,"probability":27.0},{"name":"free_10_min","type":"free_time","value":10,"probability":2.0},{"name":"free_60_min","type":"free_time","value":60,"probability":1.0},{"name":"free_500_min","type":"free_time","value":500,"probability":0.0}]}
            """.trimIndent()
    } else {
        configJson
    }

    // Malformed JSON makes Gson throw, and a null parse result throws at the !!.
    val configuration = Gson().fromJson(json, PrizeConfiguration::class.java)!!

    // With the default table the totals are 9.9, 59.9, 69.9, 70.0, 97.0, 99.0, 100.0 and 100.0, so
    // a draw of 60.0 selects coins_2999. If the weights sum below 100, draws above the last total
    // match nothing and give a null prize. Any exception also gives null, which skips the
    // rotation.
    val selectedPrize: PrizeConfig? = try {
        // 计算累计概率
        val cumulativeProbabilities = configuration.prizes
            .runningFold(0.0) { acc, config ->
                acc + config.probability
            }
            .drop(1)

        // 生成 0-100 的随机数
        val from = 0.0
        val until = 100.0
        val size = until - from
        // The halving branch only runs for an infinite range; with bounds 0 and 100 the plain
        // scaling branch is taken.
        var random = if (size.isInfinite() && from.isFinite() && until.isFinite()) {
            val half = Random.Default.nextDouble() * (until / 2 - from / 2)
            from + half + half
        } else {
            from + Random.Default.nextDouble() * size
        }
        // nextDouble is below 1, so this clamp only catches rounding that reaches 100.
        if (random >= until) {
            random = Math.nextAfter(until, Double.NEGATIVE_INFINITY)
        }

        // 使用 indexOfFirst 找到第一个累积概率大于随机数的索引
        cumulativeProbabilities.indexOfFirst { random < it }
            .takeIf { it != -1 }
            ?.let { configuration.prizes[it] }
    } catch (e: Exception) {
        null
    }
    Log.d("PrizeConfig", "Randomly Selected Prize: $selectedPrize")

    activity.prizeConfig = selectedPrize

    activity.prizeConfig?.let {
        val prizeCogName = it.name
        // If the prize name matches no slot, the wheel stops at position 2.
        var position = 2
        for (prizeSlot in PrizeSlot.slots) {
            if (TextUtils.equals(prizeCogName, prizeSlot.name)) {
                position = prizeSlot.position
                break
            }
        }
        activity.mBinding.rotateLayout.startRotate(position)
        Log.d(activity.logTag, "prize: ${activity.prizeConfig} position: $position")

        activity.mBinding.rotateLayout.stopRotate(position)
    }

}
