package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.AdObjectState

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Suspends until the ad object's TTL elapses, then marks the ad object as
 * expired and destroys its ad player, unless the ad object is currently
 * showing.
 *
 * The expiry transition runs inside [NonCancellable].
 */
internal suspend fun awaitTtlAndExpire(adObject: AdObject) {
    // Uses the TTL if already set; otherwise suspends until a non-null value arrives.
    val ttl = adObject.ttl.value ?: adObject.ttl.filterNotNull().first()
    delay(ttl)
    if (adObject.state.value != AdObjectState.SHOWING) {
        // Keeps the state change and player destroy together even if the caller is cancelled.
        withContext(NonCancellable) {
            adObject.state.value = AdObjectState.EXPIRED
            adObject.adPlayer.destroy()
        }
    }
}
