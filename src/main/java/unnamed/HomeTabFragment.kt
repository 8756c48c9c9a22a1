/*
 * Builds the home tab screen once its binding exists. It logs a show event, sizes the status bar
 * spacer, wires the chapter ViewPager2 to a CommonNavigator indicator, starts two coroutines on
 * the view lifecycle, and hooks up search and config loading. onResume and onPause share
 * PopularRecommendManager.job: each resume starts a preload job there, and each pause cancels it
 * if it is still active.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.activity.MainActivity
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HomeTabFragment : BaseBindingFragment<RepeatBlockHolder>() {
    /**
     * Built on first access, when the pager adapter is created below, and then reused for as long
     * as this fragment instance lives.
     */
    val items by lazy { loadChapterFragments() }

    /**
     * Kept from onAttach so the navigator below can be built with it.
     */
    var attachedContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onBindingCreated(binding: RepeatBlockHolder) {

        EventTracker.getInstance().logEvent("mian_page_show")

        // Both branches give the spacer the height from StatusBarHeight, or 0 when the fragment
        // has no activity.
        if (Build.VERSION.SDK_INT >= 35) {
            val layoutParams = binding.statusBar.layoutParams
            val statusBarHeight = activity?.let { StatusBarHeight(it) }
            layoutParams.height = statusBarHeight?.height ?: 0
        } else {
            binding.statusBar.layoutParams.height = activity?.let { StatusBarHeight(it).height } ?: 0
        }

        binding.viewPager.apply {
            setUserInputEnabled(true)
            adapter = ChapterPagerAdapter(items, this@HomeTabFragment)
            // Keeps three pages on each side of the current one alive, so nearby chapters are not
            // rebuilt on every swipe.
            offscreenPageLimit = 3
        }

        val commonNavigator = CommonNavigator(attachedContext)
        commonNavigator.adapter = NavigatorAdapter(1, this, binding)
        commonNavigator.isAdjustMode = false
        binding.indicator.navigator = commonNavigator
        // Forwards pager scroll and selection to the navigator, so the indicator follows swipes as
        // well as taps.
        binding.viewPager.registerOnPageChangeCallback(NavigatorPageListener(commonNavigator))
        binding.viewPager.setCurrentItem(0)
        binding.indicator.visibility = View.VISIBLE

        with(this) {
            viewLifecycleOwner.lifecycleScope.launch(block = RepeatOnStartedContinuation(this, binding))
            viewLifecycleOwner.lifecycleScope.launch { launchCollectCoinState(binding) }
        }

        binding?.searchView?.setOnClickListener { viewt ->
            SearchNavigator.openSearch(activity,"MainActivity")
        }

        binding?.loadingView?.visibility = View.VISIBLE

        // The cast throws if the activity is null or not a MainActivity; that and any other
        // exception here is swallowed, leaving the rest of setup in place.
        try {
            binding?.let { it1 ->
                MpConfigHolder(lifecycleScope, activity as MainActivity, it1)
            }
        }catch (e: Exception){

        }
    }

    override fun onBindingDestroyed(binding: RepeatBlockHolder?) {}

    override fun onPause() {
        super.onPause()
        // Stops the preload started in onResume so it does not run while the tab is paused.
        PopularRecommendManager.job?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            val scope = lifecycleScope
            // Each resume replaces both the callback and the job, so only the latest job is
            // cancelled on pause.
            PopularRecommendManager.nextShowCallback = TaggedCallback(20)
            PopularRecommendManager.job = scope.launch {
                splashPreload(scope, it)
            }
        }
    }
}
