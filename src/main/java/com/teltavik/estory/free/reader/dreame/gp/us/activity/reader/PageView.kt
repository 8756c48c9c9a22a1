/*
 * Reader view that shows a chapter as a vertical RecyclerView of page items, held in mCurTxtList
 * and bound through PageAdapter, together with pull-to-refresh, page counters and a lock-chapter
 * overlay. A ChapterPager is built lazily by the pageLoader getter from the reading settings: text
 * sizes, the chosen font and two TextPaints. Navigation methods record in loadType which path
 * asked for a load (1 next, 2 skip, 3 reload) and then call loadCurrentChapter on the pager.
 * setNewData replaces the page list and, for any load other than a skip, restores the saved page
 * index. Style, font and download-state changes are pushed into the adapter and followed by
 * notifyDataSetChanged.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.activity.reader

import unnamed.AppContextHolder
import unnamed.AppUtils4

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.AuthorBookEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.CommentListEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.LikeBookChapterCountEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.RecommendationEntity
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import unnamed.ChapterItem
import unnamed.CompositeHolder
import unnamed.AppUtils
import unnamed.ConfigHolder
import unnamed.ErrorHandler
import unnamed.ItemClickListener4
import unnamed.LayoutListener
import unnamed.Logger
import unnamed.Logger3
import unnamed.LockChapterClickListener
import unnamed.AdManager
import unnamed.AppSupportHelper
import unnamed.PageAdapter
import unnamed.PageViewListener
import unnamed.ReaderUtils
import unnamed.MultiTypeFactory

open class PageView : FrameLayout {
    var layoutManager: LinearLayoutManager? = null
    var pageAdapter: PageAdapter? = null
    var mCurTxtList = ArrayList<ConfigHolder>()
    /**
     * Lazy: the first read builds and stores the pager, and every later read returns that stored
     * instance.
     */
    var pageLoader: ChapterPager? = null
        get() {
            if (field != null) {
                return field
            }

            val pageLoader = ChapterPager().apply loader@{
                chapters = ArrayList()
                loading = true
                // Converts the stored text size from sp to pixels with the display metrics and
                // truncates it; for example, 18sp at a scaled density of 2.0 becomes 36px.
                val fontSize =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        ReaderUtils.getInstance().getReadTextSize().toFloat(),
                        AppContextHolder.getContext().resources.displayMetrics
                    ).toInt()
                // The value from getReadTextSizePx also goes through the sp conversion, the same
                // as the body size.
                val titleSize =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        ReaderUtils.getInstance().getReadTextSizePx().toFloat(),
                        AppContextHolder.getContext().resources.displayMetrics
                    ).toInt()

                // A stored "read_font_type" of true picks eroboto; false or absent picks epoly.
                typeface = if (AppUtils4.getBoolean2("read_font_type", false)) {
                    ResourcesCompat.getFont(context, R.font.eroboto)
                } else {
                    ResourcesCompat.getFont(context, R.font.epoly)
                }

                contentPaint = TextPaint().apply {
                    textSize = fontSize.toFloat()
                    isAntiAlias = true
                    textAlign = Paint.Align.LEFT
                    typeface = this@loader.typeface
                }

                titlePaint = TextPaint().apply {
                    textSize = titleSize.toFloat()
                    style = Paint.Style.FILL_AND_STROKE
                    typeface = Typeface.DEFAULT_BOLD
                    isAntiAlias = true
                    textAlign = Paint.Align.LEFT
                    // The last typeface assignment is the one kept, so the title uses the pager's
                    // chosen font, drawn with FILL_AND_STROKE.
                    typeface = this@loader.typeface
                }

                // Runs after both paints exist, so the dimensions are worked out from the sizes
                // set just above.
                initDimensions()
            }

            // Storing the field before setViewSize means a read of pageLoader during that call
            // returns this instance instead of building a second one.
            field = pageLoader

            // A saved start position is applied only when the index or the offset is nonzero; when
            // both are 0 the pager keeps its defaults.
            if (startIndex != 0 || startOffset != 0) {
                pageLoader.setViewSize(startIndex, startOffset)

            }
            return pageLoader
        }


    /**
     * 当前显示的 position 位置
     */


    @JvmField
    var curPagePosition = 0
    /**
     * startIndex and startOffset are read only when the pager is first built, so they must be set
     * before the first access to pageLoader.
     */
    var lastIndex = 0
    var startIndex = 0
    var startOffset = 0
    /**
     * -1 until a load starts; setNewData treats 2, a direct chapter skip, differently from all
     * other values.
     */
    var loadType = -1
    @JvmField
    var activity: SReaderActivity? = null
    var contentListener: PageViewListener? = null
    var adapterListener: PageViewListener? = null
    var scrollListener: ScrollListener? = null
    var contentChangeListener: ErrorHandler? = null

    // Layout 相关
    lateinit var rootLayout: LinearLayout
    lateinit var readRecyclerView: RecyclerView
    lateinit var titleTv: TextView
    lateinit var curPagePositionTv: TextView
    lateinit var allPagePositionTv: TextView
    lateinit var lockChapterView: LockChapterView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    fun initViews(context: Context) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.page_view_layout, this, false)


        // The view is inflated without attaching and then added with MATCH_PARENT on both axes, so
        // the inner layout fills this frame.
        addView(
            view,
            LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))

        // The !! makes construction fail at once if page_view_layout lacks any of these ids.
        readRecyclerView = findViewById<RecyclerView>(R.id.read_recyclerView)!!
        swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        titleTv = findViewById<TextView>(R.id.title_tv)!!
        curPagePositionTv = findViewById<TextView>(R.id.curPagePosition_tv)!!
        allPagePositionTv = findViewById<TextView>(R.id.allPagePosition_tv)!!
        rootLayout = findViewById<LinearLayout>(R.id.root_layout)!!
        lockChapterView = findViewById<LockChapterView>(R.id.lockChapterView)!!
        // Reading the property forces the lazy getter to build the pager here, during
        // construction.
        pageLoader
        // The lock, VIP and menu actions each get a LockChapterClickListener with a different
        // number: 0, 1 and 2.
        lockChapterView.setOnClickLockChapter(LockChapterClickListener(this, 0))
        lockChapterView.setOnClickGotoVip(LockChapterClickListener(this, 1))
        lockChapterView.setOnClickMenu(LockChapterClickListener(this, 2))

        contentListener = PageViewListener(this)
        adapterListener = PageViewListener(this)
        scrollListener = ScrollListener(this)
         // setNewData clears and refills mCurTxtList in place rather than reassigning it, so this
         // list object stays the one handed to the adapter.
         pageAdapter = PageAdapter(context, mCurTxtList)
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // stackFromEnd lines up the items from the bottom of the list.
        layoutManager!!.stackFromEnd = true
        layoutManager!!.scrollToPositionWithOffset(pageAdapter!!.itemCount - 1, Int.MIN_VALUE)
        readRecyclerView.layoutManager = layoutManager
        readRecyclerView.adapter = pageAdapter
        swipeRefreshLayout.setColorSchemeColors(
            resources.getColor(
                R.color.colorPrimaryDark
            ),
            resources.getColor(
                R.color.colorPrimaryDark_second
            ),
            Color.RED
        )
        swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))
        // The pager and the adapter each get their own PageViewListener instance.
        pageLoader!!.viewHolder = contentListener!!
        readRecyclerView.addOnScrollListener(scrollListener!!)
        pageAdapter!!.listener = adapterListener
        rootLayout.setBackgroundColor(ReaderUtils.getInstance().getReadBookStyle().backgroundColor())
        viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this,1))

    }

    fun destory() {
    }

    /**
     * Picks one of three scrolls against the visible range. For example, with items 3 to 6
     * visible: position 2 jumps straight there. Position 5 smooth-scrolls by the top of child 2 so
     * that item reaches the top. Position 9 jumps and then smooth-scrolls one more visible extent.
     */
    fun scrollToPosition(position: Int) {
        val first = layoutManager!!.findFirstVisibleItemPosition()
        val last = layoutManager!!.findLastVisibleItemPosition()
        when {
            position <= first ->
                readRecyclerView.scrollToPosition(position)
            position <= last -> {
                // Child indices start at the first visible item, so position minus first is the
                // on-screen child.
                val top = readRecyclerView.getChildAt(position - first).top
                readRecyclerView.smoothScrollBy(0, top)
            }
            else -> {
                readRecyclerView.scrollToPosition(position)
                readRecyclerView.smoothScrollBy(0, readRecyclerView.computeVerticalScrollExtent())
            }
        }
    }

    fun setAuthorBooks(authorBook: AuthorBookEntity?) {
    }

    /**
     * Nothing happens until an adapter exists; a null list is stored as-is.
     */
    fun setRecommendData(recommendations: List<RecommendationEntity>?) {
            if (pageAdapter != null) {
                pageAdapter!!.recommendations = recommendations
                pageAdapter!!.notifyDataSetChanged()
            }
    }

    fun setLikeData(likeBookChapterCountEntity: LikeBookChapterCountEntity?) {
        if (pageAdapter != null) {
            pageAdapter!!.notifyDataSetChanged()
        }
    }

    fun setMyCommentData(list: CommentListEntity.ItemsDTO?) {
        if (pageAdapter != null) {
            pageAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Also passed to the adapter so both hold the same activity.
     */
    fun setActivity(activity: SReaderActivity?) {
        this.activity = activity
        if (pageAdapter != null) {
            pageAdapter!!.activity = activity
        }
    }

    /**
     * Moves to the next chapter unless the pager reports the last one. In that case the
     * "SP_BOOKVIEW_FIRST" flag, which defaults to true, is read and cleared on its first use.
     */
    fun loadNextPage() {
        loadType = 1
        pageLoader!!.apply {
            if (!isLastChapter) {
                chapterIndex++
                loadCurrentChapter()
            } else {
                Logger3.show("NO MORE...")
                val chapterItem: ChapterItem = currentChapter
                val params = HashMap<String, String>()
                params["book_name"] = chapterItem.bookName
                params["book_id"] = chapterItem.bookId
                MultiTypeFactory.getInstance()
                val firstLoad: Boolean =
                    AppUtils4.getBoolean2("SP_BOOKVIEW_FIRST", true)
                if (firstLoad) {
                    AppUtils4.saveBoolean("SP_BOOKVIEW_FIRST", false)
                }
                if (firstLoad) {
                    MultiTypeFactory.getInstance()
                }

                val params1= HashMap<String,String>()

                params1["BookName"] = chapterItem.bookName
                params1["BookID"] = chapterItem.bookId

                MultiTypeFactory.getInstance()
            }
        }
    }

    /**
     * Falls back to the last page when curPagePosition is out of range, and returns null when the
     * list is empty. For example, with 5 pages and a position of 7, it returns index 4.
     */
    fun getCurPage(): ConfigHolder? {
        return try {
            mCurTxtList[curPagePosition]
        } catch (e: Exception) {
            try {
                mCurTxtList[mCurTxtList.size - 1]
            } catch (ex: Exception) {
                null
            }
        }

    }

    /**
     * Marks every chapter and every loaded page as downloaded and hides the lock overlay;
     * refreshCategoryList runs once per chapter inside the loop.
     */
    fun downLoadFinish() {
        pageLoader!!.chapters!!.forEach {
            it.downloaded = true
            pageLoader!!.refreshCategoryList()
        }

        mCurTxtList.forEach {
            it.downloaded = true
        }

        lockChapterView.visibility = View.GONE
        pageAdapter!!.notifyDataSetChanged()
    }

    /**
     * The background and the lock overlay are always restyled; the adapter gets the new style and
     * text colour only when pages are loaded.
     */
    fun refreshBookStyle() {

        rootLayout.setBackgroundColor(ReaderUtils.getInstance().getReadBookStyle().backgroundColor())
        if (mCurTxtList.size != 0) {
            pageAdapter!!.bookStyle = ReaderUtils.getInstance().getReadBookStyle()
            pageAdapter!!.textColor = pageAdapter!!.bookStyle.textColor()
            pageAdapter!!.notifyDataSetChanged()
        }
        lockChapterView.refreshView()


    }

    /**
     * The getter builds a pager when none exists, so this block always runs. It recomputes the
     * sizes and font exactly as the getter does, then reloads the current chapter with them.
     */
    fun reLoadContent() {
        loadType = 3
        pageLoader?.let {

            val fontSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, ReaderUtils.getInstance().getReadTextSize().toFloat(),
                AppContextHolder.getContext().resources.displayMetrics
            ).toInt()
            val titleSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, ReaderUtils.getInstance().getReadTextSizePx().toFloat(),
                AppContextHolder.getContext().resources.displayMetrics
            ).toInt()

            it.typeface = if (AppUtils4.getBoolean2("read_font_type",false)) {
                ResourcesCompat.getFont(AppContextHolder.getContext(), R.font.eroboto)
            } else {
                ResourcesCompat.getFont(AppContextHolder.getContext(), R.font.epoly)
            }
            it.contentPaint.textSize = fontSize.toFloat()
            it.titlePaint.textSize = titleSize.toFloat()
            // Dimensions must be recomputed after the paints change and before loadCurrentChapter
            // uses them.
            it.initDimensions()
            it.loadCurrentChapter()

            if (mCurTxtList.size != 0) {
                val adapter = pageAdapter!!
                ReaderUtils.getInstance().getReadTextSize().toFloat()
                adapter.titleSize = ReaderUtils.getInstance().getReadTextSizePx().toFloat()
                adapter.typeface = if (AppUtils4.getBoolean2("read_font_type", false)) {
                    ResourcesCompat.getFont(adapter.context, R.font.eroboto)
                } else {
                    ResourcesCompat.getFont(adapter.context, R.font.epoly)
                }
            }
        }
    }

    /**
     * loadType is set to 2 even when the request is rejected.
     */
    fun skipToChapter(chapter: Int) {
        loadType = 2
        // A negative index, or one at or past the chapter count, only stops the refresh spinner.
        // With 10 chapters, 10 is rejected and 9 loads.
        if (chapter < 0) {
            swipeRefreshLayout!!.isRefreshing = false
            return
        }
        pageLoader!!.also {
            if (it.chapters!!.size > chapter) {
                it.chapterIndex = chapter
                it.loadCurrentChapter()
            } else
                swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * The parameter shadows the field, so this. selects the view's own list.
     */
    fun setNewData(mCurTxtList: List<ConfigHolder>) {
        this.mCurTxtList.clear()
        this.mCurTxtList.addAll(mCurTxtList)
        pageAdapter!!.notifyDataSetChanged()
        //恢复阅读记录
        pageLoader!!.apply {
            // On a load that is not a skip, the saved page_index is restored; progressEntity must
            // then be non-null. The counter is 1-based, so an index of 4 shows "5".
            if (loading && loadType != 2) {
                val index: Int = progressEntity!!.page_index
                curPagePosition = index
                readRecyclerView.scrollToPosition(curPagePosition)
                curPagePositionTv.text =
                    String.format(Locale.getDefault(), "%d", curPagePosition + 1)
            } else {
                // Skips and finished loads defer to PageDataRunnable, posted to run after the
                // RecyclerView's current layout pass.
                readRecyclerView.post(PageDataRunnable(this@PageView, mCurTxtList))
            }
        }
    }

    fun getCurPagePosition(): Int {
        return curPagePosition
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.d(
            "PageView",
            "onSizeChanged: " + "w:" + w + "  h:" + h + "  oldh:" + oldh + "  screenHeight:" + AppContextHolder.getContext().resources.displayMetrics.heightPixels
        )
    }

    fun setOnItemClickListener(s: ItemClickListener4) {
        pageAdapter!!.itemClickListener = s
    }

    fun setOnContentChangeListener(h: ErrorHandler) {
        contentChangeListener = h
    }

    /**
     * The interstitial is shown only when AppUtils.sharedCache is non-null, and activity must
     * already be set, or the !! throws.
     */
    fun requestChapterAccess(sModule: String, sCallback: String, s: Logger) {
        val activity: SReaderActivity? = activity
        val helper = AppSupportHelper(this, sModule, sCallback, s)
        if (AppUtils.sharedCache != null) AdManager.showInterstitialAd(activity!!, "novel",
            CompositeHolder(helper, 4)
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0

        // 更新章节为下载完成
        @JvmStatic
        fun markChapterDownloaded(pageView: PageView, chapterId: String, s: Logger) {
            pageView.activity!!.onRestRequestStart("")
            for (chapter in pageView.pageLoader!!.chapters!!) {
                // Only the first chapter with a matching id is marked and refreshed. onSuccess is
                // still called when no id matches.
                if (chapter.chapterId == chapterId) {
                    chapter.downloaded = true
                    pageView.pageLoader!!.refreshCategoryList()
                    break
                }
            }
            s.onSuccess()
            pageView.activity!!.onRestRequestComplete()

        }
    }

}
