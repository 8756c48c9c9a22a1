package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager

import android.app.Activity
import unnamed.AppUtils4
import unnamed.ServiceLocator

/**
 * The reader's login: the visitor login the app already holds is the reader's too; its session
 * token is kept as the book session (BOOK_SESSION_TOKEN), which the shelf waits for.
 */
class LoginManager private constructor() {
    /** Set when the session should be taken up again once the app comes back (SMainActivity.onRestart). */
    private var needReLogin = false

    val isNeedReLoginWhenRestart: Boolean
        get() = needReLogin

    fun tryToLogin(activity: Activity) {
        val token = ServiceLocator.currentUser()?.sessionToken
        if (!token.isNullOrEmpty()) {
            AppUtils4.saveString("BOOK_SESSION_TOKEN", token)
        } else {
            needReLogin = true
        }
    }

    fun setNeedReLoginWhenRestart(need: Boolean) {
        needReLogin = need
    }

    companion object {
        private val shared by lazy { LoginManager() }

        @JvmStatic
        fun getInstance(): LoginManager = shared
    }
}
