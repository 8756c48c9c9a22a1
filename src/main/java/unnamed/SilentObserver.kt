package unnamed

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Takes an answer nobody waits for (the reader's progress upload): results and errors are dropped. */
class SilentObserver(val kind: Int) : Observer<Any?> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: Any) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
