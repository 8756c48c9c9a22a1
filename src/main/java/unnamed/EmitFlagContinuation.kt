/*
 * Emits the given flag into NotificationRetention's flagFlow from a suspending caller.
 */
package unnamed

suspend fun emitFlag(flag: Boolean) {
    NotificationRetention.flagFlow.emit(flag)
}
