/*
 * Shows the dubbed tab's list as a vertically scrolling, paged list with pull-to-refresh and
 * load-more. Every trigger runs through loadData: the first bind, refresh, load-more and the retry
 * view. loadData sets the shared page counter and launches DubbedPageLoader on the main
 * dispatcher. Its callback passes a copy of the list to the adapter. Each resume logs a show event
 * and reapplies a transparent status bar with dark font.
 */
package unnamed

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DubbedTabFragment : BaseBindingFragment<DubbedTabBinding>() {
    var page = 1
    var mContext: Context? = null
    /**
     * The adapter is lazy so it is built on first use, after onAttach has stored the activity in
     * mContext that the cast needs.
     */
    val adapter: DramaListAdapter2 by lazy { DramaListAdapter2(mContext as FragmentActivity) }
    val items = ArrayList<DramaInfoItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().logEvent("dubbed_tab_show")
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }

    override fun onBindingCreated(mBinding: DubbedTabBinding) {
        mBinding.stub.loadingView.visibility = View.VISIBLE
        mBinding.stub.emptyView.visibility = View.GONE
        (this.binding)?.recyclerView?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        (this.binding)?.recyclerView?.adapter = adapter
        (this.binding)?.refreshLayout?.setOnLoadMoreListener {
            loadData(false) {
                // toList hands the adapter a separate list object from the one the loader
                // produced.
                adapter.submitList(it.toList())
            }
        }
        (this.binding)?.refreshLayout?.setOnRefreshListener {
            loadData(true) {
                adapter.submitList(it.toList())
            }
        }
        (this.binding)?.refreshLayout?.setDisableContentWhenRefresh(true)
        (this.binding)?.refreshLayout?.setDisableContentWhenLoading(true)
        (this.binding)?.refreshLayout?.setEnableOverScrollBounce(true)
        (this.binding)?.refreshLayout?.setEnableScrollContentWhenLoaded(true)

        loadData(true) {
            adapter.submitList(it.toList())
        }

        // The click action is attached after the first loadData call has been launched.
        adapter.listener = ItemClickAction(this, 1)

        (this.binding)?.stub?.tvRefreshView?.setClickAction {
            loadData(true) {
                adapter.submitList(it.toList())
            }
        }

        // This observer runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ObserveOnLifecycleCoroutine(this@DubbedTabFragment, mBinding).run() }
    }

    override fun onBindingDestroyed(mBinding: DubbedTabBinding?) {
    }

    /**
     * A refresh resets page to 1, and anything else increments it first. For example, two
     * load-mores after a refresh request page 2, then page 3. The loader is given this fragment,
     * whose page field then holds the target page.
     */
    fun loadData(refresh: Boolean, callback: (List<DramaInfoItem>) -> Unit) {
        if (refresh) {
            page = 1
        }
        if (!refresh) {
            page++
        }

        lifecycleScope.launch(Dispatchers.Main, block = DubbedPageLoader(this, callback))
    }
}
