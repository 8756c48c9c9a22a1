package unnamed

/**
 * An area of the reward wheel: the prize (PrizeConfig.name) drawn there and its 1-based position,
 * the areas in the order of the built-in spinner_prize_config.
 */
class PrizeSlot(val name: String, val position: Int) {
    companion object {
        val slots = listOf("coins_299", "coins_999", "coins_2999", "coins_5000", "free_3_min", "free_10_min", "free_60_min", "free_500_min")
            .mapIndexed { index, name -> PrizeSlot(name, index + 1) }

        fun nameAt(position: Int): String = slots.firstOrNull { it.position == position }?.name ?: ""
    }
}
