/*
 * Runs a fresh Callable call on every subscription, and the kind fixed at construction decides how
 * the result is used. Kind 0 subscribes the observer to the ObservableSource the Callable returns.
 * Any other kind sends the returned Throwable to the observer as an error.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableSourceObservable extends Observable {
    public final int kind;

    public final Callable callable;

    public CallableSourceObservable(Callable callable, int i) {
        super();
        this.kind = i;
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(Observer3 observer3) {

        switch (this.kind){
            case 0: {
                ObservableSource observableSource;
                try {
                    Object supplied = this.callable.call();
                    AppUtils2.checkNotNull(supplied, "null ObservableSource supplied");
                    observableSource = (ObservableSource) supplied;
                } catch (Throwable th2) {
                    AppUtils2.rethrowFatal(th2);
                    EmptyDisposable.error(th2, observer3);
                    return;
                }
                // This call sits outside the try, so a failure thrown by the supplied source's
                // subscribe is not turned into an error signal here.
                observableSource.subscribe(observer3);
                return;

            }
            default: {
                Throwable th;
                try {
                    Object supplied = this.callable.call();
                    AppUtils2.checkNotNull(supplied, "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
                    th = (Throwable) supplied;
                } catch (Throwable th3) {
                    // When the Callable itself throws, its own exception becomes the error that is
                    // delivered.
                    th = th3;
                    AppUtils2.rethrowFatal(th);
                }
                // A null result fails checkNotNull and lands in the catch, so it also ends up here
                // as an error.
                EmptyDisposable.error(th, observer3);
                return;

            }

        }

    }
}
