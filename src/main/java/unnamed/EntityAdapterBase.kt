package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observes a BookService answer: code 0 hands BaseEntity.data to onSuccess (the entity classes
 * carry themselves as data; a list, as the book-mall calls declare, goes to onSuccess(list); other
 * data that is not an entity, such as EmptyListEntity's list, arrives as null), any other code goes to onError with the server's msg, and a failed request to
 * onError(-1, its message). owner, showLoading and kind name the caller's screen and variant.
 */
abstract class EntityAdapterBase(kind: Int) : Observer<BaseEntity<*>> {
    constructor(owner: Any?, showLoading: Boolean, kind: Int) : this(kind)

    open fun onSuccess(entity: BaseEntity<*>?) {
    }

    open fun onError(code: Int, msg: String) {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: BaseEntity<*>) {
        val data = t.data
        if (t.code == 0 && data is List<*>) {
            onSuccess(data)
        } else if (t.code == 0) {
            onSuccess(data as? BaseEntity<*>)
        } else {
            onError(t.code, t.msg ?: "")
        }
    }

    override fun onError(e: Throwable) {
        onError(-1, e.message ?: e.toString())
    }

    override fun onComplete() {
    }

    open fun onSuccess(list: List<*>) {
    }
}
