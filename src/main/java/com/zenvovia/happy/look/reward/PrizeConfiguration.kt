package com.zenvovia.happy.look.reward

import com.zenvovia.happy.look.net.BaseIgnore

// The model keep annotation (androidx's @Keep) under the name the code gives it.
import androidx.annotation.Keep as DataModel

/**
 * Gson can still leave prizes null when the key is absent.
 */
@DataModel
data class PrizeConfiguration(
    val prizes: List<PrizeConfig>,
) : BaseIgnore
