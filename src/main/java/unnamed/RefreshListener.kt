/*
 * Sends pull-to-refresh to loadData(true) and load-more to loadData(false) on the fragment.
 */
package unnamed

/**
 * 刷新监听
 */
class RefreshListener(val fragment: ListTabFragment) :
    RefreshCallback, LoadMoreCallback {

    override fun onRefresh(it: RefreshLayoutApi) {
        fragment.loadData(true) {

        }
    }

    override fun onLoadMore(it: RefreshLayoutApi) {
        fragment.loadData(false) {

        }
    }
}
