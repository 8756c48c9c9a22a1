package com.zenvovia.happy.look.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenvovia.happy.look.ui.base.BaseActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.ActivityMainBinding
import unnamed.LiveDataHolders
import unnamed.LiveEvents
import unnamed.MainActivityStartedCollector
import unnamed.MainActivityStartupCoroutine
import unnamed.MainTabAdapter
import unnamed.DramaViewModel
import unnamed.PageChangeListener
import unnamed.PageTab
import unnamed.TabHelper
import unnamed.TabIconItem
import unnamed.ViewModelFactoryGetter
import unnamed.resetDailyKey
import unnamed.tabsProviderCompose
import unnamed.tabsProviderPage

/**
 * The main screen: a pager with the four tabs of [tabsProviderPage] (Home, Shorts, My List, Me) and
 * the bottom bar of [tabsProviderCompose]. The page to open comes in the extra "extra_index_page".
 */
class MainActivity : BaseActivity() {
    lateinit var mBinding: ActivityMainBinding

    @Suppress("UNCHECKED_CAST")
    val mViewModel: DramaViewModel by viewModels(factoryProducer = ViewModelFactoryGetter(this) as () -> ViewModelProvider.Factory)

    val _viewModel: DramaViewModel get() = mViewModel

    val mTabInfoList: List<Any> by lazy { tabsProviderPage(this)() }

    @Suppress("UNCHECKED_CAST")
    val mBottomTabInfo: List<TabIconItem> by lazy { tabsProviderCompose(this)() as List<TabIconItem> }

    /** The tab last chosen; the bottom bar and the pager listener read and set it. */
    var currentTab = 0

    /** PageChangeListener calls it on leaving the Shorts tab. */
    val tabHelper = TabHelper()

    /** The startup callback this screen put in [LiveDataHolders]; taken out again at destroy. */
    private var startupCallback: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        adjustViewForSystemBars(mBinding.root, true)

        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.offscreenPageLimit = mTabInfoList.size
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mTabInfoList.size

            override fun createFragment(position: Int): Fragment =
                (mTabInfoList[position] as PageTab).destination.getDeclaredConstructor().newInstance()
        }

        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = MainTabAdapter(this)
        mBinding.indicator.navigator = commonNavigator
        mBinding.viewPager.registerOnPageChangeCallback(PageChangeListener(commonNavigator, this))

        jumpToIndexPage(intent.getIntExtra("extra_index_page", 0))
        lifecycleScope.launch(block = resetDailyKey())
        // sDeepLinkState: each deep link (push, widget, app link) is followed by the MainActivity in
        // front, while it is started.
        lifecycleScope.launch { MainActivityStartedCollector(this@MainActivity)() }
        // The startup prompts: each action for the main screen ("next_show" from the recommend
        // dialog or the home tab's recommend check, "drama_back") runs MainActivityStartupCoroutine.
        val startup: (String) -> Unit = { action ->
            lifecycleScope.launch { MainActivityStartupCoroutine(action, this@MainActivity, LiveDataHolders).run() }
        }
        startupCallback = startup
        LiveDataHolders.actionCallback = startup
        // An action posted before this screen was made was handled by an earlier one: this one runs those posted later.
        var handled = LiveEvents.textEvent.value != null
        LiveEvents.textEvent.observe(this) { action -> if (handled) handled = false else startup(action) }
    }

    override fun onStart() {
        front = WeakReference(this)
        super.onStart()
    }

    override fun onDestroy() {
        if (LiveDataHolders.actionCallback === startupCallback) LiveDataHolders.actionCallback = null
        startupCallback = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        jumpToIndexPage(intent.getIntExtra("extra_index_page", currentTab))
    }

    fun jumpToIndexPage(index: Int) {
        if (index in mTabInfoList.indices) {
            currentTab = index
            mBinding.viewPager.setCurrentItem(index, false)
        }
    }

    /**
     * Asks for POST_NOTIFICATIONS where it is a runtime permission and not yet granted. True when
     * the request was made.
     */
    fun requestNotificationPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_NOTIFICATION)
        return true
    }

    companion object {
        private const val REQUEST_NOTIFICATION = 1001

        /** The MainActivity started last: the one in front, which follows deep links (MainLifecycleBlock). */
        @JvmStatic
        var front: WeakReference<MainActivity>? = null

        fun start(context: Context, index: Int) {
            context.startActivity(Intent(context, MainActivity::class.java).putExtra("extra_index_page", index))
        }
    }
}
