/*
 * A callback that cancels the held job, whatever cause it receives.
 */
package com.unity3d.ads.core.domain

import kotlinx.coroutines.Job

internal class JobCanceller(private val job: Job) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
