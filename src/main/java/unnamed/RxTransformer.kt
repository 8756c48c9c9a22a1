package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The book API's calls run on the io scheduler and answer on the main thread; one shared instance. */
class RxTransformer<T> private constructor() : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    companion object {
        private val INSTANCE = RxTransformer<Any?>()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> instance(): RxTransformer<T> = INSTANCE as RxTransformer<T>
    }
}
