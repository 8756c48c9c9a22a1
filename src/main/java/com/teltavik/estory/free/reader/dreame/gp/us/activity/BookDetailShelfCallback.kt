package com.teltavik.estory.free.reader.dreame.gp.us.activity

import unnamed.Logger3
import unnamed.SaveCallback

/** The book detail's "add to library": on the shelf, the button says so; a failure is told. */
class BookDetailShelfCallback(val activity: ESBookDetailActivity) : SaveCallback {
    override fun onSaved() {
        activity.showOnShelf(true)
        Logger3.show("Added to library")
    }

    override fun onFailed() {
        Logger3.show("Bad network, please try again")
    }
}
