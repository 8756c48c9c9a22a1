/*
 * Shows a pull-to-refresh list backed by PlayHistoryViewModel and CollectionListAdapter, with a
 * radio group, a select-all checkbox and a close icon that clears selection. onBindingCreated
 * wires all listeners and layout settings once per view. Data loads only through loadData, which
 * launches a ListRefresher coroutine. loadData runs on every view resume, and the refresh,
 * load-more and tab listeners receive this fragment to drive it.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zenvovia.happy.look.ui.activity.MainActivity
import kotlinx.coroutines.launch

class DramaListFragment : BaseBindingFragment<DramaListBinding>() {

    val viewModel: PlayHistoryViewModel by viewModels()
    /**
     * Built lazily because requireActivity only succeeds once the fragment is attached.
     */
    val adapter: CollectionListAdapter by lazy { CollectionListAdapter(requireActivity()) }

    @JvmField
    var isFirstLoad = true
    /**
     * Assigned in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var hostActivity: FragmentActivity

    override fun onBindingCreated(mBinding: DramaListBinding) {
        mBinding.emptyLayout.visibility = View.GONE
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.recyclerView?.adapter = adapter

        // 1. 刷新时禁止操作内容区域
        binding?.refreshLayout?.setDisableContentWhenRefresh(true)

        // 2. 加载时禁止操作内容区域
        binding?.refreshLayout?.setDisableContentWhenLoading(true)

        // 3. 开启越界回弹
        binding?.refreshLayout?.setEnableOverScrollBounce(true)

        adapter.collectListener = AdapterItemListener(this,1)

        mBinding.radioGroup.setOnCheckedChangeListener(TabCheckedListener(this,mBinding))
        mBinding.refreshLayout.apply {
            // Refresh and load-more each get their own RefreshLoadMoreListener instance, and both
            // hold this fragment and the binding.
            setOnRefreshListener(RefreshLoadMoreListener(this@DramaListFragment,mBinding))
            setOnLoadMoreListener(RefreshLoadMoreListener(this@DramaListFragment,mBinding))

        }

        // Uses the view's lifecycleScope, so this coroutine is cancelled when the fragment's
        // view is destroyed. Each resume reloads the current tab.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { loadData(isFirstLoad) }
        }

        mBinding.closeIv.visibility = View.GONE
        mBinding.closeIv.setOnClickListener {
            binding?.selectAllCheckBox?.isChecked = false
            // Unchecks select-all and resubmits copies with isSelected false, so ListAdapter diffs
            // them as changed items and rebinds them.
            adapter.submitList(adapter.currentList.map { item -> item.copy(isSelected = false) })
        }

        mBinding.emptyLayout.setOnClickListener {
            // hostActivity is set in onAttach. Any host other than MainActivity makes this
            // click do nothing.
            if (hostActivity is MainActivity){
                (hostActivity as MainActivity).jumpToIndexPage(0)
            }
        }
    }

    override fun onBindingDestroyed(binding: DramaListBinding?) {
    }

    /**
     * @param isReset 是否重置数据
     */
    fun loadData(isReset: Boolean) {
        // Uses the fragment's lifecycleScope rather than the view's, so a load started here keeps
        // running after the view is destroyed, until the fragment itself is.
        lifecycleScope.launch {
            ListRefresher(this@DramaListFragment, isReset)()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, so the status bar view and dark font are applied each time
        // this fragment returns to the front.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarView(binding?.statusBarView)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as FragmentActivity
    }
}
