/*
 * OkHttp logging hook that, for either kind, writes the fixed tag RxHttpManager through AppLogger;
 * the message argument itself is never logged.
 */
package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogger implements HttpLoggingInterceptor.Logger {

    public final int kind;
    public final RetrofitManager manager;

    public HttpLogger(RetrofitManager rtms, int i) {
        this.kind = i;
        this.manager = rtms;
    }

    @Override
    public final void log(String message) {
        switch (this.kind) {
            case 0:
                // getClass only dereferences manager, so a null manager throws
                // NullPointerException here.
                this.manager.getClass();
                AppLogger.log("RxHttpManager");
                return;
            default:
                this.manager.getClass();
                AppLogger.log("RxHttpManager");
                return;
        }
    }
}
