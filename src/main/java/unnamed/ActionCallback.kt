package unnamed

/** The answer to the reader's notification permission request by kind: 19 granted, 20 refused. */
class ActionCallback(val kind: Int) : Runnable {
    override fun run() {
        MultiTypeFactory.logEvent(if (kind == 19) "notification_permission_granted" else "notification_permission_denied")
    }
}
