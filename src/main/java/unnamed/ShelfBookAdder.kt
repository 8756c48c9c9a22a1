/*
 * Sends an add-to-shelf request for a stored shelf book. The result goes to BookShelfSaveCallback,
 * which also receives the target TaskRunner, the bean, the source label and the caller's
 * SaveCallback.
 */
package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookShelfDbBean

class ShelfBookAdder(val target: TaskRunner) {
    fun addToShelf(bean: BookShelfDbBean, fromSource: String, cb: SaveCallback) {
        // lazily create the shared RetrofitManager
        if (RetrofitManager.instance == null) {
            synchronized(RetrofitManager::class.java) {
                if (RetrofitManager.instance == null) {
                    RetrofitManager.instance = RetrofitManager()
                }
            }
        }
        val manager = RetrofitManager.instance!!
        val call = manager.apiRetrofit.create(BookService::class.java)
            .addBookShelf(BookService.AddBookParams(bean.get_id(), 0))
        call.compose(RxTransformer.instance())
            .subscribe(BookShelfSaveCallback(target, bean, fromSource, cb))
    }
}
