/*
 * Hosts the full-screen book reader: it opens a book from launch extras, loads its chapter list
 * and reading position into the page loader, and shows the head and foot menus over the page view.
 * Chapters come from a stored JSON copy when one exists, or from the network otherwise. On stop it
 * uploads read time and progress, saves the history and shelf records, and adds the session's read
 * time to today's total. Lifecycle callbacks pair up: EventBus and page teardown (create/destroy),
 * the brightness observer and read timer (start/stop), and the wake lock (resume/pause).
 */
package com.teltavik.estory.free.reader.dreame.gp.us.activity.reader

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout

import com.zenvovia.happy.look.DramaApplication
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseAppCompatActivity
import com.teltavik.estory.free.reader.dreame.gp.us.ui.views.book.ChapterNavigationView
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookHistoryBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookShelfDbBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.ChapterListGsonBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper.BookHirstoryHelper
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper.ChapterListGsonBeanHelper
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper.CollBookHelper
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookChapterProgressEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.EmptyEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.ReadProgressEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.user.UserPersist
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager.RatingusManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.ActionDelegate
import unnamed.AppContext
import unnamed.AppFlags
import com.blankj.utilcode.util.ActivityUtils
import unnamed.AppUtils5
import unnamed.RxTransformer
import unnamed.BrightnessObserver
import unnamed.AppUtils
import unnamed.ChapterSubscriber
import unnamed.ContentChangeCallback
import unnamed.DebugConfig
import unnamed.DismissListener
import org.greenrobot.eventbus.EventBus
import unnamed.GsonUtils
import unnamed.MainActivityLauncher
import unnamed.MenuClickListener
import unnamed.MultiTypeFactory
import unnamed.PrefsUtils
import unnamed.ProgressReporter
import unnamed.RatingDialog
import unnamed.ReadTheme
import unnamed.ReadTimer
import unnamed.ReaderUtils
import unnamed.RefreshEvent2
import unnamed.RetrofitManager
import unnamed.RetryWithDelay
import unnamed.RunnableTask
import unnamed.SilentObserver
import org.greenrobot.eventbus.Subscribe
import unnamed.TimeFormatUtils
import unnamed.ConfigHolder

/**
 * Everything is set up in onCreate, so the lateinit views and mPageLoader must not be touched by
 * code that can run before setContentView and the findViewById calls there.
 */
class SReaderActivity : BaseAppCompatActivity() {
    lateinit var brightnessIv: ImageView
    lateinit var nightViewIv: ImageView
    lateinit var settingIc: ImageView
    lateinit var pageView: PageView
    lateinit var back: ImageView
    lateinit var catalogIv: ImageView
    lateinit var rootLayout: ConstraintLayout
    lateinit var bookNameTv: TextView

    lateinit var readChapterNavigationView: ChapterNavigationView
    lateinit var headMenuLayout: RelativeLayout
    lateinit var footMenuLayout: LinearLayout
    /**
     * Filled from the launch extras in onCreate; used as the key for the shelf, history and
     * chapter-list lookups and for both network calls.
     */
    var mBookId: String? = null
    var mBookName: String? = null
    var mBookCover: String? = null
    /**
     * Written into the shelf record's chapter_index in onStop; in this class it is never assigned
     * past its default of 0.
     */
    var currentChapterIndex: Int = 0
    lateinit var mPageLoader: ChapterPager
    lateinit var mDlSlide: DrawerLayout
    lateinit var bookDetailTv: View

    lateinit var mReport: ImageView
    lateinit var addIcon: ImageView
    lateinit var addLibBtn: TextView
    lateinit var addLibZone: ConstraintLayout
    lateinit var bottomMenuZone: LinearLayout

    /**
     * Tracks whether brightnessObserver is registered, so onStart registers only once and onStop
     * unregisters only what was registered.
     */
    var observerRegistered = false

    var progressReporter: ProgressReporter? = null
    var mBookAuthor: String? = null
    /**
     * Created in onCreate, acquired with a timeout in onResume and released in onPause.
     */
    var wakeLock: PowerManager.WakeLock? = null
    /**
     * A non-zero value from the launch extra sets hasStartChapter, so chapter 0 can never be asked
     * for explicitly; 0 means "use the reading history".
     */
    var startChapterIndex = 0
    var hasStartChapter = false
    /**
     * These three settings URIs are watched by brightnessObserver between onStart and onStop; the
     * last is read by its raw key string.
     */
    val brightnessModeUri: Uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE)
    val brightnessUri: Uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS)
    val autoBrightnessAdjUri: Uri =
        Settings.System.getUriFor("screen_auto_brightness_adj")

    // 记录进入页面的时间戳
    var openTimeMillis: Long = 0

    /**
     * Created with the main thread's Handler at construction time, so content-change callbacks are
     * delivered on the main thread.
     */
    val brightnessObserver = BrightnessObserver(this, Handler())
    val navigationHolder = ActionDelegate(this, 2)
    /**
     * Handed to pageView in onCreate; navigationHolder is handed to mPageLoader there too.
     */
    val contentChangeListener = ContentChangeCallback(this, 13)
    var mFinishedBook = true

    /**
     * Forwards the download-done signal to the page view, but skips it once the activity is
     * finishing.
     */
    fun downloadFinish() {
        if (!isFinishing()) {
            if (pageView != null) {
                pageView.downLoadFinish()
            }
        }
    }

    /**
     * When this reader is the root of its task and AppUtils.sharedCache is set, the main page is
     * opened before finishing. This keeps the user from leaving the app by backing out of a reader
     * started in a task of its own.
     */
    override fun finish() {
        if (isTaskRoot) {
            if (AppUtils.sharedCache != null) {
                MainActivityLauncher.openMainPage(this, 1)
            }
        }
        super.finish()
        // The extra checks run only for users who are neither VIP nor inside a free-ads period,
        // and only when a first-launch timestamp was saved.
        if (!ReaderUtils.getInstance().isFreeAdsExpired() && !UserPersist.isVip()) {
            val firstLaunchedTs = PrefsUtils.getLong(0L, "sp_first_launched_ts")
            val currentTimeMillis = System.currentTimeMillis()
            if (firstLaunchedTs != 0L) {
                val openTime = openTimeMillis
                // 阅读超过 5 分钟且首次启动已超过 1 天
                if (openTime != 0L && currentTimeMillis - openTime >= 300000L && currentTimeMillis - firstLaunchedTs >= 86400000L) {
                    val application: DramaApplication = DramaApplication.instance
                }
            }
        }
    }

    //显示隐藏菜单
    fun toggleMenu() {
        // The six animations are loaded lazily on the first toggle and kept in the fields below;
        // only the three "out" animations are shortened to 200 ms.
        if (topInAnim == null) {
            topInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in)
            topOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out)
            bottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in)
            bottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out)
            rightOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_out)
            rightInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_in)
            topOutAnim!!.setDuration(200)
            bottomOutAnim!!.setDuration(200)
            rightOutAnim!!.setDuration(200)
        }
        // Visibility is switched right after startAnimation, so the hide animation plays on a view
        // already marked GONE, and the show animation plays on a view that is already visible.
        if (headMenuLayout.getVisibility() == View.VISIBLE) {
            headMenuLayout.startAnimation(topOutAnim)
            footMenuLayout.startAnimation(bottomOutAnim)
            footMenuLayout.visibility = View.GONE
            headMenuLayout.visibility = View.GONE
        } else {
            headMenuLayout.startAnimation(topInAnim)
            footMenuLayout.startAnimation(bottomInAnim)
            headMenuLayout.visibility = View.VISIBLE
            footMenuLayout.visibility = View.VISIBLE
            // The add-to-library strip is refreshed each time the menus appear, so it reflects a
            // shelf change made while they were hidden.
            updateAddLibZone()
            MultiTypeFactory.logEvent("ReadMenu_Show")
        }
    }

    /**
     * Hides both menus at once, with no animation.
     */
    fun hideMenu() {
        footMenuLayout.visibility = View.GONE
        headMenuLayout.visibility = View.GONE
    }

    /**
     * Applies the current read theme to the menu chrome: a night icon set when the theme name is
     * "night_mode", and the theme's background color for the head menu, status bar and navigation
     * bar. It also refreshes the add-to-library strip and the page style.
     */
    fun initFootView() {

        val readTheme: ReadTheme = ReaderUtils.getInstance().getReadBookStyle()
        if (readTheme.name.equals("night_mode")) {
            nightViewIv.setImageResource(R.drawable.night_view_ic_night)
            back.setImageResource(R.drawable.back_night_ic)
            catalogIv.setImageResource(R.drawable.catalog_ic_night)
            brightnessIv.setImageResource(R.drawable.brightness_ic_night)
            settingIc.setImageResource(R.drawable.setting_ic_night)
        } else {
            nightViewIv.setImageResource(R.drawable.night_view_ic)
            back.setImageResource(R.drawable.back_ic)
            catalogIv.setImageResource(R.drawable.catalog_ic)
            brightnessIv.setImageResource(R.drawable.brightness_ic)
            settingIc.setImageResource(R.drawable.setting_ic)
        }
        headMenuLayout.setBackgroundColor(readTheme.backgroundColor)
        bookNameTv.setTextColor(readTheme.textColor)
        updateAddLibZone()
        setStatusBar(readTheme.backgroundColor)
        setNavigationBarColor(readTheme.backgroundColor)

        // Called last, so the page text is redrawn after the surrounding chrome already shows the
        // new theme.
        pageView.refreshBookStyle()
    }

    /**
     * Colors the bottom menu for the theme, then shows the add-to-library strip only when the
     * shelf database has no entry for mBookId.
     */
    fun updateAddLibZone() {
        val readTheme: ReadTheme = ReaderUtils.getInstance().getReadBookStyle()
        if (readTheme.name.equals("night_mode")) {
            bottomMenuZone.setBackgroundColor(Color.parseColor("#313539"))
        } else {
            bottomMenuZone.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        //更新状态
        if (CollBookHelper.getsInstance().findBookById(mBookId) == null) {
            // The strip's background and text colors follow the theme only while it is visible; a
            // hidden strip keeps whatever it had before.
            addLibZone.setVisibility(View.VISIBLE)
            MultiTypeFactory.getInstance()
            if (readTheme.name.equals("night_mode")) {
                addLibZone.setBackgroundResource(R.drawable.round_read_add_21_night)
                addLibBtn.setTextColor(Color.parseColor("#ffffff"))
            } else {
                addLibZone.setBackgroundResource(R.drawable.round_read_add_21)
                addLibBtn.setTextColor(Color.parseColor("#333333"))
            }
        } else {
            addLibZone.setVisibility(View.GONE)
        }
        // The click listener is reattached on every call, each time as a new instance.
        addLibZone.setOnClickListener(ReaderClickListener(this, 0))
    }

    /**
     * When this and the rating manager both allow it, exitReader shows the rating dialog instead
     * of closing.
     */
    var mIsHasReadLastChapterEndPage: Boolean = false

    fun exitReader() {
        // With the dialog shown, the method returns without finishing; any close after that
        // depends on the dismiss listener.
        if (mIsHasReadLastChapterEndPage && RatingusManager.get().isNeedShowInRead()) {
            val gi = RatingDialog(this)
            gi.setOnDismissListener(DismissListener(this, 3))
            gi.show()
            MultiTypeFactory.getInstance()
            return
        }
        System.currentTimeMillis()
        // The shelf lookup is wrapped so that an exception from the database still ends in
        // finish().
        try {
            if (CollBookHelper.getsInstance().findBookById(mBookId) == null) {
                finish()
                return
            }
            finish()
            return
        } catch (e: Exception) {
            finish()
            return
        }
    }

    /**
     * Back first closes the open menus, then the chapter drawer, and only then goes through the
     * exit flow.
     */
    override fun onBackPressed() {
        if (headMenuLayout.getVisibility() == View.VISIBLE) {
            toggleMenu()
        } else if (mDlSlide.isDrawerOpen(Gravity.START)) {
            mDlSlide.closeDrawer(Gravity.START)
        } else {
            exitReader()
        }
    }

    /**
     * Reloads the page view's content in place; called from the RefreshEvent2 handler.
     */
    fun refreshContent() {
        pageView.reLoadContent()
    }

    var topInAnim: Animation? = null
    var topOutAnim: Animation? = null
    var bottomInAnim: Animation? = null
    var bottomOutAnim: Animation? = null
    var rightInAnim: Animation? = null
    var rightOutAnim: Animation? = null

    companion object {
        /**
         * Intent extra keys; gotoActivity writes them and onCreate reads them back.
         */
        const val EXTRA_BOOK_ID = "extra_book_id"
        const val EXTRA_BOOK_NAME = "extra_book_name"
        const val EXTRA_BOOK_AUTHOR = "extra_book_author"
        const val EXTRA_BOOK_COVER = "extra_book_cover"
        const val EXTRA_BOOK_CHAPTER = "extra_book_chapter"
        const val EXTRA_BOOK_FROM = "extra_book_from"


        /**
         * Opens the reader with chapter index 0, which onCreate treats as "no start chapter", so
         * the saved history position is used.
         */
        @JvmStatic
        fun gotoActivity(
            context: Context?,
            bookId: String?,
            bookName: String?,
            author: String?,
            cover: String?,
            from: String?
        ) {
            gotoActivity(context, bookId, bookName, author, cover, 0, from)
        }

        @JvmStatic
        fun gotoActivity(
            context: Context?,
            bookId: String?,
            bookName: String?,
            author: String?,
            cover: String?,
            chapterIndex: Int,
            from: String?
        ) {
            // Sets the global readerOpened flag before anything else, even when the start fails
            // later.
            AppContext.readerOpened = true
            //埋点
            val simpleEventMap: MutableMap<String, String?> = HashMap()
            simpleEventMap["from"] = from
            simpleEventMap["book_name"] = bookName
            simpleEventMap["book_id"] = bookId
            simpleEventMap["position"] = chapterIndex.toString()
            MultiTypeFactory.getInstance()

            val metaEventMap: MutableMap<String, String?> = HashMap()
            metaEventMap["BookName"] = bookName
            metaEventMap["BookID"] = bookId
            metaEventMap["From"] = from
            MultiTypeFactory.getInstance()


            // Picks the context to start from: the caller's, else the top activity, else the
            // application. In the application case FLAG_ACTIVITY_NEW_TASK is needed, because a
            // non-activity context cannot start an activity without it; the reader is also kept
            // out of recents.
            val contextReal: Context
            val intent: Intent
            if (context == null) {
                val topActivity: Context? = ActivityUtils.getTopActivity()
                if (topActivity == null) {
                    contextReal = DramaApplication.instance
                    intent = Intent(DramaApplication.instance, SReaderActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                } else {
                    contextReal = topActivity
                    intent = Intent(contextReal, SReaderActivity::class.java)
                }
            } else {
                contextReal = context
                intent = Intent(contextReal, SReaderActivity::class.java)
            }

            val pair = android.util.Pair(contextReal, intent)

            intent.putExtra(EXTRA_BOOK_ID, bookId)
            intent.putExtra(EXTRA_BOOK_NAME, bookName)
            intent.putExtra(EXTRA_BOOK_AUTHOR, author)
            intent.putExtra(EXTRA_BOOK_COVER, cover)
            intent.putExtra(EXTRA_BOOK_CHAPTER, chapterIndex)
            intent.putExtra(EXTRA_BOOK_FROM, from)

            // Starts the activity from the chosen context with the extras above attached.
            pair.first.startActivity(pair.second)
        }
    }

    override fun setTransparentStatusEnable(): Boolean {
        return true
    }

    /**
     * The order matters: brightness is applied before setContentView, and the views are looked up
     * before any listener or loader wiring uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            if (!ReaderUtils.getInstance().isFreeAdsExpired()) {
                UserPersist.isVip()
            }
        } catch (e: Exception) {
        }
        // Paired with unregister in onDestroy; onEventMsg receives RefreshEvent2 through this
        // registration.
        EventBus.getDefault().register(this)

        // 设置亮度
        val sysBrightness = AppUtils5.getScreenBrightness(this)
        ReaderUtils.getInstance()
        // The saved manual brightness defaults to 40 and auto mode defaults to on. In auto mode
        // the window gets the system brightness read just above; otherwise it gets the saved
        // value.
        val cfmBrightnessProgress = PrefsUtils.getInt("read_brightness_progress", 40)
        ReaderUtils.getInstance()
        val isAutoBrightness = PrefsUtils.getBoolean("read_brightness_is_auto", true)
        if (isAutoBrightness) {
            AppUtils5.setScreenBrightness(this, sysBrightness)
        } else {
            AppUtils5.setScreenBrightness(this, cfmBrightnessProgress)
        }

        setContentView(R.layout.activity_reader_layout)

        val statusBarView = findViewById<View>(R.id.os_status_bar)
        adjustViewForSystemBars(findViewById<View>(R.id.root_view)!!, statusBarView, false)

        // The status bar is styled with light icons whenever AppContext.holder has a value or the
        // device runs API 35 or later.
        if (AppContext.holder.value != null || Build.VERSION.SDK_INT >= 35) {
            val immersionBar = com.gyf.immersionbar.ImmersionBar.with(this)
            immersionBar.statusBarView(statusBarView)
            immersionBar.statusBarDarkFont(false)
            immersionBar.init()
        }

        headMenuLayout = findViewById<RelativeLayout>(R.id.head_menu_layout)!!
        footMenuLayout = findViewById<LinearLayout>(R.id.foot_menu_layout)!!
        pageView = findViewById<PageView>(R.id.pageView)!!
        rootLayout = findViewById<ConstraintLayout>(R.id.root_layout)!!

        catalogIv = findViewById<ImageView>(R.id.catalog_iv)!!
        brightnessIv = findViewById<ImageView>(R.id.brightness_iv)!!
        nightViewIv = findViewById<ImageView>(R.id.night_view_iv)!!
        settingIc = findViewById<ImageView>(R.id.setting_ic)!!
        back = findViewById<ImageView>(R.id.back)!!

        bookNameTv = findViewById<TextView>(R.id.book_name_tv)!!
        readChapterNavigationView = findViewById<ChapterNavigationView>(R.id.read_ChapterNavigationView)!!
        mDlSlide = findViewById<DrawerLayout>(R.id.read_dl_slide)!!

        bookDetailTv = findViewById<View>(R.id.book_detail_tv)!!
        mReport = findViewById<ImageView>(R.id.report)!!


        addIcon = findViewById<ImageView>(R.id.add_icon)!!
        addLibBtn = findViewById<TextView>(R.id.add_lib_btn)!!
        addLibZone = findViewById<ConstraintLayout>(R.id.add_lib_zone)!!
        bottomMenuZone = findViewById<LinearLayout>(R.id.bottom_menu_zone)!!

        // The task runs inline when AppFlags.adLoaded is set; otherwise it runs on a
        // Default-dispatcher coroutine, in a new scope not tied to this activity.
        if (AppUtils.sharedCache != null) {
            val task = RunnableTask(3)
            if (AppFlags.adLoaded) {
                task.run()
            } else {
                CoroutineScope(Dispatchers.Default).launch { task.run() }
            }
        }

        // 记录进入时间
        openTimeMillis = System.currentTimeMillis()

        // Every extra is read with a default: strings may be null, and a missing chapter extra
        // becomes 0.
        val intent = intent
        if (intent == null) {
            finish()
        } else {
            mBookId = intent.getStringExtra(EXTRA_BOOK_ID)
            mBookName = intent.getStringExtra(EXTRA_BOOK_NAME)
            mBookAuthor = intent.getStringExtra(EXTRA_BOOK_AUTHOR)
            mBookCover = intent.getStringExtra(EXTRA_BOOK_COVER)
            startChapterIndex = intent.getIntExtra(EXTRA_BOOK_CHAPTER, 0)
            val fromString = intent.getStringExtra(EXTRA_BOOK_FROM)
            if (startChapterIndex != 0) {
                hasStartChapter = true
            }
        }

        // The loader belongs to the page view; both get a back-reference to this activity before
        // any chapter is loaded.
        mPageLoader = pageView.pageLoader!!
        pageView.setActivity(this)
        mPageLoader.activity = this

        progressReporter = ProgressReporter()
        // The lock is a screen-bright lock that also wakes the screen when acquired.
        wakeLock = (getSystemService(Context.POWER_SERVICE) as PowerManager)
            .newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                "keep:bright"
            )

        pageView.setOnItemClickListener(ActionDelegate(this, 11))

        mReport.setOnClickListener(ReaderClickListener(this, 1))
        bookDetailTv.setOnClickListener(ReaderClickListener(this, 2))
        back.setOnClickListener(ReaderClickListener(this, 3))
        catalogIv.setOnClickListener(ReaderClickListener(this, 4))
        brightnessIv.setOnClickListener(MenuClickListener(this, 2))
        nightViewIv.setOnClickListener(MenuClickListener(this, 0))
        settingIc.setOnClickListener(MenuClickListener(this, 1))

        initFootView()

        // Locked closed, the chapter drawer cannot be opened by a swipe; only code can open it.
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        mDlSlide.setFocusableInTouchMode(false)

        bookNameTv.setText(mBookName)

        readChapterNavigationView.setAuthor(mBookAuthor)
        readChapterNavigationView.setBookNameTv(mBookName)
        // The cover address is built by appending mBookCover to a fixed base path; a null cover
        // becomes the text "null" in the path.
        readChapterNavigationView.setCover(
            this@SReaderActivity,
            "https://s.bookcdn.example/images/" + mBookCover
        )
        readChapterNavigationView.setCategoryItemClickListener(ChapterItemClickListener(this))

        pageView.setOnContentChangeListener(contentChangeListener)
        mPageLoader.navigationHolder = navigationHolder

        // Despite its name, startChapterId holds the book id, which keys both the stored chapter
        // list and the network request.
        val startChapterId: String? = mBookId
        val finalStartChapterIndex: Int = startChapterIndex
        val finalHasStartChapter: Boolean = hasStartChapter

        val mappingBean: ChapterListGsonBean? =
            ChapterListGsonBeanHelper.getsInstance().findChapterGsonBeanByBookid(startChapterId)
        // Debug builds always fetch over the network, even when a stored chapter list exists.
        // Other builds fetch only when no stored list is found.
        if (DebugConfig.isDebugBuild() || mappingBean == null) {
            // Double-checked creation of the shared RetrofitManager; the same block appears again
            // in onStop.
            if (RetrofitManager.instance == null) {
                synchronized(RetrofitManager::class.java) {
                    if (RetrofitManager.instance == null) {
                        RetrofitManager.instance = RetrofitManager()
                    }
                }
            }
            val manager = RetrofitManager.instance!!
            val api = manager.apiRetrofit.create(BookService::class.java)

            // The progress request is retried through RetryWithDelay before ChapterSubscriber gets
            // the result along with the loader and the start chapter.
            val observable = api.chapterBookProgress(startChapterId)
                .retryWhen(RetryWithDelay())

            val coveredObservable = observable.compose(RxTransformer.instance())

            coveredObservable.subscribe(
                ChapterSubscriber(
                    mPageLoader,
                    this,
                    startChapterId,
                    mBookName,
                    finalHasStartChapter,
                    finalStartChapterIndex,
                    this
                )
            )
        } else {
            // Parses the stored JSON body into the loader's chapter list, replacing any entries it
            // already holds, and refreshes the catalog.
            @Suppress("UNCHECKED_CAST")
            val chapterBookEntity =
                GsonUtils.fromJson(
                    ChapterListGsonBeanHelper.getsInstance().findChapterGsonBeanByBookid(startChapterId)!!.chapterbody,
                    ChapterListTypeToken().type
                ) as List<Nothing>

            mPageLoader.chapters!!.clear()
            mPageLoader.chapters!!.addAll(chapterBookEntity)
            mPageLoader.refreshCategoryList()

            // A new progress entity starts from its defaults and is then overwritten by either an
            // explicit start chapter or the saved history.
            mPageLoader.progressEntity = ReadProgressEntity()
            if (finalHasStartChapter) {
                var startChapterIndex = finalStartChapterIndex
                // An explicit start beyond the list is clamped to the last chapter: with 10
                // chapters, a request for index 12 becomes 9.
                if (mPageLoader.chapters!!.size <= finalStartChapterIndex) {
                    startChapterIndex = mPageLoader.chapters!!.size - 1
                }
                mPageLoader.progressEntity!!.chapter_index = startChapterIndex
                mPageLoader.progressEntity!!.page_index = 0
            } else {
                // Without an explicit start, the history row supplies both chapter and page; with
                // no row, the entity's defaults stand.
                val bookHistory: BookHistoryBean? =
                    BookHirstoryHelper.getsInstance().findBookById(startChapterId)
                if (bookHistory != null) {
                    mPageLoader.progressEntity!!.chapter_index = bookHistory.chapterIndex
                    mPageLoader.progressEntity!!.page_index = bookHistory.pageIndex
                }
            }
            // Clamped a second time because a history index can also exceed the current list size,
            // for example 15 saved against 10 chapters gives 9.
            mPageLoader.chapterIndex = mPageLoader.progressEntity!!.chapter_index
            if (mPageLoader.chapterIndex >= mPageLoader.chapters!!.size) {
                mPageLoader.chapterIndex = mPageLoader.chapters!!.size - 1
            }
            if (mPageLoader.chapters == null) {
                mPageLoader.activity.finish()
            } else {
                mPageLoader.loadCurrentChapter()
            }
        }
        // Debug builds queue a BookDetailIdleHandler to run once the main message queue goes idle.
        if (DebugConfig.isDebugBuild()) {
            Looper.myQueue().addIdleHandler(BookDetailIdleHandler(this))
        }
    }

    /**
     * Undoes the registration made in onCreate and lets the page view release its resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (pageView != null) {
            pageView.destory()
        }
    }

    /**
     * Runs on the posting thread by default; any exception thrown while reloading is swallowed.
     */
    @Subscribe
    fun onEventMsg(event: RefreshEvent2?) {
        try {
            if (!isFinishing()) {
                refreshContent()
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Releases the screen lock only if it is still held; a RuntimeException from release is
     * ignored.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (wakeLock != null) {
                if (wakeLock!!.isHeld()) wakeLock!!.release()
            }
        } catch (e: RuntimeException) { /*ignore*/
        }
    }

    /**
     * Acquired with a timeout of 100 * 60 * 1000 = 6,000,000 ms (100 minutes), so the screen stays
     * bright for at most that long per resume.
     */
    override fun onResume() {
        super.onResume()
        if (wakeLock != null) {
            wakeLock!!.acquire((100 * 60 * 1000L).toInt().toLong())
        }
    }

    /**
     * Unregistering first, then registering the three brightness URIs, avoids a duplicate
     * registration if the flag and the resolver's real state ever disagree.
     */
    override fun onStart() {
        super.onStart()
        //monitor system brightness
        var observer = brightnessObserver
        if (observer != null) {
            try {
                if (!observerRegistered) {
                    var cr = getContentResolver()
                    cr.unregisterContentObserver(observer)
                    cr.registerContentObserver(brightnessModeUri, false, observer)
                    cr.registerContentObserver(brightnessUri, false, observer)
                    cr.registerContentObserver(autoBrightnessAdjUri, false, observer)
                    observerRegistered = true
                }
            } catch (ignored: Throwable) {
            }
        }
        // Starts the shared read timer one second from now; onStop removes the same runnable.
        val timer = ReadTimer.getInstance()
        timer.handler.postDelayed(timer.tickRunnable, 1000L)
    }

    /**
     * readMillis is used here for the upload before it is added to today's total and reset at the
     * end of this method.
     */
    override fun onStop() {
        val readMills = ReadTimer.getInstance().readMillis
        Log.d("read_time", "uploadReadRecord: $readMills")
        // The upload needs readMillis of at least 3, pages that are ready, and a progress
        // reporter.
        if (readMills >= 3 && mPageLoader.pagesReady && progressReporter != null) {
            val percent = pageView.getCurPagePosition()
            // 上传阅读记录
            var bookDb: BookShelfDbBean? = CollBookHelper.getsInstance().findBookById(mBookId)
            // The shelf record is updated only for a book already on the shelf: chapter index and
            // sort time are set, and the recommend flag is cleared once with an event logged.
            if (bookDb != null) {
                bookDb!!.chapter_index = currentChapterIndex
                if (bookDb!!.getIsRecommend()) {
                    bookDb!!.setIsRecommend(false)
                    MultiTypeFactory.logEvent("Shelf_AddedBook_Click")
                }
                bookDb!!.setSortlocaltime(
                    TimeFormatUtils.format(
                        System.currentTimeMillis(),
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )
                )
                CollBookHelper.getsInstance().saveBook(bookDb!!)
            }
            // The progress upload runs only when a current page object exists; it sends that
            // page's coverUrl and description fields, getCurPagePosition as percent, and the read
            // time.
            val tp: ConfigHolder? = pageView.getCurPage()
            if (tp != null) {
                val params = BookService.BookProgressParams(
                    mBookId!!, tp.coverUrl, tp.description,
                    percent, readMills
                )
                if (RetrofitManager.instance == null) {
                    synchronized(RetrofitManager::class.java) {
                        if (RetrofitManager.instance == null) {
                            RetrofitManager.instance = RetrofitManager()
                        }
                    }
                }
                val manager = RetrofitManager.instance!!
                val observable = manager.apiRetrofit.create(BookService::class.java)
                    .uploadBookReadInfo(params)
                    .retryWhen(RetryWithDelay())
                // The result is ignored through SilentObserver; the request still retries with
                // delay.
                observable.compose(RxTransformer.instance())
                    .subscribe(SilentObserver(1))
            }
        }
        // History is saved whenever the pages are ready, even when the read-time check above
        // skipped the upload; a missing row is created new.
        if (mPageLoader.pagesReady) {
            var bookDb: BookHistoryBean? =
                BookHirstoryHelper.getsInstance().findBookById(mBookId)
            if (bookDb == null) {
                bookDb = BookHistoryBean()
            }
            bookDb.cover = mBookCover
            bookDb.author = mBookAuthor
            bookDb.bookId = mBookId
            bookDb.title = mBookName
            // Chapter count, id and index come from the loader's current state, so this must run
            // before anything resets the loader.
            bookDb.chapterCount = mPageLoader.chapters!!.size
            bookDb.chapterid = mPageLoader.currentChapter.chapterId
            bookDb.chapterIndex = mPageLoader.chapterIndex
            bookDb.pageIndex = pageView.getCurPagePosition()
            bookDb.readTime =
                TimeFormatUtils.format(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd'T'HH:mm:ss"
                )
            //保存
            BookHirstoryHelper.getsInstance().saveBook(bookDb)
        }
        // The observer and timer are torn down after super.onStop, following the order used in
        // onStart.
        super.onStop()
        //unregister brightness observer
        var observer = brightnessObserver
        if (observer != null) {
            try {
                if (observerRegistered) {
                    getContentResolver().unregisterContentObserver(observer)
                    observerRegistered = false
                }
            } catch (ignored: Throwable) {
            }
        }
        // Stopping the tick first means readMillis no longer changes while it is added to today's
        // total.
        val timer = ReadTimer.getInstance()
        timer.handler.removeCallbacks(timer.tickRunnable)
        // 累计今日阅读时长
        PrefsUtils
            .saveLong(
                "read_today_total_read_time",
                PrefsUtils.getLong(0L, "read_today_total_read_time") + timer.readMillis
            )
        // Reset so the next onStart to onStop session counts only its own read time.
        timer.readMillis = 0L

    }
}
