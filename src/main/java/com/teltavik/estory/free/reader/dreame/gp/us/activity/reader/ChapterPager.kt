/*
 * Turns a chapter's plain text into screen-sized pages for the reader and loads them into the page
 * view. loadCurrentChapter picks the text source in a fixed order: the offline cache file, content
 * stored by PolymorphicHolder, a .wy file under the cache root, and finally a network request
 * whose callback receives this pager. Each local source ends in applyPages, which calls
 * paginateLines and then updates the view's lock overlay, title, page total and chapter
 * navigation. paginateLines measures each paragraph with StaticLayout against contentWidth and
 * viewHeight, and for readers who are not VIP it can reserve room for an extra block between
 * paragraphs. Callers must assign the paints, activity and viewHolder and run initDimensions
 * before setViewSize triggers loading, because contentLineHeight stays 0 until then.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.activity.reader

import unnamed.AppContextHolder

import android.graphics.Typeface
import android.os.Build
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.View

import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper.ChapterListGsonBeanHelper
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.ReadProgressEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.user.UserPersist

import java.io.BufferedReader
import java.io.File
import java.io.StringReader
import java.util.Locale

import kotlin.math.abs
import kotlin.math.floor

import unnamed.ActionDelegate
import unnamed.ArrayIterators
import unnamed.AppLogger
import unnamed.ChapterIdleHandler
import unnamed.ChapterItem
import unnamed.ChapterLoadCallback
import unnamed.CompositeHolder
import unnamed.PolymorphicHolder
import io.reactivex.disposables.Disposable
import unnamed.ConfigHolder
import unnamed.Logger
import unnamed.PageViewListener
import unnamed.ReaderUtils
import unnamed.RetrofitManager

class ChapterPager {
    /**
     * Height of one body line, computed in initDimensions as |ascent| + leading + descent of
     * contentPaint. Each laid-out line moves the page cursor down by this value plus textSpacing.
     */
    var contentLineHeight = 0f
    var titleLineHeight = 0f
    /**
     * Width available for text, which is the view width minus the start and end margins.
     * StaticLayout is given floor(contentWidth - 4).
     */
    var contentWidth = 0f
    /**
     * Height limit of a page. A line whose bottom would fall below this value starts a new page.
     */
    var viewHeight = 0f
    /**
     * Together with titleLineHeight, topMargin and titleTopMargin offset only the first page of a
     * chapter. Later pages start at y = 0.
     */
    var topMargin = 0f
    var titleTopMargin = 0f
    lateinit var contentPaint: TextPaint
    lateinit var titlePaint: TextPaint
    var typeface: Typeface? = null
    var textSpacing = 0f
    /**
     * Gap applied both above and below the inserted block, so it counts twice in the block's
     * height.
     */
    var paraAdSpacing = 0f
    /**
     * adHeight and vipTipsHeight together size the block that paginateLines may insert after a
     * paragraph.
     */
    var adHeight = 0f
    var vipTipsHeight = 0f
    /**
     * Gap after a paragraph's last line, used in place of textSpacing.
     */
    var paraSpacing = 0f
    /**
     * The book's chapter list. chapterIndex points into it, and the entry after that index sets
     * the isSelected flag on every page.
     */
    @JvmField
    var chapters: ArrayList<ChapterItem>? = null
    /**
     * Pages from the latest applyPages call, or a single placeholder page when paging threw.
     */
    @JvmField
    var pages: ArrayList<ConfigHolder>? = null
    lateinit var currentChapter: ChapterItem
    /**
     * Index of the chapter to load; isLastChapter and the next-chapter lookup are both based on
     * it.
     */
    @JvmField
    var chapterIndex = 0
    /**
     * pagesReady is set and loading is cleared only at the end of applyPages.
     */
    var pagesReady = false
    var loading = false
    lateinit var activity: SReaderActivity
    @JvmField
    var progressEntity: ReadProgressEntity? = null
    /**
     * Disposed before each new network chapter request.
     */
    @JvmField
    var pageLoadDisposable: Disposable? = null
    @JvmField
    var chapterLoadDisposable: Disposable? = null
    /**
     * Its target is cast to SReaderActivity in refreshCategoryList.
     */
    var navigationHolder: ActionDelegate? = null
    /**
     * Supplies the pageView that applyPages fills.
     */
    lateinit var viewHolder: PageViewListener
    companion object {
        @JvmStatic
        fun logPageLines(lines: ArrayList<String>) {
            for (index in 0 until lines.size) {
                if (index == lines.size - 1) {
                    val lineText = lines[index]
                } else {
                    val lineText = lines[index]
                }
            }
        }
    }
    /**
     * Loads chapters[chapterIndex] from the first source available. Any exception, such as a null
     * list or an index out of range, is printed and swallowed, and the view is left unchanged.
     */
    fun loadCurrentChapter() {
        try {
            if (chapters!!.size > 0) {
                currentChapter = chapters!!.get(chapterIndex)
                if (currentChapter != null) {
                    val bookId = currentChapter.bookId
                    val chapterListGsonBean =
                        ChapterListGsonBeanHelper.getsInstance().findChapterGsonBeanByBookid(bookId)
                    // When offline and a chapter list is stored for this book, the cache file is
                    // read directly and the other sources are not tried.
                    if (!AppLogger.isNetworkConnected() && chapterListGsonBean != null) {
                        val str = Logger.readText(
                            PolymorphicHolder.createCacheFile(
                                currentChapter.bookId,
                                currentChapter.chapterId
                            )
                        )
                        applyPages(currentChapter, str)
                    } else {
                        // Otherwise content stored by PolymorphicHolder is tried first, even when
                        // online.
                        val cachedContent = PolymorphicHolder.getInstance()
                            .readChapterInfo(currentChapter.chapterId)
                        if (!TextUtils.isEmpty(cachedContent)) {
                            applyPages(currentChapter, cachedContent!!)
                            // ChapterIdleHandler receives this pager and runs when the current
                            // thread's queue goes idle, after the pages are already shown.
                            Looper.myQueue().addIdleHandler(ChapterIdleHandler(this))
                        } else {
                            val bookId = currentChapter.bookId
                            val chapterId = currentChapter.chapterId
                            // The existence check uses this path under the cache root, while the
                            // read goes through createCacheFile for the same book and chapter.
                            val pathName = """${ArrayIterators.getCacheRoot()}$bookId${File.separator}$chapterId.wy"""
                            val file = File(pathName)
                            file.absolutePath
                            file.exists()
                            if (file.exists()) {
                                val cachedContent =
                                    Logger.readText(
                                        PolymorphicHolder.createCacheFile(
                                            currentChapter.bookId,
                                            currentChapter.chapterId
                                        )
                                    )
                                applyPages(currentChapter, cachedContent)
                            } else {
                                // With no local copy, the loading state is shown and the chapter
                                // is fetched over the network.
                                activity.onRestRequestStart("Loading")
                                if (pageLoadDisposable != null) {
                                    pageLoadDisposable!!.dispose()
                                }
                                // ChapterLoadCallback receives both this pager and the chapter
                                // that was requested.
                                val chapterItem: ChapterItem = currentChapter
                                // Double-checked lazy creation of the shared RetrofitManager,
                                // locked on its class.
                                if (RetrofitManager.instance == null) {
                                    synchronized(RetrofitManager::class.java) {
                                        if (RetrofitManager.instance == null) {
                                            RetrofitManager.instance = RetrofitManager()
                                        }
                                    }
                                }
                                val manager = RetrofitManager.instance!!
                                manager.requestBookContent(
                                    chapterItem.bookId,
                                    chapterItem.chapterId,
                                    ChapterLoadCallback(this, chapterItem))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Must run after contentPaint and titlePaint are assigned and before any paging.
     */
    fun initDimensions() {
        textSpacing = AppContextHolder.getContext().resources.getDimension(R.dimen.reader_txt_space)
        paraSpacing = AppContextHolder.getContext().resources.getDimension(R.dimen.read_para_space)
        paraAdSpacing = AppContextHolder.getContext().resources.getDimension(R.dimen.read_para_ad)
        adHeight = AppContextHolder.getContext().resources.getDimension(R.dimen.ad_height)
        vipTipsHeight = AppContextHolder.getContext().resources.getDimension(R.dimen.vip_tips_heigh)
        // Example: ascent -30, leading 0 and descent 8 give a line height of 38.
        contentLineHeight = abs(contentPaint.fontMetrics.ascent) +
                contentPaint.fontMetrics.leading +
                contentPaint.fontMetrics.descent
        titleLineHeight = abs(titlePaint.fontMetrics.ascent) +
                titlePaint.fontMetrics.leading +
                titlePaint.fontMetrics.descent
        topMargin = AppContextHolder.getContext().resources.getDimension(R.dimen.reader_margin_top)
        // This reads the same dimen as topMargin, so the first page starts at 2 ×
        // reader_margin_top + titleLineHeight.
        titleTopMargin = AppContextHolder.getContext().resources.getDimension(R.dimen.reader_margin_top)
        val top1 = contentPaint.fontMetrics.top
        val top2 = contentPaint.fontMetrics.top
    }
    /**
     * True only when chapterIndex is the final index. A null or empty list gives false, so
     * paginateLines then appends the marker page.
     */
    val isLastChapter: Boolean
        get() {
            val list = chapters
            return list != null && list.size > 0 && chapterIndex + 1 == list.size
        }
    /**
     * Paginates str, stores the result in pages and shows it in the page view, then returns that
     * same list.
     */
    fun applyPages(chapterItem: ChapterItem, str: String): List<ConfigHolder> {
        val stringReader = StringReader(str)
        try {
            pages = paginateLines(chapterItem, BufferedReader(stringReader))
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback used when paging throws: one empty page with pageCount 0 and hasMore true,
            // carrying the chapter's ids.
            pages = ArrayList<ConfigHolder>()
            var entityRef = ConfigHolder()
            entityRef.pageCount = 0
            entityRef.title = chapterItem.title
            entityRef.url = chapterItem.bookId
            entityRef.coverUrl = chapterItem.chapterId
            entityRef.description = chapterItem.description
            entityRef.hasMore = true
            entityRef.isSelected = false
            pages!!.add(entityRef)
        }
        val currentPages = pages!!
        val bookReadViewRef = viewHolder.pageView
        bookReadViewRef.swipeRefreshLayout.isRefreshing = false
        bookReadViewRef.setNewData(currentPages)
        // The lock overlay and the title follow the chapter held by the view's pageLoader, not the
        // chapterItem argument.
        val chapterItemRef = bookReadViewRef.pageLoader!!.currentChapter
        if (chapterItemRef.isFree) {
            bookReadViewRef.lockChapterView.visibility = View.GONE
        } else {
            bookReadViewRef.lockChapterView.visibility = View.VISIBLE
        }
        // This check runs after the free check, so when isFreeAdsExpired reports true or the user
        // is VIP, the overlay is hidden even for a paid chapter.
        if (ReaderUtils.getInstance().isFreeAdsExpired() || UserPersist.isVip()) {
            bookReadViewRef.lockChapterView.visibility = View.GONE
        }
        bookReadViewRef.titleTv.text = chapterItemRef.description
        // Shows the total as "/N". For example, 11 text pages plus the marker page give "/12".
        bookReadViewRef.allPagePositionTv.setText(
            String.format(
                Locale.getDefault(),
                "/%d",
                *arrayOf<Any>(currentPages.size)
            )
        )
        // The listener must be null or a CompositeHolder wrapping an SReaderActivity, otherwise
        // these casts throw. When it is present, the activity's chapter index and the scroll
        // position of its navigation list follow pageLoader.chapterIndex.
        val contentChangeListener: CompositeHolder? =
            bookReadViewRef.contentChangeListener as CompositeHolder?
        if (contentChangeListener != null) {
            val pageIndexRef = bookReadViewRef.pageLoader!!.chapterIndex
            val unwrapped = contentChangeListener.wrapped as SReaderActivity
            unwrapped.currentChapterIndex = pageIndexRef
            unwrapped.readChapterNavigationView
                .setScrollToPosition(pageIndexRef)
        }
        // Ends the loading state that loadCurrentChapter started.
        activity.onRestRequestComplete()
        pagesReady = true
        loading = false
        return currentPages
    }
    /**
     * Reads the text line by line, lays out each paragraph with StaticLayout and packs the
     * resulting lines into pages using a running y. Each page's filterOptions hold its line texts,
     * line bottoms, paragraph-end source line numbers and paragraph-end slots. pageIndex is 1 for
     * a plain page, 2 for a page with a block and 0 for the empty marker page. On an error, the
     * exception is printed and the pages built so far are returned.
     */
    fun paginateLines(chapterItem: ChapterItem, bufferedReader: BufferedReader): ArrayList<ConfigHolder> {
        var configHolder: ConfigHolder
        val pageSources: ArrayList<String> =
            ArrayList<String>()
        val lineHeights =  ArrayList<Float>()
        val splitLineIndexList: HashSet<Int> =
            HashSet<Int>()
        val splitSlotIndexList = ArrayList<Int>()
        val chapterDescription =
            chapterItem.description
        val pageList: ArrayList<ConfigHolder> = ArrayList<ConfigHolder>()
        // Whether the next chapter is free. A missing next chapter or a null list gives false.
        val nextChapterFree = try {
            chapters!!.get(chapterIndex + 1).isFree
        } catch (ignored: Exception) {
            false
        }
        // Source line counter starting at -1, so the first line read is numbered 0.
        var splitLineNo = -1
        // Top of the next line. Only the first page starts below the title area.
        var y = titleLineHeight + topMargin + titleTopMargin
        // Counts page breaks since the chapter start or since the last block; a count of four or
        // more allows another block.
        var segmentRef = 0
        // showSplitBlock is 1 while the current page holds a block. splitAnchorLineNo is the slot
        // of the next line on the page. splitCacheSlotIndex is the slot of the page's block, or -1
        // when there is none.
        var showSplitBlock = 0
        var splitAnchorLineNo = 0
        var splitCacheSlotIndex = -1
        try {
            do {
                // Reading stops at the end of the text, and the reader is closed in finally.
                val rawLine = bufferedReader.readLine() ?: break
                // Every source line counts, blank ones included
                splitLineNo++
                var line = rawLine.replace("[\\t\\r\\n]|\\s\\s\\s+".toRegex(), "").trim { it <= ' ' }
                // Lines that are empty after removing tabs, CR, LF and runs of three or more
                // whitespace characters, then trimming, produce no layout lines but still advance
                // splitLineNo.
                if (TextUtils.isEmpty(line)) {
                    continue
                }
                // Full-width characters to their half-width forms
                val chapterContent = line.toCharArray()
                var charIndex = 0
                while (charIndex < chapterContent.size) {
                    val ch: Char = chapterContent.get(charIndex)
                    if (ch.toInt() == 12288) {
                        chapterContent[charIndex] = 32.toChar() // ideographic space -> ASCII space
                    } else if (ch.toInt() > 65280 && ch.toInt() < 65375) {
                        chapterContent[charIndex] = (ch.toInt() - 65248).toChar()
                    }
                    charIndex++
                }
                line = String(chapterContent)
                // Both API branches exclude font padding, so line breaks match the measured
                // lineHeight. Example: contentWidth 984 gives a width of 980.
                val staticLayout: StaticLayout =
                    if (Build.VERSION.SDK_INT >= 29) {
                        StaticLayout.Builder.obtain(line!!, 0, line!!.length, contentPaint!!, floor(
                            (contentWidth - 4f).toDouble()
                        ).toInt())
                            .setIncludePad(false)
                            .build()
                    } else {
                        StaticLayout(
                            line,
                            contentPaint,
                            floor((contentWidth - 4f).toDouble()).toInt(),
                            Layout.Alignment.ALIGN_NORMAL,
                            1.0f,
                            0.0f,
                            false
                        )
                    }
                val text                = line
                val contentHeight       = viewHeight
                val lineHeight          = contentLineHeight
                val itemSpacing         = textSpacing
                val paraSpacingValue    = paraSpacing
                val paraAdSpacingValue  = paraAdSpacing
                val adHeightValue       = adHeight
                val vipTipsHeightValue  = vipTipsHeight
                // Each visual line is placed on its own, so a paragraph can carry over onto the
                // next page.
                val lineCount           = staticLayout.lineCount
                for (layoutLine in 0 until lineCount) {
                    // Page break test: y 970 + lineHeight 40 > 1000 flushes the page, while y 960
                    // fits exactly.
                    if (y + lineHeight > contentHeight) {
                        segmentRef++
                        configHolder = ConfigHolder()
                        // pageCount is this page's zero-based position in the list.
                        configHolder.pageCount = pageList.size
                        configHolder.title = chapterItem.title
                        configHolder.url = chapterItem.bookId
                        configHolder.coverUrl = chapterItem.chapterId
                        configHolder.description = chapterDescription
                        logPageLines(pageSources)
                        configHolder.filterOptions.clearAll()
                        configHolder.filterOptions.primaryList.addAll(pageSources)
                        configHolder.filterOptions.secondaryList.addAll(lineHeights)
                        configHolder.filterOptions.tertiaryList.addAll(splitLineIndexList)
                        configHolder.filterOptions.quaternaryList.addAll(splitSlotIndexList)
                        // A page that got a block stores the block's slot in filterOptions.version
                        // and sets isLoaded to true.
                        if (showSplitBlock != 0) {
                            configHolder.filterOptions.version =
                                splitCacheSlotIndex
                            configHolder.filterOptions.isLoaded = true
                            configHolder.pageIndex = 2
                        } else {
                            configHolder.pageIndex = 1
                        }
                        // hasMore is true only for the first page flushed here; the final text
                        // page always gets false.
                        configHolder.hasMore = configHolder.pageCount == 0
                        configHolder.isSelected = nextChapterFree
                        pageList.add(configHolder)
                        AppLogger.trace("sam_forLine")
                        var lineIndex = 0
                        while (lineIndex < pageSources!!.size) {
                            pageList.size
                            val heightText = lineHeights!!.get(lineIndex).toString()
                            val lineText = pageSources!!.get(lineIndex)
                            AppLogger.trace("sam_Y")
                            lineIndex++
                        }
                        // Reset for the next page, which starts at y = 0 with no title offset and
                        // slot numbering from 0.
                        pageSources!!.clear()
                        lineHeights!!.clear()
                        splitLineIndexList.clear()
                        splitSlotIndexList.clear()
                        splitCacheSlotIndex    = -1
                        splitAnchorLineNo      = 0
                        y                      = 0f
                        showSplitBlock         = 0
                    }
                    // These values are read after any page break, so the branches below that
                    // restore them leave segmentRef and splitCacheSlotIndex unchanged.
                    val segmentLength = segmentRef
                    val lineStart = staticLayout.getLineStart(layoutLine)
                    val segmentCapacity = splitCacheSlotIndex
                    pageSources!!.add(text!!.substring(lineStart, staticLayout.getLineEnd(layoutLine)))
                    // Line bottom truncated to whole pixels: y 100.6, lineHeight 40 and
                    // textSpacing 10 give 150. It is stored for each line and becomes the next y.
                    var currentHeight = y + lineHeight + itemSpacing
                    val currentHeightInt = currentHeight.toInt()
                    currentHeight = currentHeightInt.toFloat()
                    lineHeights!!.add(currentHeight)
                    // The paragraph's last visual line decides the gap that comes before the next
                    // paragraph.
                    if (layoutLine == lineCount - 1) {
                        // Bottom of the page if an ad block followed this paragraph
                        var blockBottom = currentHeight
                        blockBottom -= itemSpacing
                        blockBottom += paraAdSpacingValue
                        blockBottom += adHeightValue
                        blockBottom += paraAdSpacingValue
                        blockBottom += vipTipsHeightValue
                        blockBottom += lineHeight
                        // A block is placed when the reader is not VIP for reading, at least four
                        // page breaks have passed, and the block plus one more line still fits.
                        // Example: currentHeight 150, textSpacing 10, paraAdSpacing 16, adHeight
                        // 250, vipTipsHeight 30 and lineHeight 40 give blockBottom 492, which must
                        // be below viewHeight.
                        val tryInsertBlock = !UserPersist.isVipForRead && segmentLength >= 4 && blockBottom < contentHeight
                        if (tryInsertBlock) {
                            // Both branches record the paragraph end, as its slot on the page and
                            // its source line number; only this branch also marks the slot as the
                            // block's position.
                            splitSlotIndexList.add(splitAnchorLineNo)
                            splitLineIndexList.add(splitLineNo)
                            // The next y skips the block: with the numbers above, 150 - 10 + 16 +
                            // 250 + 30 + 16 = 452. segmentRef then restarts at 0.
                            y = lineHeights.get(lineHeights.size - 1)
                            y -= itemSpacing
                            y += paraAdSpacingValue
                            y += adHeightValue
                            y += vipTipsHeightValue
                            y += paraAdSpacingValue
                            segmentRef = 0
                            splitCacheSlotIndex = splitAnchorLineNo
                            showSplitBlock = 1
                        } else {
                            splitSlotIndexList.add(splitAnchorLineNo)
                            splitLineIndexList.add(splitLineNo)
                            // A plain paragraph gap replaces the line spacing: 150 - 10 +
                            // paraSpacing 20 = 160.
                            y = currentHeight
                            y -= itemSpacing
                            y += paraSpacingValue
                            segmentRef = segmentLength
                            splitCacheSlotIndex = segmentCapacity
                        }
                    } else {
                        segmentRef = segmentLength
                        splitCacheSlotIndex = segmentCapacity
                        y = currentHeight
                    }
                    splitAnchorLineNo++
                }
            } while (true)
            // A single leftover line made only of whitespace is dropped. An example is a line that
            // became spaces through the full-width conversion, which runs after trimming.
            if (pageSources!!.size == 1) {
                val firstLine = pageSources!!.get(0).replace("\\s|[\\r\\n]".toRegex(), "")
                if (TextUtils.isEmpty(firstLine)) {
                    pageSources!!.clear()
                    lineHeights!!.clear()
                    splitLineIndexList.clear()
                    splitSlotIndexList.clear()
                    showSplitBlock = 0
                    splitCacheSlotIndex = -1
                }
            }
            // The remaining lines form the last text page, which gets hasMore false even when it
            // is the only page.
            if (pageSources!!.size != 0) {
                AppLogger.log("sam_Para", "last page")
                configHolder = ConfigHolder()
                configHolder.pageCount = pageList.size
                configHolder.title = chapterItem.title
                configHolder.url = chapterItem.bookId
                configHolder.coverUrl = chapterItem.chapterId
                configHolder.description = chapterDescription
                configHolder.filterOptions.clearAll()
                configHolder.filterOptions.primaryList.addAll(pageSources)
                configHolder.filterOptions.secondaryList.addAll(lineHeights)
                configHolder.filterOptions.tertiaryList.addAll(splitLineIndexList)
                configHolder.filterOptions.quaternaryList.addAll(splitSlotIndexList)
                if (showSplitBlock != 0) {
                    configHolder.filterOptions.version = splitCacheSlotIndex
                    configHolder.filterOptions.isLoaded = true
                    configHolder.pageIndex = 2
                } else {
                    configHolder.pageIndex = 1
                }
                logPageLines(pageSources!!)
                var lineIndex = 0
                while (lineIndex < pageSources!!.size) {
                    lineHeights!!.get(lineIndex).toString()
                    val lineText = pageSources!!.get(lineIndex)
                    AppLogger.trace("sam_Y")
                    lineIndex++
                }
                configHolder.hasMore = false
                configHolder.isSelected = nextChapterFree
                pageList.add(configHolder)
                pageSources!!.clear()
                lineHeights!!.clear()
                splitLineIndexList.clear()
                splitSlotIndexList.clear()
            }
            // Unless this is the last chapter, an empty marker page with pageIndex 0 and no lines
            // ends the list.
            if (!isLastChapter) {
                configHolder = ConfigHolder()
                configHolder.pageCount = pageList.size
                configHolder.title = chapterItem.title
                configHolder.url = chapterItem.bookId
                configHolder.coverUrl = chapterItem.chapterId
                configHolder.description = chapterDescription
                configHolder.hasMore = false
                configHolder.isSelected = nextChapterFree
                configHolder.pageIndex = 0
                pageList.add(configHolder)
                pageSources!!.clear()
                lineHeights!!.clear()
                splitLineIndexList.clear()
                splitSlotIndexList.clear()
            } else {
                pageSources!!.clear()
                lineHeights!!.clear()
                splitLineIndexList.clear()
                splitSlotIndexList.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The reader is closed whether paging finished or failed.
            try {
                bufferedReader.close()
            } catch (ignored: Exception) {
            }
        }
        return pageList
    }
    /**
     * Recomputes the page size and reloads the current chapter, so the paints and dimensions must
     * be ready first. Example: w 1080 with 48 px margins on each side gives contentWidth 984.
     */
    fun setViewSize(w: Int, h: Int) {
        viewHeight = h.toFloat()
        contentWidth = w.toFloat() - AppContextHolder.getContext().resources.getDimension(R.dimen.reader_margin_start) - AppContextHolder.getContext().resources.getDimension(R.dimen.reader_margin_end)
        loadCurrentChapter()
    }
    /**
     * Passes the chapter list to the activity's navigation view. Does nothing when
     * navigationHolder is null.
     */
    fun refreshCategoryList() {
        if (navigationHolder != null) {
            (navigationHolder!!.target as SReaderActivity).readChapterNavigationView.setCategoryList(
                chapters)
        }
    }
}
