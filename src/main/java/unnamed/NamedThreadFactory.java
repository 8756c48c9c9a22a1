/*
 * Creates threads through one of two helper functions, passing the stored name prefix and daemon
 * flag to it.
 */
package unnamed;

import com.applovin.shadow.okhttp3.internal.Util;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal._UtilJvmKt;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final int mode;
    public final String namePrefix;

    public NamedThreadFactory(int mode2, String prefix, boolean isDaemon) {
        this.mode = mode2;
        this.namePrefix = prefix;
        this.daemon = isDaemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Mode 0 delegates to Util.b and every other mode to _UtilJvmKt.a; both get the prefix,
        // the daemon flag and the runnable in that order.
        switch (this.mode) {
            case 0:
                Thread thread = Util.b(this.namePrefix, this.daemon, runnable);
                return thread;
            default:
                Thread thread2 = _UtilJvmKt.a(this.namePrefix, this.daemon, runnable);
                return thread2;
        }
    }
}
