package com.teltavik.estory.free.reader.dreame.gp.us.activity.author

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
import unnamed.AppHelper
import unnamed.ClickDispatcher
import unnamed.Observable
import unnamed.RetrofitManager
import unnamed.RxTransformers
import unnamed.StatusBarHeight

class SAuthorCenterActivity : BaseBindingActivity<AuthorCenterBinding>() {
    var bookAdapter: AuthorBookAdapter? = null
    var authorName: String? = null
    override fun setTransparentStatusEnable(): Boolean {
        return false
    }

    public override fun initView(binding: AuthorCenterBinding) {
        if (AppContext.holder.value != null) {
            ImmersionBar.with(this).l(binding.titleBar).d()
        }
        adjustViewForSystemBars(binding.rootLayout, false)
        authorName = intent.getStringExtra("author")
        // create the shared RetrofitManager only once
        if (RetrofitManager.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized(RetrofitManager::class.java) {
                if (RetrofitManager.instance == null) {
                    RetrofitManager.instance = RetrofitManager()
                }
            }
        }
        // authorName comes straight from the "author" extra and is passed on as is, so it is null
        // when the intent lacks that extra.
        val author: Observable<AuthorInfoEntity> = RetrofitManager.instance!!.apiRetrofit.create(BookService::class.java)
            .getAuthor(authorName)
        val helper = AppHelper.getInstance()
        // Author info and the book list are fetched as two separate requests with the same
        // observer class, told apart only by the second argument (1 here, 0 in loadAuthorBooks).
        RxTransformers.applySchedulers(helper, helper, author).subscribe(AuthorDataObserver(this, 1))
        loadAuthorBooks(authorName)
        // The adapter starts with no data and is filled when the book list arrives.
        bookAdapter = AuthorBookAdapter(R.layout.item_author_book_layout, null)
        bookAdapter!!.activity = this
        binding.recyclerView.setAdapter(bookAdapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.back.setOnClickListener(ClickDispatcher(this, 29))
        // The back button is pushed down by the status bar height so it sits below the bar instead
        // of under it.
        val params = binding.back.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = StatusBarHeight(this).height
        binding.back.layoutParams = params
    }

    /**
     * Can be called again for another author; each call builds a fresh service from the shared
     * RetrofitManager.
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
        val helper = AppHelper.getInstance()
        RxTransformers.applySchedulers(helper, helper, authorBook).subscribe(AuthorDataObserver(this, 0))
    }

    companion object
}
