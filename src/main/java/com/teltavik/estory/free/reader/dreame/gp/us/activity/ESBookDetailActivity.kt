/*
 * Loads one book's detail over the network and shows it. gotoActivity packs the book id, name and
 * source into the intent. onCreate reads them, shows the passed name at once and starts
 * loadDetail. DetailObserver receives the response, closes the spinner and, if the screen is still
 * alive, calls showDetail. showDetail fills the header, wires the buttons, sets the shelf state
 * and puts the detail fragment in place. The request's Disposable is kept on the activity so
 * onDestroy can drop it.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseAppCompatActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper.CollBookHelper
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookDetailEntity
import io.reactivex.disposables.Disposable
import unnamed.BookDetailClickListener
import unnamed.BookDetailFragment
import unnamed.EntityAdapterBase
import unnamed.Logger3
import unnamed.RetrofitManager
import unnamed.RxTransformer

/**
 * A book's detail page: its cover, name, author and score over the detail (BookDetailFragment),
 * with the author's page, "add to library" and "read" buttons (BookDetailClickListener's kinds).
 */
class ESBookDetailActivity : BaseAppCompatActivity() {
    /**
     * Read from the intent in onCreate; each is null when its extra is absent.
     */
    var bookId: String? = null
    var bookName: String? = null
    var from: String? = null
    /**
     * Set by DetailObserver.onSubscribe and disposed in onDestroy, so a late response is not
     * delivered to a destroyed screen.
     */
    var disposable: Disposable? = null
    var resultList: List<*>? = null
    /**
     * Null until the response arrives, then the detail last shown.
     */
    var bookDetail: BookDetailEntity? = null
    lateinit var addShelfTv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_detail)
        bookId = intent.getStringExtra(EXTRA_BOOK_ID)
        bookName = intent.getStringExtra(EXTRA_BOOK_NAME)
        from = intent.getStringExtra(EXTRA_FROM)
        addShelfTv = findViewById<TextView>(R.id.add_shelf_tv)!!
        // The passed name fills the title while the request runs; showDetail overwrites it with
        // the server's name.
        findViewById<TextView>(R.id.book_name_tv)!!.text = bookName
        findViewById<View>(R.id.back)!!.setOnClickListener { finish() }
        loadDetail()
    }

    fun loadDetail() {
        onRestRequestStart("")
        // Uses the shared RetrofitManager, creating and storing one when none exists yet.
        val manager = RetrofitManager.instance ?: RetrofitManager().also { RetrofitManager.instance = it }
        manager.apiRetrofit.create(BookService::class.java).bookInfo(bookId)
            .compose(RxTransformer.instance())
            .subscribe(DetailObserver(this))
    }

    /** Shows the book and hands it to the detail fragment and the buttons. */
    fun showDetail(detail: BookDetailEntity) {
        bookDetail = detail
        findViewById<TextView>(R.id.book_name_tv)!!.text = detail.name
        findViewById<TextView>(R.id.author_tv)!!.text = detail.author
        findViewById<TextView>(R.id.score_tv)!!.text = detail.score
        Glide.with(this).load(detail.cover).placeholder(R.drawable.ic_book_loading_v)
            .into(findViewById<ImageView>(R.id.book_cover_iv)!!)
        findViewById<View>(R.id.author_tv)!!.setOnClickListener(BookDetailClickListener(this, detail, 0))
        addShelfTv.setOnClickListener(BookDetailClickListener(this, detail, 1))
        findViewById<View>(R.id.read_tv)!!.setOnClickListener(BookDetailClickListener(this, detail, 2))
        // The button reads as on the shelf if the server says so or the book is already in the
        // local collection database.
        showOnShelf(detail.on_shelf || CollBookHelper.getsInstance().findBookById(detail.id) != null)
        val fragment = BookDetailFragment()
        fragment.arguments = Bundle().apply { putParcelable("extra_data", detail) }
        // commitAllowingStateLoss lets the fragment be placed even when the response arrives after
        // the activity saved its state, where commit would throw.
        supportFragmentManager.beginTransaction().replace(R.id.detail_container, fragment).commitAllowingStateLoss()
    }

    fun showOnShelf(onShelf: Boolean) {
        // Disabled once on the shelf, so the book can't be added again from here;
        // BookDetailShelfCallback calls this with true after a save.
        addShelfTv.isEnabled = !onShelf
        addShelfTv.setText(if (onShelf) R.string.reader_in_library else R.string.reader_add_library)
    }

    class DetailObserver(val activity: ESBookDetailActivity) : EntityAdapterBase(activity, true, 0) {
        override fun onSubscribe(d: Disposable) {
            activity.disposable = d
        }

        override fun onSuccess(entity: BaseEntity<*>?) {
            // The spinner closes before the finish check, so it is not left up over a page that is
            // closing.
            activity.onRestRequestComplete()
            if (activity.isUIFinish()) return
            // A null entity leaves the page without detail; otherwise the response is taken as a
            // BookDetailEntity.
            activity.showDetail(entity as BookDetailEntity? ?: return)
        }

        override fun onError(code: Int, msg: String) {
            activity.onRestRequestComplete()
            Logger3.show("Bad network, please try again")
        }
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_BOOK_ID = "extra_book_id"
        const val EXTRA_BOOK_NAME = "extra_book_name"
        const val EXTRA_FROM = "extra_from"

        @JvmStatic
        fun gotoActivity(context: Context?, bookId: String?, bookName: String?, from: String?) {
            context ?: return
            val intent = Intent(context, ESBookDetailActivity::class.java)
            intent.putExtra(EXTRA_BOOK_ID, bookId)
            intent.putExtra(EXTRA_BOOK_NAME, bookName)
            intent.putExtra(EXTRA_FROM, from)
            // Starting an activity from a context that is not an Activity, such as the
            // application, needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
