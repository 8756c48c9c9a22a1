/*
 * Static initializer runs four ThunkFactory thunks through AppUtils.callOrThrow in the order 4, 1,
 * 2, 3; results 1 and 2 are kept as SCHEDULER and EXECUTOR, and the results of 4 and 3 are
 * discarded.
 */
package unnamed;

public abstract class Providers {
    public static final LazyProvider SCHEDULER;
    public static final LazyProvider EXECUTOR;
    public static final Dispatcher COLOR_SPACE_MODE;

    static {
        AppUtils.callOrThrow(new ThunkFactory(4));
        SCHEDULER = AppUtils.callOrThrow(new ThunkFactory(1));
        EXECUTOR = AppUtils.callOrThrow(new ThunkFactory(2));
        COLOR_SPACE_MODE = Dispatcher.DEFAULT;
        AppUtils.callOrThrow(new ThunkFactory(3));
    }
}
