/*
 * Wraps a response: code defaults to -1, plus message and typed data.
 */
package com.zenvovia.happy.look.net

data class HttpResponse<T>(
    var code: Int = -1,
    var msg: String? = "",
    var data: T? = null
):BaseIgnore
