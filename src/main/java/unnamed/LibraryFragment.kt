/*
 * Shows a bookshelf: a RecyclerView of shelf entries under a header of recently read covers, with
 * pull-to-refresh, edit and history buttons. Each visit starts either loadData, which fetches the
 * shelf list and shelf info on io and delivers mapped results on the main thread, or scheduleLoad,
 * a one-second timer whose steps run in mode-numbered callbacks. loadLocalBooks supplies local
 * entries and caches history, which refreshHistoryView turns into the header. Network calls share
 * one lazily built RetrofitManager and retry through RetryWithDelay.
 */
package unnamed

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.gyf.immersionbar.ImmersionBar
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.CountryCodeUtils
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.LibBookBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookHistoryBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookShelfDbBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper.BookHirstoryHelper
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper.CollBookHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

open class LibraryFragment : BaseLoadingFragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var adapter: ShelfAdapter
    /**
     * Filled by loadLocalBooks and read by refreshHistoryView; null until the first local load.
     */
    var historyBooks: List<BookHistoryBean>? = null
    
    lateinit var editButton: ImageView
    lateinit var historyButton: ImageView
    lateinit var topZone: ConstraintLayout
    
    /**
     * loadData disposes it while it is still active, and scheduleLoad gates its timer on it.
     */
    var disposable: Disposable? = null
    /**
     * True only until the first onVisible call, which is the only call that may start loadData
     * directly.
     */
    var firstLoad = true
    
    /**
     * There are five click zones but only four cover images: the fifth zone has no image and is
     * switched only when more than four history books exist.
     */
    val coverZones = arrayOfNulls<CardView>(5)
    val coverImages = arrayOfNulls<ImageView>(4)

    final override fun getLayoutResId(): Int {
        return R.layout.fragment_library_layout
    }

    final override fun initViews(view: View) {
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_book_shelf)!!
        refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refresh)!!
        val nestedScrollView = view.findViewById<NestedScrollView>(R.id.bookShelf_nestedScrollView)
        editButton = view.findViewById<ImageView>(R.id.edit)!!
        historyButton = view.findViewById<ImageView>(R.id.history)!!
        topZone = view.findViewById<ConstraintLayout>(R.id.lib_top_zone)!!
        
        refreshLayout.setOnRefreshListener(LibraryFragmentCallback(this, 2))
        refreshLayout.setEnableLoadMore(false)
        
        getActivity()
        adapter = ShelfAdapter(0, null)
        adapter.initHeaders()
        recyclerView.setLayoutManager(LinearLayoutManager(getContext()))
        recyclerView.setAdapter(adapter)
        adapter.onItemClickListener = LibraryFragmentCallback(this, 3)
        
        
        recyclerView.addOnScrollListener(RecyclerScrollListener())
        historyButton.setOnClickListener(ShelfClickListener(this, 0))
        editButton.setOnClickListener(ShelfClickListener(this, 1))
    }

    final override fun onVisible() {
        MultiTypeFactory.getInstance()
        MultiTypeFactory.logEvent("Shelf_Show")
        
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(topZone)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        
        val params = HashMap<String, String>()
        params["From"] = "BookShelf"
        
        MultiTypeFactory.getInstance()
        // The flag defaults to true, so the first visit flips it to false and later visits leave
        // it alone.
        if (AppUtils4.getBoolean2("first_guide_bookshelf", true)) {
            AppUtils4.saveBoolean("first_guide_bookshelf", false)
        }
        
        // On the first visit with AppLog3 enabled, the polling load starts; every other visit, and
        // a first visit with AppLog3 disabled, goes through scheduleLoad.
        if (firstLoad) {
            if (AppLog3.isEnabled()) {
                loadData(true)
            } else {
                scheduleLoad()
            }
        } else {
            scheduleLoad()
        }
        firstLoad = false
    }

    /**
     * showLoading both shows the loading view and picks the source: true polls, and false fetches
     * the shelf once.
     */
    fun loadData(showLoading: Boolean) {
        if (showLoading) {
            this.showLoading()
        }
        
        // An earlier load that is still active is stopped before the new one starts.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
        
        val dataObservable: Observable<*> = if (showLoading) {
            // The first tick comes after 200 ms, then one every 5000 ms; each tick passes the
            // filter of MultiPurposeCallback mode 28 before callback mode 1 turns it into a
            // request observable.
            Observable.interval(200, 5000, TimeUnit.MILLISECONDS)
                .filter(MultiPurposeCallback(28))
                .subscribeOn(Schedulers.io())
                .flatMap(LibraryFragmentCallback(this, 1) as io.reactivex.functions.Function<Long, Observable<Any>>)
        } else {
            fetchShelfData()
        }
        
        // Whichever source is used, results are mapped on io by callback mode 0 and
        // MultiPurposeCallback mode 29, then handed to RxObserverAdapter on the main thread.
        val resultObservable = dataObservable
            .observeOn(Schedulers.io())
            .map(LibraryFragmentCallback(this, 0))
            .map(MultiPurposeCallback(29))
        val mainScheduler = AndroidSchedulers.mainThread()
        resultObservable
            .observeOn(mainScheduler)
            .subscribe(RxObserverAdapter(this, 1))
    }

    /**
     * zip pairs the n-th shelf list with the n-th shelf info and emits only once both have
     * answered, with ShelfCombiner merging each pair; an error from either stream ends the zipped
     * stream with that error.
     */
    fun fetchShelfData(): Observable<*> {
        AppLog3.info("LibraryFragment")
        val shelfListObservable = retrofitManager().apiRetrofit
            .create(BookService::class.java).getBookShelfList()
            .retryWhen(RetryWithDelay())
            .subscribeOn(Schedulers.io())
        
        return Observable.zip(shelfListObservable, fetchShelfInfo(), ShelfCombiner(this))
    }

    /**
     * Rebuilds the list from the local book table on each call and refreshes historyBooks as a
     * side effect. Every entry is typed 1, and an empty table yields a single type-4 placeholder,
     * so the result is never empty.
     */
    fun loadLocalBooks(): ArrayList<LibBookBean> {
        historyBooks = BookHirstoryHelper.getsInstance().findAllHirstoryBooks10()
        val books = ArrayList<LibBookBean>()
        val localBooks = CollBookHelper.getsInstance().findAllBooks()
        
        for (i in localBooks.indices) {
            val bookBean = LibBookBean()
            bookBean.type = 1
            bookBean.title = localBooks[i].name
            bookBean.bookId = localBooks[i]._id
            bookBean.cover = localBooks[i].cover
            bookBean.author = localBooks[i].author
            bookBean.chaptersCount = localBooks[i].chapter_count
            bookBean.lastReadChapterPos = localBooks[i].chapter_index
            bookBean.isRecommend = localBooks[i].isRecommend
            bookBean.isUpdate = localBooks[i].isUpdate
            bookBean.with_audio = localBooks[i].with_audio
            books.add(bookBean)
            AppLog3.debug("LibraryFragment", "to recycle:" + bookBean.title +
                "---lastTime:" + localBooks[i].sortlocaltime +
                "---lastChapter:" + bookBean.lastReadChapterPos)
        }
        
        if (books.size > 0) {
            return books
        }
        
        // Placeholder entry shown when the shelf is empty
        val emptyBook = LibBookBean()
        emptyBook.type = 4
        books.add(emptyBook)
        return books
    }

    /** The shelf's books are in: the loading and error views go. */
    fun onShelfLoaded() = hideStatus()

    /**
     * Starts the timer only when AppLog3 is disabled or the last subscription has been disposed;
     * when AppLog3 is enabled and no subscription is stored, nothing happens. Any exception during
     * setup is swallowed.
     */
    fun scheduleLoad() {
        try {
            AppLog3.info("LibraryFragment")
            // While enabled, only reload once the previous subscription has been disposed
            if (!AppLog3.isEnabled() || (disposable != null && disposable!!.isDisposed)) {
                // After one second, callback modes 4 and 5 run on io and mode 6 receives the
                // result on the main thread.
                val timerObservable = Observable.timer(1, TimeUnit.SECONDS)
                    .map(LibraryFragmentCallback(this, 4))
                    .map(LibraryFragmentCallback(this, 5))
                    .subscribeOn(Schedulers.io())
                val mainScheduler = AndroidSchedulers.mainThread()
                timerObservable
                    .observeOn(mainScheduler)
                    .subscribe(LibraryFragmentCallback(this, 6))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Replaces the header: old header views are removed, a fresh history header is inflated, and a
     * spacer follows it. Any exception is swallowed, which can leave the header partly built.
     */
    fun refreshHistoryView() {
        try {
            val headerView = adapter.headerLayout
            if (headerView != null) {
                headerView.removeAllViews()
            }
            
            val headerView2 = LayoutInflater.from(getContext()).inflate(R.layout.lib_hirsotry_item_layout, null) as ViewGroup
            val titleTextView = headerView2.findViewById<View>(R.id.history_title)!!
            val historyLayout = headerView2.findViewById<FlexboxLayout>(R.id.history_content_layout)!!
            val libTitleTextView = headerView2.findViewById<View>(R.id.lib_title)!!
            
            // Without history the cover zones are left as inflated and only the two history views
            // and the library title change visibility.
            if (historyBooks != null && historyBooks!!.size > 0) {
                coverZones[0] = headerView2.findViewById(R.id.cover_zone1)
                coverZones[1] = headerView2.findViewById(R.id.cover_zone2)
                coverZones[2] = headerView2.findViewById(R.id.cover_zone3)
                coverZones[3] = headerView2.findViewById(R.id.cover_zone4)
                coverZones[4] = headerView2.findViewById(R.id.cover_zone5)
                coverImages[0] = headerView2.findViewById(R.id.book_cover_iv1)
                coverImages[1] = headerView2.findViewById(R.id.book_cover_iv2)
                coverImages[2] = headerView2.findViewById(R.id.book_cover_iv3)
                coverImages[3] = headerView2.findViewById(R.id.book_cover_iv4)
                
                val bookCount = historyBooks!!.size
                var i = 0
                // Each of the five zones is reset to the same visibility and given an
                // ItemClickHandler carrying its index, 0 to 4.
                while (i < 5) {
                    coverZones[i]!!.setVisibility(8)
                    coverZones[i]!!.setOnClickListener(ItemClickHandler(this, i, 3))
                    i++
                }
                
                // For example, six history books switch the fifth zone and set justify mode 3 on
                // the strip, while three books use mode 0 and leave the fifth zone as reset.
                if (bookCount > 4) {
                    coverZones[4]!!.setVisibility(0)
                    historyLayout.setJustifyContent(3)
                } else {
                    historyLayout.setJustifyContent(0)
                }
                
                i = 0
                // Covers go only into the first min(4, count) zones: with two books, zones 0 and 1
                // get images and zones 2 to 4 keep their reset state.
                val maxBooks = minOf(4, bookCount)
                while (i < maxBooks) {
                    coverZones[i]!!.setVisibility(0)
                    val bookHistory = historyBooks!![i]
                    // Glide shows the same drawable while loading and on failure, and the address
                    // is a fixed prefix plus the stored cover value.
                    Glide.with(this).load("https://s.covers.example/images/" + bookHistory.cover)
                        .apply(GlideRequestOptions().placeholder(R.drawable.ic_book_loading_v)
                            .error(R.drawable.ic_book_loading_v))
                        .into(coverImages[i]!!)
                    i++
                }
            } else {
                titleTextView.setVisibility(8)
                historyLayout.setVisibility(8)
                libTitleTextView.setVisibility(0)
            }
            
            if (headerView2.getParent() != null) {
                (headerView2.getParent() as ViewGroup).removeAllViews()
            }
            
            // The spacer's height is 16 converted through applyDimension with the app's display
            // metrics.
            adapter.addHeaderView(headerView2)
            val spacer = Space(getActivity())
            spacer.setMinimumWidth(1)
            getActivity()
            spacer.setMinimumHeight(
                TypedValue.applyDimension(1, 16.0f,
                    AppContextHolder.getContext().getResources().getDisplayMetrics()).toInt()
            )
            adapter.addHeaderView(spacer)
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    companion object {
        @JvmStatic
        fun fetchShelfInfo(): Observable<*> {
            // Requests the shelf info for the code from CountryCodeUtils, retried by
            // RetryWithDelay and subscribed on io.
            return retrofitManager().apiRetrofit.create(BookService::class.java)
                .getBookShelfInfo(CountryCodeUtils.getCountryCode())
                .retryWhen(RetryWithDelay())
                .subscribeOn(Schedulers.io())
        }

        // Cuts a trailing "+0000" zone suffix off the date string
        @JvmStatic
        fun trimTimeZone(fragment: LibraryFragment, dateString: String?): String {
            // The cut is made at the first '+', so "ab+0000" gives "ab". Null or empty input gives
            // an empty string, and any other string comes back unchanged.
            if (TextUtils.isEmpty(dateString)) {
                return ""
            }
            if (dateString!!.contains("+0000")) {
                return dateString.substring(0, dateString.indexOf("+"))
            }
            return dateString
        }

        // Returns the later of the two dates, or the current time when both are missing
        @JvmStatic
        fun getLatestTime(date1: String?, date2: String?): String? {
            if (date1 == null && date2 == null) {
                AppLog3.debug("LibraryFragment", "getLastestTime dateNet == null && dateDb == null")
                // When both are missing, the fallback is now, formatted with the same pattern used
                // for parsing below.
                return TimeFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss")
            }
            
            if (date1 == null && date2 != null) {
                return date2
            }
            
            if (date1 != null && date2 == null) {
                return date1
            }
            
            // Both strings parse in the default time zone, and parse may stop before the end of
            // the text, so trailing characters are ignored. An unparsable date loses to the other
            // string; if both fail, date2 is returned, and equal times return date1.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            var parsedDate1: Date? = null
            try {
                parsedDate1 = format.parse(date1!!)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            
            val format2: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            var parsedDate2: Date? = null
            try {
                parsedDate2 = format2.parse(date2!!)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            
            if (parsedDate1 == null) return date2
            if (parsedDate2 == null) return date1
            return if (parsedDate1.getTime() < parsedDate2.getTime()) date2 else date1
        }

        private fun retrofitManager(): RetrofitManager {
            // The unlocked check skips the lock once the instance is built, and the check inside
            // the lock keeps two threads from each creating one.
            if (RetrofitManager.instance == null) {
                synchronized(RetrofitManager::class.java) {
                    if (RetrofitManager.instance == null) {
                        RetrofitManager.instance = RetrofitManager()
                    }
                }
            }
            return RetrofitManager.instance!!
        }
    }
}
