package unnamed

/**
 * A refresh restarts at page 1, while load-more advances one page before loading.
 */
class PageStateListener(val bookMallFragment: BookMallFragment) :
    ResultCallback3,
    OnResultListener {

    override fun onResult2(refreshLayout: RefreshLayoutEvent) {
        bookMallFragment.pageNumber = 1
        bookMallFragment.loadPage()
    }

    override fun onResult(refreshLayout: RefreshLayoutEvent) {
        bookMallFragment.pageNumber++
        bookMallFragment.loadPage()
    }
}
