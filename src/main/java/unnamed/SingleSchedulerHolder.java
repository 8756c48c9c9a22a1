/*
 * Holds the shared single scheduler, read once at class load. A null value raises
 * NullPointerException, and that or any other throwable is rethrown through
 * ExceptionHelper.wrapException.
 */
package unnamed;

public abstract class SingleSchedulerHolder {
    public static final Scheduler SINGLE_SCHEDULER;

    static {
        Scheduler scheduler;
        try {
            scheduler = SingleSchedulerCallable.SCHEDULER;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            throw ExceptionHelper.wrapException(th);
        }
        SINGLE_SCHEDULER = scheduler;
    }
}
