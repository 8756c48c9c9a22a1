/*
 * Shows one author's page. initView reads the author name from the launching intent, then sends
 * two requests through a shared Retrofit BookService: one for the author's info and one, via
 * loadAuthorBooks, for their books. Each result goes to an AuthorDataObserver built with this
 * activity. onShowDataView then swaps the loading view for the book list. openAuthorCenter is the
 * entry point that packs the extras initView reads.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.activity.author

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseBindingActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.AuthorBookEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.AuthorInfoEntity
import unnamed.AuthorBookAdapter
import unnamed.AuthorCenterBinding
import unnamed.AuthorDataObserver
import unnamed.AppContext
import io.reactivex.Observable
import unnamed.ClickDispatcher
import unnamed.RetrofitManager
import unnamed.RxTransformer
import unnamed.StatusBarHeight

class SAuthorCenterActivity : BaseBindingActivity<AuthorCenterBinding>() {
    /**
     * Stays null until initView builds it, which happens after both requests have been subscribed.
     */
    var bookAdapter: AuthorBookAdapter? = null
    var authorName: String? = null
    var mLikeNum = 0
    /**
     * Returning false opts out of the base class's transparent status bar; the title bar is fitted
     * by ImmersionBar in initView instead.
     */
    override fun setTransparentStatusEnable(): Boolean {
        return false
    }

    public override fun initView(binding: AuthorCenterBinding) {
        // ImmersionBar is applied only when the holder has a value; otherwise the title bar keeps
        // its default placement.
        if (AppContext.holder.value != null) {
            ImmersionBar.with(this).titleBar(binding.titleBar).init()
        }
        adjustViewForSystemBars(binding.rootLayout, false)
        // Null when the extra is missing; the null is passed as-is to both requests.
        authorName = intent.getStringExtra("author")
        // create the shared RetrofitManager only once
        if (RetrofitManager.instance == null) {
            // The second check inside the lock stops two threads that both saw null from each
            // building a manager.
            synchronized(RetrofitManager::class.java) {
                if (RetrofitManager.instance == null) {
                    RetrofitManager.instance = RetrofitManager()
                }
            }
        }
        val author: Observable<AuthorInfoEntity> = RetrofitManager.instance!!.apiRetrofit.create(BookService::class.java)
            .getAuthor(authorName)
        // The info and the book requests use the same observer class, told apart only by the
        // number passed: 1 here, 0 in loadAuthorBooks.
        author.compose(RxTransformer.instance()).subscribe(AuthorDataObserver(this, 1))
        loadAuthorBooks(authorName)
        bookAdapter = AuthorBookAdapter(R.layout.item_author_book_layout, null)
        bookAdapter!!.activity = this
        binding.recyclerView.setAdapter(bookAdapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.back.setOnClickListener(ClickDispatcher(this, 29))
        // Pushes the back button down by the status bar height so it sits below the bar rather
        // than under it.
        val params = binding.back.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = StatusBarHeight(this).height
        binding.back.layoutParams = params
    }

    /**
     * Public and self-contained, so the book list can be requested again without repeating the
     * author info request.
     */
    fun loadAuthorBooks(author: String?) {
        // create the shared RetrofitManager only once
        if (RetrofitManager.instance == null) {
            synchronized(RetrofitManager::class.java) {
                if (RetrofitManager.instance == null) {
                    RetrofitManager.instance = RetrofitManager()
                }
            }
        }
        val authorBook: Observable<AuthorBookEntity> = RetrofitManager.instance!!.apiRetrofit.create(BookService::class.java)
            .getAuthorBook(author)
        authorBook.compose(RxTransformer.instance()).subscribe(AuthorDataObserver(this, 0))
    }

    /** The author's name and books are in: the page shows them in place of its spinner. */
    override fun onShowDataView() {
        mBinding.loadingView.visibility = View.GONE
        mBinding.recyclerView.visibility = View.VISIBLE
    }

    companion object {
        /** Opens the author's page; the book it came from and the source name go with it. */
        @JvmStatic
        fun openAuthorCenter(context: Context?, bookName: String?, author: String?, from: String?) {
            // With no context nothing is started.
            context ?: return
            val intent = Intent(context, SAuthorCenterActivity::class.java)
            intent.putExtra("author", author)
            // initView reads only the "author" extra; "book_name" and "from" travel with the
            // intent for other readers.
            intent.putExtra("book_name", bookName)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }
}
