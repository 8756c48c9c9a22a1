/*
 * The three channels a notification can go through: push, email or SMS.
 */
package unnamed;

public enum NotificationType {
    PUSH,
    EMAIL,
    SMS
}
