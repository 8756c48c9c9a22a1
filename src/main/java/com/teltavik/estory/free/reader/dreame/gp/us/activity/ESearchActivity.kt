/*
 * Runs a book search screen. initView hides the keyboard, puts a history/recommend fragment in
 * place, sets up a suggestion list and a result list, and asks the server for recommended
 * searches. Text given to startLenovoSearch goes into a PublishSubject, which waits for 600 ms of
 * quiet, filters and switchMaps to a suggestion request, then delivers the result on the main
 * thread to SearchSuggestObserver. A chosen query goes through refreshSearchResult, which saves it
 * to local history, puts it in the edit box, requests results and uploads a search record. Every
 * request reaches Retrofit through one lazily created shared RetrofitManager instance.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.activity

import android.util.SparseIntArray
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Space

import androidx.recyclerview.widget.LinearLayoutManager

import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import com.teltavik.estory.free.reader.dreame.gp.us.data.db.helper.SearchHistoryHelper
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseBindingActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.SearchHistoryBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.SearchLenovoResultEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.subjects.PublishSubject

import unnamed.ActivitySearchBinding
import unnamed.MultiTypeFactory
import unnamed.AppContextHolder
import unnamed.RetrofitManager
import unnamed.BookSearchAdapter
import unnamed.CallbackAdapter
import unnamed.SuggestClickListener
import unnamed.PageClickHandler
import unnamed.PageListenerBase
import unnamed.RxTransformer
import unnamed.SearchEditorActionListener
import unnamed.SearchHistoryAdapter
import unnamed.SearchObserver
import unnamed.SearchResultObserver
import unnamed.SearchSuggestAdapter
import unnamed.SearchSuggestObserver
import unnamed.SearchTextWatcher

import java.util.Random
import java.util.concurrent.TimeUnit

class ESearchActivity : BaseBindingActivity<ActivitySearchBinding>() {

    companion object

    /**
     * Used as the fragment placed in fragment_container_layout; showRecommendFragment sets a new
     * instance each time it runs.
     */
    var recommendFragment: SearchHistoryAdapter? = null
    var disposable: Disposable? = null
    var bookAdapter: BookSearchAdapter? = null
    /**
     * This list instance is passed to BookSearchAdapter in initView, so the activity and the
     * adapter share one list.
     */
    val mBookBeanList: MutableList<Any> = ArrayList()
    var suggestAdapter: SearchSuggestAdapter? = null
    /**
     * This list instance is passed to SearchSuggestAdapter, so the adapter shows whatever this
     * list holds.
     */
    val mSuggestList: MutableList<String> = ArrayList()

    /**
     * Kept in a field so that refreshSearchResult can remove and re-add this same watcher around
     * setText.
     */
    val textWatcher = SearchTextWatcher(this, 0)
    /**
     * Stays null until initDebounceRxjava runs, so the safe call in startLenovoSearch drops any
     * text sent before then.
     */
    private var searchSubject: PublishSubject<String>? = null
    private var lenovoObserver: SearchSuggestObserver? = null
    /**
     * Holds the suggestion observer, so onDestroy can clear it and stop suggestion results that
     * arrive after the screen is gone.
     */
    private var lenovoDisposables: CompositeDisposable? = null

    override fun initView(binding: ActivitySearchBinding) {
        MultiTypeFactory.logEvent("Search_Show")
        hideKeyboard()
        showRecommendFragment()
        mBinding.apply {
            val suggestLayoutManager = LinearLayoutManager(this@ESearchActivity)
            suggestRv.layoutManager = suggestLayoutManager
            suggestAdapter = SearchSuggestAdapter(R.layout.item_search_suggest_layout, mSuggestList)
            suggestRv.adapter = suggestAdapter
            suggestAdapter?.onItemClickListener = SuggestClickListener(this@ESearchActivity)

            val bookLayoutManager = LinearLayoutManager(this@ESearchActivity)
            dataRv.layoutManager = bookLayoutManager
            val searchAdapter = BookSearchAdapter(0, mBookBeanList)
            // layoutIds maps a view type to a layout: type 0 is a book row and type 1 is a
            // divider.
            if (searchAdapter.layoutIds == null) {
                searchAdapter.layoutIds = SparseIntArray()
            }
            searchAdapter.layoutIds?.put(0, R.layout.item_book_layout)
            if (searchAdapter.layoutIds == null) {
                searchAdapter.layoutIds = SparseIntArray()
            }
            searchAdapter.layoutIds?.put(1, R.layout.item_dividing_layout)
            bookAdapter = searchAdapter
            dataRv.adapter = searchAdapter

            bookAdapter?.onItemClickListener = CallbackAdapter(this@ESearchActivity, 15)
            /**
             * 列表底部添加100dp的留白
             */
            val space = Space(this@ESearchActivity)
            // Converts 100dp to pixels, rounding to the nearest pixel. For example, at density
            // 2.75, 100 × 2.75 + 0.5 = 275.5, which becomes 275.
            space.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                (100.0f * AppContextHolder.getContext().resources.displayMetrics.density + 0.5f).toInt()
            )
            bookAdapter?.addFooterView(space)

            val editorActionListener = SearchEditorActionListener(this, this@ESearchActivity)
            this.etSearch.setOnEditorActionListener(editorActionListener)
            this.etSearch.addTextChangedListener(textWatcher)
            /**
             * 搜索推荐接口
             */
            if (RetrofitManager.instance == null) {
                synchronized(RetrofitManager::class.java) {
                    if (RetrofitManager.instance == null) {
                        RetrofitManager.instance = RetrofitManager()
                    }
                }
            }
            val holder = RetrofitManager.instance!!
            val searchRecommend = holder.apiRetrofit.create(BookService::class.java).getSearchRecommend()
            searchRecommend.compose(RxTransformer.instance())
                .subscribe(SearchObserver(this@ESearchActivity, 0))
        }

        val searchBinding = mBinding
        searchBinding.fLayout.setOnClickListener(PageClickHandler(this, 9))
        searchBinding.clearView.setOnClickListener(PageClickHandler(searchBinding, 10))
        // Creates searchSubject; until this call, startLenovoSearch has no effect.
        initDebounceRxjava()
        onShowDataView()
    }

    fun clearFocus() {
        mBinding.etSearch.clearFocus()
    }

    fun randomSetHotWords(list: List<String>?) {
        // A null or empty list leaves the current hint unchanged.
        if (list.isNullOrEmpty()) {
            return
        }
        val binding = mBinding
        val random = Random()
        // A single hint is used as it is; with more, any of them may be picked at random.
        if (list.size > 1) {
            val index = random.nextInt(list.size)
            binding.etSearch.hint = list[index]
            return
        }
        binding.etSearch.hint = list[0]
    }

    fun startLenovoSearch(text: String) {
        searchSubject?.onNext(text)
    }

    /**
     * Suggestion pipeline. Typing "h", "ha" and "har" within 600 ms sends only "har" on. switchMap
     * drops a pending request when newer text arrives, so a slow old reply cannot replace a newer
     * one. The observer is both subscribed and added to lenovoDisposables, so onDestroy can cancel
     * it.
     */
    fun initDebounceRxjava(): ActivitySearchBinding {
        val binding = mBinding
        searchSubject = PublishSubject.create()
        lenovoObserver = SearchSuggestObserver(
            binding,
            this
        )
        searchSubject!!.debounce(600, TimeUnit.MILLISECONDS)
            .filter(CallbackAdapter(PageListenerBase(8), 13))
            .switchMap(CallbackAdapter(PageListenerBase(this), 14))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(lenovoObserver as DisposableObserver<SearchLenovoResultEntity>)
        val disposables = CompositeDisposable()
        lenovoDisposables = disposables
        disposables.add(lenovoObserver as DisposableObserver<SearchLenovoResultEntity>)
        return binding
    }

    /**
     * Moves focus from the edit box to fLayout before closing the soft keyboard. Any exception
     * from the input manager is only printed.
     */
    fun hideKeyboard() {
        mBinding.apply {
            etSearch.clearFocus()
            fLayout.requestFocus()
            try {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * replace leaves a single fragment tagged RECOMMEND in the container. commitAllowingStateLoss
     * still commits after the state has been saved, but that change can be lost on restore.
     */
    fun showRecommendFragment() {
        recommendFragment = SearchHistoryAdapter()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .replace(R.id.fragment_container_layout, recommendFragment!!, "RECOMMEND")
            .show(recommendFragment!!)
            .commitAllowingStateLoss()
    }

    /**
     * 刷新搜索结果
     */
    fun refreshSearchResult(query: String) {
        mBinding.apply {
            MultiTypeFactory.getInstance()
            // The query is saved to history, with the current time, before the request is made, so
            // it is recorded even if the search fails.
            SearchHistoryHelper.getsInstance()
                .saveHistory(SearchHistoryBean(query, System.currentTimeMillis()))
            // The watcher is removed while the query is written, so textWatcher does not treat the
            // programmatic setText as typing.
            this.etSearch.removeTextChangedListener(textWatcher)
            this.etSearch.setText(query)
            this.etSearch.addTextChangedListener(textWatcher)
            // The adapter gets the keyword before the results arrive.
            bookAdapter?.keyword = query

            /**
             * 1.请求搜索结果
             */
            if (RetrofitManager.instance == null) {
                synchronized(RetrofitManager::class.java) {
                    if (RetrofitManager.instance == null) {
                        RetrofitManager.instance = RetrofitManager()
                    }
                }
            }
            val holder = RetrofitManager.instance!!
            val searchBooks = holder.apiRetrofit.create(BookService::class.java).searchBooks(query)
            searchBooks.compose(RxTransformer.instance())
                .subscribe(
                    SearchResultObserver(this@ESearchActivity, query, 0)
                )
            // The record upload is sent alongside the search request; neither waits for the other.
            uploadSearchRecord(query)
            hideKeyboard()
        }
    }


    /**
     * Sends the term wrapped in SearchParams. The reply goes to the same SearchObserver type used
     * by the recommend request in initView, built with 1 instead of 0.
     */
    fun uploadSearchRecord(book: String) {
        if (RetrofitManager.instance == null) {
            synchronized(RetrofitManager::class.java) {
                if (RetrofitManager.instance == null) {
                    RetrofitManager.instance = RetrofitManager()
                }
            }
        }
        val holder = RetrofitManager.instance!!
        val searchRecord = holder.apiRetrofit.create(BookService::class.java)
            .searchRecord(BookService.SearchParams(book))
        searchRecord.compose(RxTransformer.instance())
            .subscribe(SearchObserver(this, 1))
    }


    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        // clear disposes the suggestion observer but leaves the container usable.
        lenovoDisposables?.clear()
    }

    override fun setTransparentStatusEnable(): Boolean = true
}
