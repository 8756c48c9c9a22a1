package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/** Retries a failed book request up to 3 times, a second apart, then lets the error through. */
class RetryWithDelay : Function<Observable<Throwable>, ObservableSource<*>> {
    private var retries = 0

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> =
        errors.flatMap { error ->
            if (++retries <= 3) Observable.timer(1, TimeUnit.SECONDS) else Observable.error<Any>(error)
        }
}
