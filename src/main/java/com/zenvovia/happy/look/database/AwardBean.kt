package com.zenvovia.happy.look.database

/**
 * A row of the award table: one coin gain (type 1), other prize (0) or coin spend (-1). id 0 lets
 * the table give the next id.
 */
data class AwardBean(
    val id: Int,
    val awardName: String,
    val getMs: Long,
    val coin: Int,
    val type: Int,
    val states: Boolean
)
