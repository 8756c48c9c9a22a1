/*
 * Wraps one i4 task as a Runnable whose mode chooses which of eleven static i4 methods receives
 * the task when it runs. Modes 0 through 9 each map to a fixed method, and any other value falls
 * through to r.
 */
package unnamed;

public final class AppLovinTaskRunnable implements Runnable {
    public final int mode;
    public final com.applovin.impl.i4 task;

    @Override
    public final void run() {
        // The mode is fixed at construction, so one instance always calls the same method. For
        // example, mode 3 always runs i4.l(task), and mode 42 runs i4.r(task).
        switch (mode) {
            case 0:
                com.applovin.impl.i4.j(task);
                return;
            case 1:
                com.applovin.impl.i4.m(task);
                return;
            case 2:
                com.applovin.impl.i4.s(task);
                return;
            case 3:
                com.applovin.impl.i4.l(task);
                return;
            case 4:
                com.applovin.impl.i4.i(task);
                return;
            case 5:
                com.applovin.impl.i4.p(task);
                return;
            case 6:
                com.applovin.impl.i4.t(task);
                return;
            case 7:
                com.applovin.impl.i4.n(task);
                return;
            case 8:
                com.applovin.impl.i4.o(task);
                return;
            case 9:
                com.applovin.impl.i4.k(task);
                return;
            default:
                com.applovin.impl.i4.r(task);
                return;
        }
    }

    public AppLovinTaskRunnable(com.applovin.impl.i4 i4Var, int i) {
        this.mode = i;
        this.task = i4Var;
    }
}
