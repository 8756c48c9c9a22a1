/*
 * Handles the result of a book-list page request for ESBookListActivity. The first page replaces
 * the adapter's data and later pages append to it. An empty or failed first page shows the empty
 * view. Both outcomes stop the refresh and load-more indicators, and a success re-enables
 * load-more only when the first entity holds ten or more books.
 */
package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookListActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity

class BookListCallback(val activity: ESBookListActivity) : EntityAdapterBase(0) {
    override fun onSuccess(bean: List<BookMallEntity?>) {
        if (bean.size > 0) {
            activity.onShowDataView()
            // Only the detail list of the first entity is used; any further entities in bean are
            // ignored.
            if (activity.pageIndex == 1) {
                activity.bookAdapter!!.setNewData(bean[0]?.detail)
            } else {
                bean[0]?.detail?.let {
                    activity.bookAdapter!!.addData(it)
                }
            }
        } else {
            if (activity.pageIndex == 1) {
                activity.onShowEmptyView()
            }
        }
        
        // 停止刷新状态
        activity.mSmartRefreshLayout!!.finishRefresh()
        activity.mSmartRefreshLayout!!.finishLoadMore()
        
        // 如果返回数据少于10条，说明已经到底了,禁用加载更多
        val entity = if (bean.isNotEmpty()) bean[0] else null
        val size = entity?.detail?.size ?: 0
        if (size < 10) {
            activity.mSmartRefreshLayout!!.setEnableLoadMore(false)
        } else {
            activity.mSmartRefreshLayout!!.setEnableLoadMore(true)
        }
    }


    override fun onFailure(code: Int, msg: String) {
        // 停止刷新状态
        activity.mSmartRefreshLayout!!.finishRefresh()
        activity.mSmartRefreshLayout!!.finishLoadMore()
        if (activity.pageIndex == 1) {
            activity.onShowEmptyView()
        }
    }
}
