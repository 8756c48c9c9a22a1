package unnamed

/** The reader's notification permission granted (kind 19); a refusal goes to AppHelper(19). */
class ActionCallback(val kind: Int) : Runnable {
    override fun run() {
        MultiTypeFactory.logEvent("notification_permission_granted")
    }
}
