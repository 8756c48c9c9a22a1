/*
 * Builds a tabbed page whose tabs come from the network. onCreateView inflates
 * HomeFragmentBinding, wires the search and arrow buttons to HomeClickListener, and requests the
 * tab list. Its callback fills fragments and titles before setupTabs turns them into the pager,
 * the indicator and the panel. binding is the shared state and is cleared in onDestroyView, so
 * setupTabs and collapse return early once the view is gone.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.concurrent.CountDownLatch

/**
 * The reader's home (the Home tab's Novel channel and SMainActivity's Discover tab): the home tabs
 * from v1/card_groups, each a BookMallFragment page. The search button and the arrow's panel of all
 * tabs answer through HomeClickListener.
 */
class HomeFragment2 : Fragment() {
    /**
     * Holds a HomeFragmentBinding while the view exists.
     */
    var binding: ViewBinding? = null
    var from: String? = "Home"
    var fragments: MutableList<Fragment>? = ArrayList()
    val titles = ArrayList<String>()
    val tabTypes = ArrayList<Int>()
    var expanded = false
    val latch = CountDownLatch(1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val uiBinding = HomeFragmentBinding.inflate(inflater, container, false)
        binding = uiBinding
        uiBinding.searchView.visibility = View.VISIBLE
        uiBinding.searchView.setOnClickListener(HomeClickListener(this, 0))
        uiBinding.arrow.visibility = View.VISIBLE
        uiBinding.arrow.setOnClickListener(HomeClickListener(this, 1))
        // Reuses the stored RetrofitManager, or creates one and stores it as the instance.
        val manager = RetrofitManager.instance ?: RetrofitManager().also { RetrofitManager.instance = it }
        manager.apiRetrofit.create(BookService::class.java).getTab()
            .compose(RxTransformer.instance())
            .subscribe(HomeTabsCallback(this))
        return uiBinding.root
    }

    /** Shows the tabs that HomeTabsCallback added: the pager, its titles and the panel's list. */
    fun setupTabs() {
        val uiBinding = binding as? HomeFragmentBinding ?: return
        // Copies the list, so the adapter's page count stays at the size seen here even if
        // fragments changes later.
        val pages = fragments!!.toList()
        uiBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]
        }
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = NavigatorAdapter(0, this, uiBinding)
        uiBinding.indicator.navigator = commonNavigator
        uiBinding.viewPager.registerOnPageChangeCallback(NavigatorPageListener(commonNavigator))
        // Clearing first keeps a second setupTabs call from doubling the panel's entries.
        uiBinding.panel.removeAllViews()
        // Title i opens page i, so titles must be in the same order as fragments.
        titles.forEachIndexed { i, title ->
            val item = layoutInflater.inflate(R.layout.item_home_tab_panel, uiBinding.panel, false) as TextView
            item.text = title
            item.setOnClickListener {
                uiBinding.viewPager.currentItem = i
                collapse()
            }
            uiBinding.panel.addView(item)
        }
    }

    fun collapse() {
        val uiBinding = binding as? HomeFragmentBinding ?: return
        uiBinding.panel.visibility = View.GONE
        uiBinding.arrow.setImageResource(R.drawable.up_arrow)
        expanded = false
    }

    override fun onDestroyView() {
        // Dropping the binding here means a tab response that arrives after the view is gone does
        // nothing in setupTabs.
        binding = null
        super.onDestroyView()
    }
}
