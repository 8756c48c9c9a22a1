package unnamed

import com.facebook.appevents.codeless.CodelessManager

/**
 * The library part that stood merged in PlacementTask as its mode 1: Facebook's codeless session
 * check for an app id, called by a renamed private member of CodelessManager.
 */
class CodelessSessionTask(val nEvent: String) : Runnable {
    override fun run() {
        CodelessManager.a(nEvent)
    }
}
