package unnamed;

/**
 * Names three kinds of app event: a notification click, an app open and an app close.
 */
public enum AppEventType {
    NOTIFICATION_CLICK,
    APP_OPEN,
    APP_CLOSE;
}
