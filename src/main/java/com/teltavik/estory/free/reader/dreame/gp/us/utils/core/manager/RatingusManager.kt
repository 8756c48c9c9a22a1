package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager

import unnamed.AppUtils4

/**
 * When the reader asks for a rating: once the user has rated, never again; otherwise at most once a
 * day, counted from the last time the dialog showed.
 */
class RatingusManager private constructor() {

    fun isNeedShowInRead(): Boolean =
        !AppUtils4.getBoolean2(KEY_RATED, false) &&
            System.currentTimeMillis() - AppUtils4.getLong2(0L, KEY_SHOWN)!! >= DAY

    /** At app start the same rule as in the reader. */
    fun isNeedShowInOpenApp(): Boolean = isNeedShowInRead()

    fun setShowDlg() = AppUtils4.saveLong(KEY_SHOWN, System.currentTimeMillis())

    fun setRatinged() = AppUtils4.saveBoolean(KEY_RATED, true)

    companion object {
        private const val KEY_RATED = "ratingus_rated"
        private const val KEY_SHOWN = "ratingus_shown_ts"
        private const val DAY = 86_400_000L
        private val shared by lazy { RatingusManager() }

        @JvmStatic
        fun get(): RatingusManager = shared
    }
}
