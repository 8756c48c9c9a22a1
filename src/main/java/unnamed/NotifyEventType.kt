package unnamed

/** The push event that EventReporter.reportPush reports: a notification shown or clicked. */
@Suppress("EnumEntryName")
enum class NotifyEventType { show, click }
