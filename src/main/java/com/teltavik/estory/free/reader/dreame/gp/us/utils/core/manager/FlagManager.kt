package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager

import unnamed.AppUtils4

/** The reader's saved flags; least_state is 1 once the home tab panel was opened. */
class FlagManager private constructor() {
    fun setLeast_state(state: Int) {
        AppUtils4.saveInt("least_state", state)
    }

    companion object {
        private val INSTANCE = FlagManager()

        @JvmStatic
        fun get(): FlagManager = INSTANCE
    }
}
