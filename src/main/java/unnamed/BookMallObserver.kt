/*
 * Handles the result of a book-mall page request for BookMallFragment and writes it into the
 * fragment's adapter and dataList. Both paths first stop the refresh and load-more spinners. An
 * error then hides the loading view and shows the empty view. The fragment's page decides whether
 * old items are cleared first. On page 1 of the "Discover" tab, a second request for tag cards
 * follows, and RecommendListAppender handles it.
 */
package unnamed

import android.view.View

import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import io.reactivex.disposables.Disposable
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity

class BookMallObserver(private val fragment: BookMallFragment) : EntityAdapterBase(fragment, false, 0) {

    override fun onError(code: Int, msg: String) {

        fragment.refreshHolder?.refreshLayout?.finishRefresh()
        fragment.refreshHolder?.refreshLayout?.finishLoadMore()
        fragment.loadingView?.visibility = View.GONE
        fragment.emptyView?.visibility = View.VISIBLE
    }

    override fun onSuccess(list: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val bookMallEntities = list as List<BookMallEntity?>

        fragment.refreshHolder?.refreshLayout?.finishRefresh()
        fragment.refreshHolder?.refreshLayout?.finishLoadMore()
        fragment.onDataLoaded()
        // An empty result turns off load-more and returns before anything is cleared, so on page 1
        // the previous items stay on screen.
        if (bookMallEntities.isEmpty()) {
            fragment.refreshHolder?.refreshLayout?.setEnableLoadMore(false)
            return
        }
        if (fragment.page == 1) {
            fragment.adapter!!.setItems(null)
            fragment.dataList!!.clear()
        }
        // Only entities of type 52, 53, 54, 55 or 58 get their detail list shuffled; every other
        // type keeps the server order.
        for (entity in bookMallEntities) {
            if (entity != null) {
                when (entity.type) {
                    52 -> entity.detail.shuffle()
                    53 -> entity.detail.shuffle()
                    54 -> entity.detail.shuffle()
                    55 -> entity.detail.shuffle()
                    58 -> entity.detail.shuffle()
                }
            }
        }
        // On page 1, a first entity of type 50 is retyped to 61 before the adapter sees it; a null
        // first entity counts as 0 and is left alone.
        if (fragment.page == 1) {
            val be = bookMallEntities[0]
            if ((be?.type ?: 0) == 50) {
                be!!.type = 61
            }
        }
        fragment.adapter!!.addItems(bookMallEntities)
        fragment.dataList!!.addAll(bookMallEntities)
        fragment.refreshHolder?.refreshLayout?.setEnableLoadMore(true)
        if (fragment.page == 1 && "Discover" == fragment.tab) {
            // Discover tab: load the tag cards on the first page
            if (RetrofitManager.instance == null) {
                // Double-checked creation, so the singleton is built at most once even if several
                // callbacks race here.
                synchronized(RetrofitManager::class.java) {
                    if (RetrofitManager.instance == null) {
                        RetrofitManager.instance = RetrofitManager()
                    }
                }
            }
            val tagCards = RetrofitManager.instance!!.apiRetrofit.create(BookService::class.java).getTagCards(1, 18)
            tagCards.compose(RxTransformer.instance()).subscribe(RecommendListAppender(fragment))
        }
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        // The subscription is stored on the fragment so the fragment can dispose of it later.
        fragment.disposable = d
    }
}
