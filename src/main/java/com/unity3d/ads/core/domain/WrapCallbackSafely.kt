/*
 * Runs a caller-supplied callback inside Utilities.wrapCustomerListener, callable from suspend
 * code.
 */
package com.unity3d.ads.core.domain

import com.unity3d.services.core.misc.Utilities

/**
 * Invokes [block] through [Utilities.wrapCustomerListener].
 */
internal suspend fun wrapCallbackSafely(block: () -> Unit) {
    Utilities.wrapCustomerListener {
        block()
    }
}
