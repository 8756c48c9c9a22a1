/*
 * Hosts the app's three-page main screen: a ViewPager of bookshelf, discover and mine fragments
 * tied to a bottom tab indicator, opening on the middle page. onCreate also calls the reset and
 * login managers and logs whether notifications are enabled. It registers for EventBus events and,
 * on API 33 and above, asks for notification permission. Deep links arrive as a static book id
 * that handleDeeplink consumes on every resume and on each DeeplinkEvent, turning it into a
 * book-info request. The EventBus registration made in onCreate is undone in onDestroy, and
 * onNewIntent lets callers switch the visible page.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.activity

import com.zenvovia.happy.look.DramaApplication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseAppCompatActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager.LoginManager
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager.RatingusManager
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager.ResetSPManager
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager.RiskManager
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.lang.ref.WeakReference
import unnamed.ActionCallback
import unnamed.AppHelper
import unnamed.AppPath
import unnamed.AppLogger
import unnamed.DeeplinkEvent
import unnamed.DramaEntry
import unnamed.HomeFragment2
import unnamed.IndicatorPageChangeListener
import unnamed.JumpEvent
import unnamed.LibraryFragment
import unnamed.MainActivityLauncher
import unnamed.MainHandler
import unnamed.MainIdleHandler
import unnamed.MainPagerAdapter
import unnamed.MineFragment
import unnamed.MultiTypeFactory
import unnamed.MainTabPageListener
import unnamed.PermissionRequest
import unnamed.PurchaseEvent
import unnamed.PushBookDetailCallback
import unnamed.RetrofitManager
import unnamed.RxTransformer
import unnamed.ScrollToTopTask
import unnamed.TabState
import unnamed.TabSwitchListener
import unnamed.XorKeyProvider

/**
 * 首页3个tab
 * 书架
 * 发现
 * <p>
 * 我的
 */
class SMainActivity : BaseAppCompatActivity() {

    var viewPager: ViewPager? = null
    var magicIndicator: MagicIndicator? = null
    /**
     * Labels for the three tabs, in the same order as the icon arrays and fragmentsList; filled in
     * onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var NAIGATIONVIEW_TEXT: Array<String>
    var selectedIcons: IntArray? = null
    var unselectedIcons: IntArray? = null
    /**
     * Page order is fixed by onCreate: 0 bookshelf, 1 discover, 2 mine; SHOW_TAB values and
     * setCurrentItem calls index into this list.
     */
    var fragmentsList = ArrayList<Fragment>()
    private val handler = MainHandler()
    var mIsShowNotice = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appContext = DramaApplication.instance
        WeakReference(this)
        setContentView(R.layout.activity_smain_layout)
        viewPager = findViewById<ViewPager>(R.id.view_pager)
        magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        val from = intent.getStringExtra("from")

        // The reset check and login attempt run before any view wiring, each time the activity is
        // created.
        ResetSPManager.get().checkResetDaySp()
        LoginManager.getInstance().tryToLogin(this)

        NAIGATIONVIEW_TEXT = arrayOf("Bookshelf", "Discover", "Mine")
        selectedIcons = intArrayOf(
            R.drawable.ic_bookshelf_on,
            R.drawable.ic_bookcity_on,
            R.drawable.ic_mine_on
        )
        unselectedIcons = intArrayOf(
            R.drawable.ic_bookshelf_off,
            R.drawable.ic_bookcity_off,
            R.drawable.ic_mine_off
        )
        //底部标签
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the three tabs evenly across the bar instead of letting it scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = TabState(this)
        magicIndicator!!.navigator = commonNavigator



        // This listener keeps the indicator in step with swipes; TabSwitchListener and the later
        // MainTabPageListener also get every page change, in the order they were added.
        viewPager!!.addOnPageChangeListener(IndicatorPageChangeListener(magicIndicator))
        viewPager!!.addOnPageChangeListener(TabSwitchListener())
        // 底部标签对应Fragment
        fragmentsList.add(LibraryFragment())
        fragmentsList.add(HomeFragment2())
        fragmentsList.add(MineFragment())
        viewPager!!.setAdapter(MainPagerAdapter(supportFragmentManager, fragmentsList))
        //Viewpager的缓存
        viewPager!!.setOffscreenPageLimit(4)

        // Opens on index 1, the discover page, rather than the bookshelf.
        viewPager!!.setCurrentItem(1)

        viewPager!!.addOnPageChangeListener(MainTabPageListener())


        // The task is queued on the handler rather than run inline in onCreate.
        if (RatingusManager.get().isNeedShowInOpenApp()) {
            val fk = ScrollToTopTask(this, 3)
            handler.post(fk)
        }


        // Failures in the risk lookup or the notification check are swallowed so they cannot abort
        // onCreate; the logged event name depends on whether notifications are enabled.
        try {
            MultiTypeFactory.getInstance()
            RiskManager.get().riskLevel
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                MultiTypeFactory.getInstance()
                MultiTypeFactory.logEvent("notification_enable")
            } else {
                MultiTypeFactory.getInstance()
                MultiTypeFactory.logEvent("notification_unable")
            }
        } catch (e: Exception) {
        }

        // Registered here and unregistered in onDestroy, so the subscriber methods receive events
        // only between those two calls.
        EventBus.getDefault().register(this)
        // The idle handler runs when this thread's message queue has nothing else waiting.
        Looper.myQueue().addIdleHandler(MainIdleHandler(this, 3))


        // Both launches are tied to the activity's lifecycle scope and are cancelled if the
        // activity is destroyed.
        lifecycleScope.launch {
            checkNotificaitonOpen33()
        }

        lifecycleScope.launch {
            reloadReadAd()
        }
    }

    /**
     * Acts only on API 33 and later, where POST_NOTIFICATIONS is a runtime permission. The request
     * is stored in PermissionRequest.pending before request() is called. Any exception leaves the
     * app without asking.
     */
    private fun checkNotificaitonOpen33() {
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                val permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
                val request = PermissionRequest()
                request.permissions = permissions
                PermissionRequest.pending = request
                request.onGranted = ActionCallback(19)
                request.onDenied = AppHelper(19)
                request.request()
            }
        } catch (e: Exception) {
        }
    }

    private fun reloadReadAd() {
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Subscribe
    fun purchase(bg: PurchaseEvent?) {
        if (isFinishing) {
            return
        }
    }

    @Subscribe
    fun jump(event: JumpEvent) {
        throw NullPointerException()
    }

    @Subscribe
    fun onDeeplinkMessage(event: DeeplinkEvent?) {
        handleDeeplink(false)
    }

    fun onPusMessage() {
    }

    /**
     * Consumes the pending deep-link book id: if one is set, it requests the book's details and
     * clears the id so a later resume does not repeat the request. It also logs whether the id was
     * picked up on resume (z true) or from an event. With no id, or if the request throws, control
     * falls through to onPusMessage. Because the id is cleared only after requestBookInfo, an
     * exception there leaves it set for the next resume.
     */
    fun handleDeeplink(z: Boolean) {
        if (!TextUtils.isEmpty(AppPath.sDeepLinkBookId)) {
            try {
                AppLogger.log("deeplink", "deeplink onresume:$z")
                val bookId: String = AppPath.sDeepLinkBookId
                requestBookInfo(bookId)
                AppPath.sDeepLinkBookId = ""
                if (z) {
                    MultiTypeFactory.getInstance()
                    MultiTypeFactory.logEvent("FB_GET_DEEPLINK_FROM_RESUMEN")
                } else {
                    MultiTypeFactory.getInstance()
                    MultiTypeFactory.logEvent("FB_GET_DEEPLINK_FROM_EVENT")
                }
                return
            } catch (ignored: Exception) {
            }
        }
        onPusMessage()
    }

    /**
     * Lazily creates the shared RetrofitManager with double-checked locking, then subscribes
     * PushBookDetailCallback to the book-info call with the request start time. bookId must not be
     * null, since the !! below throws otherwise; handleDeeplink only passes a non-empty id.
     */
    fun requestBookInfo(bookId: String?) {
        val requestTime = System.currentTimeMillis()
        if (RetrofitManager.instance == null) {
            synchronized(RetrofitManager::class.java) {
                if (RetrofitManager.instance == null) {
                    RetrofitManager.instance = RetrofitManager()
                }
            }
        }
        val retrofitManager = RetrofitManager.instance!!
        val observable = retrofitManager.apiRetrofit.create(BookService::class.java)
                .bookInfo(bookId)
        observable.compose(RxTransformer.instance())
                .subscribe(PushBookDetailCallback(this, bookId!!, requestTime))
    }

    /**
     * Every resume rechecks the deep link, so an id set while the activity was in the background
     * is handled when it returns.
     */
    override fun onResume() {
        super.onResume()
        handleDeeplink(true)
    }

    override fun onRestart() {
        super.onRestart()
        // The flag is cleared after the login attempt, so the next restart does not retry unless
        // something sets it again.
        if (LoginManager.getInstance().isNeedReLoginWhenRestart) {
            LoginManager.getInstance().tryToLogin(this)
            LoginManager.getInstance().setNeedReLoginWhenRestart(false)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        val key = XorKeyProvider.KEY
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Defaults to 1, the discover page, when the intent carries no SHOW_TAB extra.
        val showNovelTab = intent.getIntExtra(SHOW_TAB, 1)
        viewPager!!.setCurrentItem(showNovelTab)
    }

    companion object {
        const val SHOW_TAB = "showNovelTab"

        /**
         * Opens the main page only when DramaEntry.instance exists; context must be an Activity,
         * or the cast throws ClassCastException.
         */
        @JvmStatic
        fun gotoMainActivity(context: Context, tabIndex: Int, from: String?) {
            val activity = context as Activity
            if (DramaEntry.instance != null) {
                MainActivityLauncher.openMainPage(activity, 1)
            }
        }
    }
}
