/*
 * Acts as a coroutine exception handler registered under whatever key the constructor receives,
 * and writes each exception it is handed to the debug log.
 */
package com.unity3d.ads.core.domain

import com.unity3d.services.core.log.DeviceLog

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs any exception thrown by the expired-opportunity clean-up job.
 */
internal class ExpiredOpportunityExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the exception message is logged, so a null message prints as null and the stack
        // trace is dropped.
        DeviceLog.debug("CleanUpExpiredOpportunity: " + exception.message)
    }
}
