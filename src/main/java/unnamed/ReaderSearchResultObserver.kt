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
import java.util.Collections
import java.util.Locale

/**
 * The reader search's results (SearchResultObserver's variant 0, taken out of that class, which
 * also holds RxJava's forwarding observers): the matching books, each with the tag the keyword
 * names first, or the not-found picture when none match; the other books follow as recommendations.
 */
class ReaderSearchResultObserver(val searchActivity: ESearchActivity, val query: String) : Observer<SearchResultEntity> {

    override fun onSubscribe(d: Disposable) {
        searchActivity.disposable = d
    }

    override fun onNext(resultEntity: SearchResultEntity) {
        if (searchActivity.isUIFinish()) return
        searchActivity.mBinding.resultLayout.visibility = View.VISIBLE
        searchActivity.mBinding.historyLayout.visibility = View.GONE
        searchActivity.mBinding.recommendLayout.visibility = View.GONE
        searchActivity.mBookBeanList.clear()
        if (resultEntity.data.result == null || resultEntity.data.result.size == 0) {
            val imageView = ImageView(searchActivity)
            imageView.setImageResource(R.drawable.not_found_book_bg)
            val lp = LinearLayout.LayoutParams(-2, -2)
            lp.gravity = Gravity.CENTER
            lp.setMargins(0, SizeUtils.dp2px(50f), 0, SizeUtils.dp2px(30f))
            imageView.layoutParams = lp
            val headLayout = searchActivity.bookAdapter?.headerLayout
            if (null != headLayout) {
                headLayout.removeAllViews()
                headLayout.addView(imageView)
            } else {
                searchActivity.bookAdapter?.addHeaderView(imageView)
            }
        } else {
            val headLayout = searchActivity.bookAdapter
            if (null != headLayout && headLayout.getHeaderLayoutCount() != 0) {
                headLayout.headerLayout.removeAllViews()
                headLayout.notifyItemRemoved(0)
            }
            searchActivity.mBookBeanList.addAll(resultEntity.data.result)
            // A tag that the query names moves to the front of its book's tags.
            for (i in 0 until searchActivity.mBookBeanList.size) {
                val tags = (searchActivity.mBookBeanList[i] as BookEntity).tags ?: continue
                for (j in 0 until tags.size) {
                    if (query.lowercase(Locale.ROOT).contains(tags[j].lowercase(Locale.ROOT))) {
                        Collections.swap(tags, 0, j)
                    }
                }
            }
        }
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
            val recommendTabBean = BookEntity()
            recommendTabBean.setItemType(1)
            searchActivity.mBookBeanList.add(recommendTabBean)
            for (book in resultEntity.data.recommend) {
                book.searchRecommend = true
            }
            searchActivity.mBookBeanList.addAll(resultEntity.data.recommend)
        }
        val recommend = resultEntity.data.recommend
        if (recommend != null && recommend.size > 0) {
            MultiTypeFactory.logEvent("Search_Rec_Show")
        }
        searchActivity.bookAdapter?.notifyDataSetChanged()
    }

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
