/*
 * Acts as an RxJava Observer in three modes chosen by variant. Variant 0 treats bookAdapter as the
 * ESearchActivity and query as the search text. It stores the subscription on the activity and
 * rebuilds the result list, header and footer on each emitted SearchResultEntity. The other
 * variants treat bookAdapter as a downstream Observer and query as an AtomicReference holding the
 * upstream Disposable, and they forward every event unchanged.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.blankj.utilcode.util.SizeUtils
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.SearchResultEntity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper

import java.io.Serializable
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

class SearchResultObserver(val bookAdapter: Any?, val query: Serializable?, val variant: Int) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
        when (variant) {
            0 -> (bookAdapter as ESearchActivity).disposable = d
            // setOnce accepts only the first Disposable; if the reference is already set it
            // disposes d and reports the error to RxJavaPlugins. The set call in the else branch
            // instead replaces any previous Disposable and disposes it.
            1 -> DisposableHelper.setOnce(query as AtomicReference<Disposable>, d)
            else -> DisposableHelper.set(query as AtomicReference<Disposable>, d)
        }
    }

    private fun noOp() {}

    override fun onNext(value: Any) {
        when (variant) {
            0 -> {
                val resultEntity = value as SearchResultEntity
                val searchActivity = bookAdapter as ESearchActivity
                // Skips all view work once the activity is finishing, so late results do not touch
                // a closing screen.
                if (!searchActivity.isUIFinish()) {
                    searchActivity.mBinding.resultLayout.visibility = View.VISIBLE
                    searchActivity.mBinding.historyLayout.visibility = View.GONE
                    searchActivity.mBinding.recommendLayout.visibility = View.GONE
                    // The list is cleared on every emission, so each result replaces the previous
                    // one rather than appending to it.
                    searchActivity.mBookBeanList.clear()
                    if (resultEntity.data.result == null || resultEntity.data.result.size == 0) {
                        val imageView = ImageView(searchActivity)
                        imageView.setImageResource(R.drawable.not_found_book_bg)
                        val lp = LinearLayout.LayoutParams(-2, -2)
                        lp.gravity = Gravity.CENTER
                        lp.setMargins(0, SizeUtils.dp2px(50f), 0, SizeUtils.dp2px(30f))
                        imageView.layoutParams = lp
                        // An existing header layout is emptied and reused, so repeated empty
                        // searches show one not-found image instead of stacking them.
                        val headLayout = searchActivity.bookAdapter?.headerLayout
                        if (null != headLayout) {
                            headLayout.removeAllViews()
                            headLayout.addView(imageView)
                        } else {
                            searchActivity.bookAdapter?.addHeaderView(imageView)
                        }
                    } else {
                        val headLayout = searchActivity.bookAdapter
                        // Removes the not-found image left by an earlier empty search and tells
                        // the adapter that position 0 is gone.
                        if (null != headLayout && headLayout.getHeaderLayoutCount() != 0) {
                            headLayout.headerLayout.removeAllViews()
                            headLayout.notifyItemRemoved(0)
                        }
                        searchActivity.mBookBeanList.addAll(resultEntity.data.result)
                        val size = searchActivity.mBookBeanList.size
                        // Moves every tag that occurs inside the lowercased query to index 0,
                        // mutating each book's tag list in place. A later match displaces an
                        // earlier one, so the last matching tag ends first. For the query "dark
                        // romance" and tags [ceo, romance, dark], j=1 gives [romance, ceo, dark]
                        // and j=2 gives [dark, ceo, romance].
                        for (i in 0..<size) {
                            val strSize = (searchActivity.mBookBeanList[i] as BookEntity).tags.size
                            for (j in 0..<strSize) {
                                if ((query as String).lowercase(Locale.ROOT).contains(
                                        (searchActivity.mBookBeanList[i] as BookEntity).tags[j].lowercase(Locale.ROOT),
                                        false
                                    )
                                ) {
                                    Collections.swap((searchActivity.mBookBeanList[i] as BookEntity).tags, 0, j)
                                }
                            }
                        }
                    }
                    // The bottom tip footer is added for both empty and non-empty results, reusing
                    // the footer layout when one exists.
                    val bottomImageView = ImageView(searchActivity)
                    bottomImageView.setImageResource(R.drawable.bottom_tip)
                    val bottomLayoutParams = LinearLayout.LayoutParams(-2, SizeUtils.dp2px(80f))
                    bottomLayoutParams.gravity = Gravity.CENTER
                    bottomImageView.layoutParams = bottomLayoutParams
                    bottomLayoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(12f))
                    val footLayout = searchActivity.bookAdapter?.footerLayout
                    if (null != footLayout) {
                        footLayout.removeAllViews()
                        footLayout.addView(bottomImageView)
                    } else {
                        searchActivity.bookAdapter?.addFooterView(bottomImageView)
                    }
                    if (resultEntity.data.recommend != null) {
                        // A BookEntity with item type 1 is inserted as a row ahead of the
                        // recommended books, which are flagged with searchRecommend.
                        val recommendTabBean = BookEntity()
                        recommendTabBean.setItemType(1)
                        searchActivity.mBookBeanList.add(recommendTabBean)
                        for (book in resultEntity.data.recommend) {
                            book.searchRecommend = true
                        }
                        searchActivity.mBookBeanList.addAll(resultEntity.data.recommend)
                    }
                    // The type 1 row is added for any non-null list, even an empty one, but the
                    // event is logged only when the list has at least one book.
                    val recommend = resultEntity.data.recommend
                    if (recommend != null && recommend.size > 0) {
                        MultiTypeFactory.logEvent("Search_Rec_Show")
                    }
                    searchActivity.bookAdapter?.notifyDataSetChanged()
                }
            }
            1 -> {
                (bookAdapter as Observer<Any>).onNext(value)
            }
            else -> {
                (bookAdapter as Observer<Any>).onNext(value)
            }
        }
    }

    /**
     * Variant 0 ignores completion and errors, so a failed search leaves the current views
     * unchanged.
     */
    override fun onComplete() {
        when (variant) {
            0 -> {

            }
            1 -> {
                (bookAdapter as Observer<Any>).onComplete()
            }
            else -> {
                (bookAdapter as Observer<Any>).onComplete()
            }
        }
    }

    override fun onError(e: Throwable) {
        when (variant) {
            0 -> {

            }
            1 -> {
                (bookAdapter as Observer<Any>).onError(e)
            }
            else -> {
                (bookAdapter as Observer<Any>).onError(e)
            }
        }
    }
}
