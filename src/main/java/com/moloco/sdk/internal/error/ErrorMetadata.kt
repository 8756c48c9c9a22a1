/*
 * Carries the mtid attached to an error report; it may be null.
 */
package com.moloco.sdk.internal.error

internal data class ErrorMetadata(
    val mtid: String?
)
