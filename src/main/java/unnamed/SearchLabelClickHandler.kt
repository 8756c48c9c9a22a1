package unnamed

import com.zenvovia.happy.look.ui.search.SearchActivity

/**
 * [SearchActivity] 标签点击处理器
 *
 * @param activity 当前Activity
 * @param type 类型索引
 * 0 - 热门搜索 (trending)
 * 其他 - 搜索历史 (history)
 */
class SearchLabelClickHandler(
    private val activity: SearchActivity,
    private val type: Int
) : (String) -> Unit {
    /**
     * 将标签文本填入搜索框并执行搜索
     *
     * @param labelText 标签文本
     */
    override fun invoke(labelText: String) {
        // Any type other than 0, including negatives, is reported as history.
        val source = when (type) {
            0 -> "trending"
            else -> "history"
        }
        with(activity) {
            saveLabels = true
            searchMode = SearchMode.RESULT
            mBinding.searchInput.setText(labelText)
            // Searches whatever getSearchKeyword() returns after setText, not labelText directly.
            performSearch(getSearchKeyword(), source)
        }
    }
}
