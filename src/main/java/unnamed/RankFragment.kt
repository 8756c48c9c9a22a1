/*
 * Shows the rank screen: a sub-tab list and a content list backed by PlaceListState. When the
 * binding is created, it shows the loading view, starts loading in the view model's scope and
 * wires the retry button. It also reselects the current tab whenever the network becomes
 * available, and collects tab requests that come from elsewhere. selectTab keeps selectedTab, the
 * tab adapter's selection and the content adapter in step, scrolls the content list back to its
 * top and logs the view event.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RankFragment : BaseBindingFragment<RankBinding>() {
    /**
     * Set in onAttach, and adapterLazy dereferences it, so the content adapter must not be created
     * before the fragment is attached.
     */
    private var activity: Activity? = null
    /**
     * Records the requested index even when no tab exists there yet, so the network handler can
     * apply it once tabs load.
     */
    var selectedTab = 0
    val viewModel: PlaceListState by viewModels()
    private val tabsLazy = lazy(LazyThreadSafetyMode.NONE) {
        SubTabHolder()
    }
    val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        // The host activity kept in onAttach.
        RankContentAdapter(activity!!)
    }
    val tabsAdapter: SubTabHolder get() = tabsLazy.value

    override fun onBindingCreated(binding: RankBinding) {
        // 显示加载视图
        binding.stub.loadingView.visibility = View.VISIBLE
        val stub = binding.stub
        // 隐藏错误视图
        stub.errorView.visibility = View.GONE
        // 设置内容列表适配器
        binding.contentList.adapter = adapterLazy.value
        // 设置子分类标签列表适配器
        binding.tabList.adapter = this.tabsAdapter
        // 设置子分类标签列表点击时的行为
        this.tabsAdapter.listener = ActionDispatcher(this, 7)
        // 在 ViewModel 作用域中加载榜单数据
        val viewModel = this.viewModel
        // The first load and the retry pass the same handler class with different modes, 0 and 1.
        val onLoaded = ListUpdateHandler2(binding, this, 0)
        viewModel.viewModelScope.launch {
            viewModel.populate(onLoaded)
        }
        // 点击重试视图时的行为
        stub.retryButton.setOnClickListener {
            // Retry starts a fresh populate in the view model's scope.
            viewModel.viewModelScope.launch { viewModel.populate(ListUpdateHandler2(binding, this@RankFragment, 1)) }
        }
        // 网络可用时重新选中当前子分类
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view lifecycle scope ends with the view.
            NetworkMonitor.network.collect {
                if (it == NetworkMonitor.NetworkAvailable) {
                    // If the tabs are not loaded yet, elementAtOrNull makes this call do nothing
                    // beyond storing the index.
                    selectTab(selectedTab)
                }
            }
        }
        // A Rank sub tab asked for elsewhere (MainViewModel's refreshFlow) is selected here.
        viewLifecycleOwner.lifecycleScope.launch { ShelfFlowCollector(this@RankFragment).collectRefresh() }
    }

    override fun onBindingDestroyed(binding: RankBinding?) {

    }

    /**
     * 选择子分类
     * @param h 要选择的子分类索引
     */
    fun selectTab(h: Int) {
        // 记录当前所选的分类索引
        selectedTab = h
        // 从分类数组中选中对应分类
        tabsAdapter.list.elementAtOrNull(h)?.let { item ->
            // 记录当前子分类标签列表所选标签
            tabsAdapter.selected = h
            // 通知 UI 数据集已改变(这将触发包含的 RecyclerView 或 ListView 更新其整个显示)
            tabsAdapter.notifyDataSetChanged()
            // 使用选中的项 Item 和该分类的前 20 条数据更新当前内容列表
            adapterLazy.value.updateItems(h, item, viewModel.places[h].list.take(20))
            // The binding is null once the view is gone, and then both the scroll and the deferred
            // post are skipped.
            binding?.apply {
                // The new tab's list starts from its top.
                contentList.post { contentList.scrollToPosition(0) }
            }
            // 上报“榜单子分类标签选中”事件
            EventTracker.getInstance().logEventWithParams("rank_sub_tab_view",
                mapOf(Pair("position", selectedTab.toString())))
            // Posting runs the action from the tab list's message queue after selectTab has
            // returned.
            binding?.tabList?.post(DeferredAction(this@RankFragment, h, 1))
        }
    }

    /**
     * Keeping the Activity here is what lets adapterLazy build the content adapter later.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 保存宿主 Activity
        activity = context as Activity
    }

    /**
     * Both events are logged on every resume, so each return to the screen counts as a new view of
     * the current sub tab.
     */
    override fun onResume() {
        super.onResume()
        // 上报“榜单界面”事件
        EventTracker.getInstance().logEvent("rank_tab_view")
        // 再上报一次“榜单子分类标签选中”事件
        EventTracker.getInstance().logEventWithParams("rank_sub_tab_view",
            mapOf(Pair("position", selectedTab.toString())))
    }
}
