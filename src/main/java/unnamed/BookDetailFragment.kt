/*
 * Shows a book's detail page from a BookDetailEntity passed in the fragment arguments under
 * "extra_data". initViews binds every view, then fills the description, chapter count, status,
 * first chapter title and tag chips, and starts two requests: the first chapter's content through
 * ResponseObserver, which is given this fragment, and the author's other books through
 * loadAuthorBooks and AuthorBooksCallback. Up to six recommendations go into a three-column grid,
 * and click and layout listeners are attached to the description, open-book row and chapter row.
 * onContentLoaded sets isLoaded before calling onRestRequestComplete.
 */
package unnamed

import android.graphics.Color
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import com.teltavik.estory.free.reader.dreame.gp.us.ui.views.DetailAuthorLayout
import com.teltavik.estory.free.reader.dreame.gp.us.ui.views.RobotMediumTextView
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookDetailEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.RecommendationEntity
import io.reactivex.disposables.Disposable

open class BookDetailFragment : BaseLoadingFragment() {
    var bookDescView: TextView? = null
    var unfoldView: ImageView? = null
    @JvmField
    var firstContentView: TextView? = null
    var openBookLayout: ConstraintLayout? = null
    var recommendRecycler: RecyclerView? = null
    var chaptersView: TextView? = null
    var bookStateView: TextView? = null
    var chaptersLayout: RelativeLayout? = null
    var chapterTitleView: TextView? = null
    var tagContainer: LinearLayout? = null
    var tagScrollView: HorizontalScrollView? = null
    @JvmField
    var authorLayout: DetailAuthorLayout? = null
    @JvmField
    var authorTitleView: TextView? = null
    @JvmField
    var authorViewAllView: TextView? = null
    /**
     * Null until initViews reads the arguments. It stays null when there is no bundle or no
     * "extra_data" entry, and then no view is filled and no request is made.
     */
    var bookDetail: BookDetailEntity? = null
    var recommendAdapter: RecommendationAdapter? = null

    @JvmField
    var mDisposable: Disposable? = null

    var isIntroExpanded = false

    /**
     * False until onContentLoaded runs; nothing else in this class sets it.
     */
    var isLoaded = false

    /** The first chapter's text has come in: the page stops waiting. */
    fun onContentLoaded() {
        isLoaded = true
        onRestRequestComplete()
    }
    /**
     * Final, so subclasses cannot swap in a layout that lacks the ids initViews looks up.
     */
    final override fun getLayoutResId(): Int = R.layout.sub_book_detail_layout

    /**
     * The view must be non-null, or the first !! throws. Each cast throws ClassCastException if
     * the view with that id in the layout has another type.
     */
    final override fun initViews(view: View?) {
        bookDescView = view!!.findViewById<View>(R.id.book_desc_tv) as TextView
        unfoldView = view.findViewById<View>(R.id.unfold_view) as ImageView
        firstContentView = view.findViewById<View>(R.id.book_first_content_tv) as TextView
        val bookContentLayout = view.findViewById<View>(R.id.book_content_layout) as LinearLayout
        val openBookTv = view.findViewById<View?>(R.id.open_book_tv) as TextView
        val arrowIv = view.findViewById<View?>(R.id.arrow_iv) as ImageView
        openBookLayout = view.findViewById<View?>(R.id.open_book_layout) as ConstraintLayout
        recommendRecycler = view.findViewById<View?>(R.id.book_recommend_recyclerView) as RecyclerView
        chaptersView = view.findViewById<View?>(R.id.chapters) as TextView
        bookStateView = view.findViewById<View?>(R.id.book_state) as TextView
        chaptersLayout = view.findViewById<View?>(R.id.chapters_rl) as RelativeLayout
        chapterTitleView = view.findViewById<View?>(R.id.chapter_title) as TextView
        tagContainer = view.findViewById<View?>(R.id.ll_tag_container) as LinearLayout
        tagScrollView = view.findViewById<View?>(R.id.tag_scrollview) as HorizontalScrollView
        authorLayout = view.findViewById<View?>(R.id.author_v_zone) as DetailAuthorLayout
        authorTitleView = view.findViewById<View?>(R.id.author_title) as TextView
        authorViewAllView = view.findViewById<View?>(R.id.author_view_all) as TextView
        // With no arguments bundle, the views are bound but keep the layout's own content.
        val bundle = getArguments()
        if (bundle != null) {
            // The cast is nullable, so a missing key yields null instead of throwing.
            val bookDetail = bundle.getParcelable<Parcelable>("extra_data") as BookDetailEntity?
            this.bookDetail = bookDetail
            if (bookDetail != null) {
                if (!TextUtils.isEmpty(bookDetail.description)) {
                    // Pairs of whitespace characters and CRLF pairs each become one space. For
                    // example, "a  b\r\nc" becomes "a b c". A null or empty description leaves the
                    // layout's text in place.
                    val description = bookDetail.description.replace("\\s\\s|\\r\\n".toRegex(), " ")
                    bookDescView!!.setText(description)
                }
                // For example, a chapter_count of 120 shows "120 Chapters".
                chaptersView!!.setText(bookDetail.chapter_count.toString() + " Chapters")
                // Only a value of exactly 1 shows Completed. Any other value, 0 included, shows
                // Ongoing.
                bookStateView!!.setText(if (bookDetail.finished == 1) "Completed" else "Ongoing")
                val bookId = bookDetail.id
                val chapterId = bookDetail.first_chapter_id
                // Start time of the content request, handed to ResponseObserver together with the
                // chapter id.
                val start = System.currentTimeMillis()
                // lazily create the shared RetrofitManager
                if (RetrofitManager.instance == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating a manager.
                    synchronized(RetrofitManager::class.java) {
                        if (RetrofitManager.instance == null) {
                            RetrofitManager.instance = RetrofitManager()
                        }
                    }
                }
                val manager = RetrofitManager.instance!!
                // Requests the first chapter's content for this book. The result goes to
                // ResponseObserver, which holds this fragment and the start time.
                manager.requestBookContent(
                    bookId,
                    chapterId,
                    ResponseObserver(this, start, chapterId)
                )
                // Started right after the content request is issued, without waiting for its
                // result.
                loadAuthorBooks(bookDetail)
                recommendRecycler!!.setLayoutManager(GridLayoutManager(getContext(), 3))
                // Checking the count keeps a second initViews call on the same RecyclerView from
                // stacking another 11dp spacing decoration.
                if (recommendRecycler!!.getItemDecorationCount() == 0) {
                    recommendRecycler!!.addItemDecoration(
                        SpacingDecoration(
                            DimenUtil.dpToPx(
                                11
                            )
                        )
                    )
                }
                // The adapter starts with no data. setData below fills it only when the entity has
                // recommendations.
                val adapter = RecommendationAdapter(R.layout.top_more_6_item_layout, null)
                adapter.mContext = getContext()
                recommendAdapter = adapter
                recommendRecycler!!.setAdapter(adapter)
                if (bookDetail.recommendation != null) {
                    val datas: MutableList<RecommendationEntity> = ArrayList()
                    // Only indices 0 to 5 are copied. For example, 10 recommendations give 6
                    // items, and 4 give 4.
                    for (i in bookDetail.recommendation.indices) {
                        if (i < 6) {
                            datas.add(bookDetail.recommendation.get(i) as RecommendationEntity)
                        }
                    }
                    recommendAdapter!!.setData(datas as List<RecommendationEntity?>?)
                }
                val entity = bookDetail
                unfoldView!!.setOnClickListener(ClickDispatcher(this, 11))
                openBookLayout!!.setOnClickListener(ClickHandler2(11, this, entity))
                chaptersLayout!!.setOnClickListener(ClickRouter(1))
                // Lines are unlimited first, so the next layout pass measures the whole
                // description before the global-layout listener registered below runs.
                bookDescView!!.setMaxLines(Int.MAX_VALUE)
                bookDescView!!.getViewTreeObserver().addOnGlobalLayoutListener(
                    LayoutListener(this, 0)
                )
                chapterTitleView!!.setText(bookDetail.first_chapter_title)
                // Null or empty tags hide the whole scroll row instead of leaving an empty strip.
                if (bookDetail.tags != null && bookDetail.tags.size > 0) {
                    for (i in bookDetail.tags.indices) {
                        val container = tagContainer
                        val tagName = bookDetail.tags.get(i)
                        val tvTag = RobotMediumTextView(requireContext())
                        val tagHeight = DimenUtil.dpToPx(25)
                        val layoutParams: LinearLayout.LayoutParams
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            tagHeight
                        )
                        // Only the first chip gets a 16dp left margin. Every chip has an 8dp right
                        // margin, so the gap between neighbours is 8dp.
                        val marginLeft = if (i == 0) DimenUtil.dpToPx(16) else 0
                        val marginRight = DimenUtil.dpToPx(8)
                        layoutParams.setMargins(marginLeft, 0, marginRight, 0)
                        tvTag.setGravity(Gravity.CENTER)
                        tvTag.setText(tagName)
                        tvTag.setLines(1)
                        tvTag.setMaxEms(20) //控制显示最大可显示字符数
                        // With a single line and at most 20 ems, a long tag is cut with an
                        // ellipsis at its end.
                        tvTag.setEllipsize(TextUtils.TruncateAt.END)
                        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        tvTag.setPadding(
                            DimenUtil.dpToPx(12), 0, DimenUtil.dpToPx(
                                12
                            ), 0
                        )
                        tvTag.setTextColor(Color.parseColor("#B4BAC1"))
                        tvTag.setBackgroundResource(R.drawable.round_14_33996eff)
                        tvTag.setLayoutParams(layoutParams)
                        // Chips are appended to the container in tag order.
                        container!!.addView(tvTag)
                    }
                } else {
                    tagScrollView!!.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Asks BookService for the books of entity.author, applies RxTransformer before subscribing,
     * and passes this fragment twice, along with the entity, to AuthorBooksCallback.
     */
    fun loadAuthorBooks(entity: BookDetailEntity) {
        if (RetrofitManager.instance == null) {
            synchronized(RetrofitManager::class.java) {
                if (RetrofitManager.instance == null) {
                    RetrofitManager.instance = RetrofitManager()
                }
            }
        }
        val manager = RetrofitManager.instance!!
        val authorBook = manager.apiRetrofit.create(BookService::class.java)
            .getAuthorBook(entity.author)
        authorBook.compose(RxTransformer.instance())
            .subscribe(AuthorBooksCallback(this, this, entity))
    }

    /**
     * Disposes mDisposable, if one was set, after the base class has torn down the view.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
    }
}
