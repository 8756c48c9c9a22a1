package com.zenvovia.happy.look.reward

import com.zenvovia.happy.look.net.BaseIgnore

import unnamed.DataModel

/**
 * Gson can still leave prizes null when the key is absent.
 */
@DataModel
data class PrizeConfiguration(
    val prizes: List<PrizeConfig>,
) : BaseIgnore
