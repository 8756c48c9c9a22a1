/*
 * Fragment screen that shows saved search history and hot books as tappable tag views. When the
 * binding is created, it fills the history tags from SearchHistoryHelper, wires the clear view,
 * and then requests recommendations over Retrofit. The async result is shown only if the binding
 * still exists when it arrives. Both tag lists are built the same way: one RobotMediumTextView per
 * item in a flow limited to two lines, each with its own click handler.
 */
package unnamed

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.data.db.helper.SearchHistoryHelper
import com.teltavik.estory.free.reader.dreame.gp.us.ui.views.RobotMediumTextView
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookEntity

class SearchHistoryAdapter : BaseBindingFragment<SearchHistoryBinding>() {
    override fun onBindingCreated(binding: SearchHistoryBinding) {
        showSearchHistory()
        val clearView = this.binding?.llClear!!
        // The clear view is handled by SwitchClickListener with this fragment and the code 3.
        clearView.setOnClickListener(SwitchClickListener(this, 3))
        refreshBookTags()
    }
    /** Asks the book API for the most-read books and shows them as tags. */
    fun refreshBookTags() {
        // Creates and stores RetrofitManager.instance on first use and reuses it afterwards.
        val manager = RetrofitManager.instance ?: RetrofitManager().also { RetrofitManager.instance = it }
        manager.apiRetrofit.create(com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService::class.java)
            .getSearchRecommend()
            .compose(RxTransformer.instance())
            .subscribe({ entity -> if (this.binding != null) entity.data?.hot_search_books?.let { showBookTags(it) } }, {})
    }

    override fun onBindingDestroyed(binding: SearchHistoryBinding?) {

    }
    fun showBookTags(beanList : List<BookEntity>) {
        // Callers must ensure the binding exists; refreshBookTags checks it before calling.
        val binding : SearchHistoryBinding = this.binding!!
        val tagFlow = binding.tagFlow
        tagFlow.visibility = View.VISIBLE
        tagFlow.maxLines = 2
        // Clearing first makes repeated calls replace the tags instead of appending.
        tagFlow.removeAllViews()
        beanList.forEach { bean ->
            val name = bean.name
            val textView = RobotMediumTextView(requireContext())
            // -2 is WRAP_CONTENT, so the width follows the text while the height is fixed at 28
            // dp.
            val params = LinearLayout.LayoutParams(-2, DimenUtil.dp(28))
            params.setMargins(0, DimenUtil.dp(16), DimenUtil.dp(8), 0)
            with(textView) {
                gravity = Gravity.CENTER
                text = name
                setLines(1)
                // One line up to 20 ems wide; longer names end in an ellipsis.
                maxEms = 20
                ellipsize = TextUtils.TruncateAt.END
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(DimenUtil.dp(12), 0, DimenUtil.dp(12), 0)
                setTextColor(Color.parseColor("#5AAEFF"))
                setBackgroundResource(R.drawable.round_14_33996eff)
                compoundDrawablePadding = DimenUtil.dp(8)
                // The hot icon sits left of the text with an 8 dp gap.
                val drawable = requireContext().getDrawable(R.drawable.hot_icon)
                setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                layoutParams = params
                // The handler receives code 23, the book and the fragment; history tags use code
                // 24 instead.
                setOnClickListener(ItemClickHandler2(23, bean, this@SearchHistoryAdapter))
                tagFlow.addView(this)
            }
        }
    }
    fun showSearchHistory() {
        with(binding!!) {
            val emptyView = emptyView
            val historyFlow = historyFlow
            val history = SearchHistoryHelper.getsInstance().history
            val size = history.size
            // With no history, both the empty view and the flow are hidden; with entries, both are
            // shown and the flow is rebuilt.
            if (size == 0) {
                emptyView.visibility = View.GONE
                historyFlow.visibility = View.GONE
            } else {
                emptyView.visibility = View.VISIBLE
                historyFlow.visibility = View.VISIBLE
                historyFlow.maxLines = 2
                // Removing old tags keeps a rebuilt history from duplicating entries.
                historyFlow.removeAllViews()
                for (bean in history) {
                    val content : String? = bean.content
                    val textView = RobotMediumTextView(requireContext())
                    val params = LinearLayout.LayoutParams(-2, DimenUtil.dp(28))
                    params.setMargins(0, DimenUtil.dp(16), DimenUtil.dp(8), 0)
                    textView.apply {
                        gravity = Gravity.CENTER
                        text = content
                        setLines(1)
                        maxEms = 20
                        ellipsize = TextUtils.TruncateAt.END
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        setPadding(DimenUtil.dp(12), 0, DimenUtil.dp(12), 0)
                        setTextColor(Color.parseColor("#B4BAC1"))
                        setBackgroundResource(R.drawable.round_13_tag)
                        layoutParams = params
                        // The handler receives code 24, the fragment and this tag view.
                        setOnClickListener(ItemClickHandler2(24, this@SearchHistoryAdapter, this))
                        historyFlow.addView(this)
                    }
                }
            }

        }
    }
}
