package com.unity3d.ads.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Repeatedly invokes [action] every [repeatMillis] milliseconds after an
 * initial delay of [delayStartMillis].
 */
internal suspend fun CoroutineScope.runTimer(
    delayStartMillis: Long,
    action: () -> Unit,
    repeatMillis: Long
) {
    delay(delayStartMillis)
    // Cancellation ends the loop at this check or during either delay.
    while (isActive) {
        action()
        delay(repeatMillis)
    }
}
