/*
 * Shows one tab of book-mall cards and asks the book service for them one page at a time.
 * onCreateView builds the binding, the adapter and the refresh/load-more listener, then starts the
 * first request. loadPage sends the country code, the card group, the page and fixed arguments.
 * Its result goes to BookMallObserver, which can call onDataLoaded to hide the loading and empty
 * views. The page field decides which page the next loadPage asks for.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.CountryCodeUtils
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity
import io.reactivex.disposables.Disposable

/**
 * One of the reader's home tabs: the cards of its card group (the "type" argument) from
 * v1/card_list, a page at a time; BookMallObserver fills it and PageStateListener pages it.
 */
class BookMallFragment : Fragment() {
    var refreshHolder: BookMallBinding? = null
    val loadingView: View? get() = refreshHolder?.loadingView
    val emptyView: View? get() = refreshHolder?.emptyView
    /**
     * Paging starts at 1; loadPage reads this field for every request.
     */
    var page = 1
    var tab: String? = null
    var adapter: BookMallCardAdapter? = null
    var dataList: MutableList<BookMallEntity?>? = ArrayList()
    var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BookMallBinding.inflate(inflater, container, false)
        refreshHolder = binding
        tab = arguments?.getString("tab")
        adapter = BookMallCardAdapter(tab)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(PageStateListener(this))
        // The spinner stays up until onDataLoaded hides it.
        loadingView?.visibility = View.VISIBLE
        loadPage()
        return binding.root
    }

    fun loadPage() {
        // The shared RetrofitManager is created on first use and stored back into instance.
        val manager = RetrofitManager.instance ?: RetrofitManager().also { RetrofitManager.instance = it }
        manager.apiRetrofit.create(BookService::class.java)
            .getTabCards(CountryCodeUtils.getCountryCode(), arguments?.getInt("type") ?: 50, 1, page, 1)
            .compose(RxTransformer.instance())
            .subscribe(BookMallObserver(this))
    }

    fun onDataLoaded() {
        loadingView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
    }

    override fun onDestroyView() {
        disposable?.dispose()
        // With the binding dropped, loadingView and emptyView return null, so a later onDataLoaded
        // does nothing.
        refreshHolder = null
        super.onDestroyView()
    }
}
