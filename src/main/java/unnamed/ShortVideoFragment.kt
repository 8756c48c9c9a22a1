/*
 * Hosts the short-video pager. When the binding is created, it wires the shared PlayerController,
 * the page-selected listener, refresh and load-more, and several flow collectors, then loads the
 * first page. onResume turns on autoplay, keeps the screen on and styles the status bar. onPause
 * pauses the player and sets blockCount to 4, which onResume resets to 0. A 30-second
 * AutoRefreshTimer is created at construction.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.launch

class ShortVideoFragment : BaseBindingFragment<PageBinding>() {
    var resumed = false
    lateinit var mContext: FragmentActivity
    val TAG = "ShortVideoFragment"
    var player: PlayerController? = null

    var page = 1
    val items = ArrayList<DramaInfoItem>()
    var playState = 0
    val refreshTimer: AutoRefreshTimer
    var position = 0
    var swipeCount = 0

    init {
        // The 30000 ms period and the FunctionDispatcher bound to this fragment with code 11 are
        // fixed when the fragment is constructed.
        refreshTimer = AutoRefreshTimer(FreeTimeRef(), 30000, FunctionDispatcher(this, 11))
    }

    companion object {
        const val INITIAL_PAGE = 0

        @JvmStatic
        fun loadData(fragment: ShortVideoFragment, type: Int, function: Function1<Any?, Unit>, flags: Int) {
            // bit 0 of flags selects the default mode (0), otherwise mode 1 is used
            val refresh = if ((flags and 1) != 0) 0 else 1

            // onBindingCreated passes flags 2: bit 0 is clear, so fetchData receives refresh 1.
            // The fetch runs in the fragment's lifecycleScope.
            fragment.lifecycleScope.launch { fetchData(fragment, refresh, function) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context as FragmentActivity
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        Log.d(TAG, "onResume: ")
        // blockCount goes back to 0 from the 4 set in onPause, and autoPlay is switched on before
        // autoResume runs.
        player?.run {
            blockCount = 0
            autoPlay = true
            autoResume()
        }

        // The keep-screen-on flag is added to the activity window on every resume.
        mContext.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventTracker.getInstance().logEvent("short_page_show")
        // Below Android 15 (API 35), transparentStatusBar() is applied before statusBarDarkFont(false)
        // and init(). From API 35 on, only statusBarDarkFont(false) and init() are called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val immersionBar = ImmersionBar.with(this)
            immersionBar.transparentStatusBar()
            immersionBar.statusBarDarkFont(false)
            immersionBar.init()
            return
        }
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        Log.d(TAG, "onPause: ")
        player?.pause()
        player?.blockCount = 4
    }

    override fun onDestroy() {
        // The pager and the player are both released before super.onDestroy.
        binding?.playViewPage?.release()
        player?.release()
        super.onDestroy()
    }

    override fun onBindingCreated(mBinding: PageBinding) {
        // The player is a shared instance, and init is given the application context rather than
        // the activity.
        player = PlayerController.instance
        player?.init(mContext.applicationContext)

        mBinding.stub.loadingView.visibility = View.VISIBLE
        mBinding.stub.emptyView.visibility = View.GONE

        val pageChangedListener = PageSelectedListener(this)
        mBinding.playViewPage.setonPageSelectedListener(pageChangedListener)

        player?.playCallback = ShortsDetailListener(this)
        page = 1
        // The PhotoCollectUpdater with code 2 receives the first page's result, while the retry
        // view below uses a separate updater with code 0.
        loadData(this, 0, PhotoCollectUpdater(this, mBinding, 2), 2)
        val listener = TabRefreshListener(this, mBinding)
        // Load-more and refresh each get their own TabRefreshListener instance bound to this
        // fragment and binding.
        mBinding.refreshLayout.setOnLoadMoreListener(listener)
        mBinding.refreshLayout.setOnRefreshListener(TabRefreshListener(this, mBinding))
        mBinding.refreshLayout.setDisableContentWhenRefresh(true)
        mBinding.refreshLayout.setDisableContentWhenLoading(true)
        mBinding.refreshLayout.setEnableOverScrollBounce(true)
        mBinding.refreshLayout.setEnableScrollContentWhenLoaded(false)
        // Collectors launched in viewLifecycleOwner's scope stop when the view is destroyed.
        // collectAppStart and PlayerStateCollector use the fragment's lifecycleScope, so they run
        // until the fragment itself is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectPlayEvents(this@ShortVideoFragment, mBinding) }
        viewLifecycleOwner.lifecycleScope.launch { SharedFlowCollector(this@ShortVideoFragment, mBinding).collectProgress() }
        lifecycleScope.launch { collectAppStart() }
        mBinding.stub.tvRefreshView.setClickAction(PhotoCollectUpdater(this, mBinding, 0))
        viewLifecycleOwner.lifecycleScope.launch { ResumedCollector.collect(this@ShortVideoFragment, mBinding) }
        lifecycleScope.launch(block = PlayerStateCollector(this))
    }

    override fun onBindingDestroyed(mBinding: PageBinding?) {
    }

}
