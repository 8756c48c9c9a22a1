package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager

import unnamed.PrefsUtils

/**
 * When the reader asks for a rating: once the user has rated, never again; otherwise at most once a
 * day, counted from the last time the dialog showed.
 */
class RatingusManager private constructor() {

    fun isNeedShowInRead(): Boolean =
        !PrefsUtils.getBoolean(KEY_RATED, false) &&
            System.currentTimeMillis() - PrefsUtils.getLong(0L, KEY_SHOWN) >= DAY

    /** At app start the same rule as in the reader. */
    fun isNeedShowInOpenApp(): Boolean = isNeedShowInRead()

    fun setShowDlg() = PrefsUtils.saveLong(KEY_SHOWN, System.currentTimeMillis())

    fun setRatinged() = PrefsUtils.getPreferences().edit().putBoolean(KEY_RATED, true).apply()

    companion object {
        private const val KEY_RATED = "ratingus_rated"
        private const val KEY_SHOWN = "ratingus_shown_ts"
        private const val DAY = 86_400_000L
        private val shared by lazy { RatingusManager() }

        @JvmStatic
        fun get(): RatingusManager = shared
    }
}
