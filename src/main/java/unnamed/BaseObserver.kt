package unnamed

import io.reactivex.observers.DisposableObserver

/** An answer stream's observer that can be disposed (the reader search's suggestions). */
abstract class BaseObserver : DisposableObserver<Any>()
