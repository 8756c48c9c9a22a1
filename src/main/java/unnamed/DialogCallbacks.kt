package unnamed

/** What MediaCallback's notification and widget kinds hand their "from" or type to on the main button. */
typealias DialogCallback = (String) -> Unit
typealias StringCallback = (String) -> Unit
typealias NotificationPermissionCallback = (String) -> Unit

/** The keep-remind kind's back press. */
typealias NoArgCallback = () -> Unit
