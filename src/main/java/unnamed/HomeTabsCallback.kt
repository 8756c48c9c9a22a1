/*
 * Turns a loaded list of home tabs into BookMallFragment pages on the owning HomeFragment2. Each
 * non-null HomeTabEntity gets a fragment whose arguments carry the owner's from value, the tab's
 * value as type and its name as tab. The fragment, title and tab type are appended to the owner's
 * lists in the same order. When the list is empty or the load fails, two fixed tabs are added
 * instead: Discover with type 50 and New with type 52. Every path ends with one setupTabs call.
 */
package unnamed

import android.os.Bundle
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.HomeTabEntity

class HomeTabsCallback// 通过外部类的实例来访问外部类的fields和method
(private val owner: HomeFragment2) : EntityAdapterBase(
    owner, false, 0
) {
    override fun onSuccess(list: List<*>) {
        if (list.size > 0) {
            val size = list.size
            for (i in 0 until size) {
                // Null entries are skipped, so a list of three with one null yields two pages and
                // two titles.
                val tab = list[i] as HomeTabEntity?
                if (tab != null) {
                    val bundle = Bundle()
                    val fragment = BookMallFragment()
                    bundle.putString("from", owner.from)
                    bundle.putInt("type", tab.value)
                    bundle.putString("tab", tab.name)
                    fragment.arguments = bundle
                    // owner.fragments must be non-null here, or the !! throws before setupTabs
                    // runs.
                    owner.fragments!!.add(fragment)
                    owner.titles.add(tab.name)
                    owner.tabTypes.add(tab.value)
                }
            }
            owner.setupTabs()
        } else {
            // Fallback to default tabs if the list is empty
            val discoverBundle = Bundle()
            val discoverFragment = BookMallFragment()
            discoverBundle.putString("from", owner.from)
            discoverBundle.putInt("type", 50)
            discoverBundle.putString("tab", "Discover")
            discoverFragment.arguments = discoverBundle
            owner.fragments!!.add(discoverFragment)
            val newBundle = Bundle()
            val newFragment = BookMallFragment()
            newBundle.putString("from", owner.from)
            newBundle.putInt("type", 52)
            newBundle.putString("tab", "New")
            newFragment.arguments = newBundle
            owner.fragments!!.add(newFragment)
            owner.titles.add("Discover")
            owner.titles.add("New")
            owner.setupTabs()
        }
    }

    // Builds the same two default tabs as the empty-list branch.
    override fun onError(code: Int, msg: String) {
        // Fallback to default tabs on error
        val discoverBundle = Bundle()
        val discoverFragment = BookMallFragment()
        discoverBundle.putString("from", owner.from)
        discoverBundle.putInt("type", 50)
        discoverBundle.putString("tab", "Discover")
        discoverFragment.arguments = discoverBundle
        owner.fragments!!.add(discoverFragment)
        val newBundle = Bundle()
        val newFragment = BookMallFragment()
        newBundle.putString("from", owner.from)
        newBundle.putInt("type", 52)
        newBundle.putString("tab", "New")
        newFragment.arguments = newBundle
        owner.fragments!!.add(newFragment)
        owner.titles.add("Discover")
        owner.titles.add("New")
        owner.setupTabs()
    }
}
