/*
 * Feeds a home-screen RecyclerView from a list of drama beans and uses each bean's
 * dramaTypeHashCode as the view type. That type picks one of six rows: a banner carousel, three
 * horizontally scrolling lists, a horizontal three-row grid, or a default row that gets inflated
 * but is bound to no data. Each list row builds its inner adapter once and keeps it in the inner
 * RecyclerView's tag. On later binds the row reuses that tag to update its data instead of
 * creating a new adapter. clickListener is read only when an inner adapter is first built, so it
 * must be set before rows are bound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zenvovia.happy.look.model.DramaHomeListBean
import com.teltavik.estory.free.reader.dreame.gp.us.R

class HomeListAdapter(val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var spanCount = 0
    var spanSize = 0
    var fullSpan = false
    var clickListener: ItemDispatcher? = null
    /**
     * getItemCount and getItemViewType read this list directly, so any change to it needs a
     * matching RecyclerView notify call.
     */
    val items = ArrayList<com.zenvovia.happy.look.model.DramaHomeListBean>()
    /**
     * Side length in pixels of the banner's square action button, computed once as 13.89% of the
     * screen width; a 1080 px wide screen gives 150.
     */
    val lazyValue by lazy { (activity.resources.displayMetrics.widthPixels * 0.1389f).toInt() }
    /** The banner page shown; the play button opens its drama. */
    var currentIndex = 0

    /**
     * Beans with equal dramaTypeHashCode share one holder pool and layout, and the constants
     * compared in onCreateViewHolder must match these values.
     */
    override fun getItemViewType(position: Int): Int {
        val itemType = items[position].dramaTypeHashCode
        return itemType
    }

    // View types are the dramaTypeHashCode values of the list beans
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type not matched below falls back to DefaultItemBinding.
        val dramaType = viewType
        if (dramaType == -519167844) {
            val create = BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val layoutParams = create.actionButton.layoutParams
            // The button is resized to a lazyValue-pixel square before its click handler is
            // attached.
            layoutParams.width = (lazyValue as Number).toInt()
            layoutParams.height = (lazyValue as Number).toInt()
            create.actionButton.layoutParams = layoutParams
            create.actionButton.setOnClickListener(ClickHandler2(14, create, this))

            val bannerAdapter = BannerAdapter(activity)
            val banner = create.banner
            // The banner adapter is stored in the banner's tag so onBindViewHolder can compare its
            // list with the bound bean's list.
            banner.tag = bannerAdapter
            // The reveal width is 23.6% of the screen width (254 px on a 1080 px screen). The
            // lifecycle observer uses the parent's view-tree owner when there is one and the
            // activity's lifecycle otherwise.
            banner.setScrollDuration(600).setOffScreenPageLimit(2)
                .setRevealWidth((activity.resources.displayMetrics.widthPixels * 0.236).toInt())
                .registerLifecycleObserver(parent.findViewTreeLifecycleOwner()?.lifecycle ?: activity.lifecycle)
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(4)
                .setIndicatorSliderGap(AppConfig.dpToPx(3).toInt())
                .setInterval(6000)
                .setPageMargin(0)
                .setIndicatorSliderWidth(AppConfig.dpToPx(6).toInt(), AppConfig.dpToPx(12).toInt())
                .setPageStyle(4, 1.0f)
                .disallowParentInterceptDownEvent(true)
                .setIndicatorView(create.indicatorView)
                .setIndicatorSliderColor(
                    activity.getColor(R.color.new_indicator_color_unselected),
                    activity.getColor(R.color.new_indicator_color_selected)
                )
                .setAdapter(bannerAdapter)
                .registerOnPageChangeCallback(BannerSelectCallback(this))
                .setOnPageClickListener(BannerPageClickListener(create, this@HomeListAdapter))
                .create()
            // Both built-in transformers are removed first, so their effects do not combine with
            // DepthPageTransformer.
            banner.removeDefaultPageTransformer()
            banner.removeMarginPageTransformer()
            banner.addPageTransformer(DepthPageTransformer())
            return DramaViewHolder(create)
        } else if (dramaType == 2580894) {
            val holder = HorizontalListBinding3.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return DramaViewHolder(holder)
        } else if (dramaType == 1872721956) {
            val create = HorizontalListBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            return DramaViewHolder(create)
        } else if (dramaType == 71538) {
            val create = NestedListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DramaViewHolder(create)
        } else if (dramaType == -2078918015) {
            val create = GridListBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            return DramaViewHolder(create)
        } else {
            val create = DefaultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DramaViewHolder(create)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dramaViewHolder = holder as DramaViewHolder
        // The flag only takes effect when the holder's params are StaggeredGridLayoutManager
        // params; under any other layout manager nothing changes.
        if (fullSpan) {
            val layoutParams = holder.itemView.layoutParams
            var obj: StaggeredGridLayoutManager.LayoutParams? =
                (if (layoutParams is StaggeredGridLayoutManager.LayoutParams) layoutParams else null)
            obj?.isFullSpan = true
        }
        val dramaListItem = items[position]
        val binding = dramaViewHolder.binding
        if (binding is BannerItemBinding) {
            val tag = binding.banner.tag
            if (tag is BannerAdapter) {
                // When the banner's list differs from the bean's list, the banner is refreshed and
                // binding stops there. Otherwise the current page is set again without smooth
                // scrolling.
                if (dramaListItem.list != tag.mList) {
                    binding.banner.refreshData(dramaListItem.list)
                    return
                }
            }
            binding.banner.setCurrentItem(binding.banner.currentItem, false)
        } else if (binding is HorizontalListBinding3) {
            var adapter: DramaAdapter? = null
            val binding2 = binding
            val tag = binding2.recyclerView.tag
            binding2.titleText.text = dramaListItem.title
            val recyclerView = binding2.recyclerView

            // A null tag means the holder is new. The adapter, a view cache of 20, the horizontal
            // layout manager and the click listener are set up once, and the adapter is saved in
            // the tag.
            if (tag == null) {
                adapter = DramaAdapter(activity)
                recyclerView.adapter = adapter
                recyclerView.setItemViewCacheSize(20)
                recyclerView.tag = adapter
                // Orientation 0 is LinearLayoutManager.HORIZONTAL.
                recyclerView.layoutManager = LinearLayoutManager(binding2.root.context, 0, false)
                adapter.updateData(dramaListItem.stat_desc, dramaListItem.list)
                this.clickListener?.let {
                    adapter.listener = it::handleItem
                }
            } else if (tag is DramaAdapter) {
                // Data is pushed only when the list differs, so rebinding an unchanged row keeps
                // the inner adapter's current contents.
                if (dramaListItem.list != tag.items) {
                    adapter = tag
                    adapter.updateData(dramaListItem.stat_desc, dramaListItem.list)
                }
            }
            // Every bind returns the inner list to its first item, including when a recycled
            // holder is rebound with another bean.
            recyclerView.scrollToPosition(0)
        } else if (binding is HorizontalListBinding2) {
            val binding3 = binding
            val tag = binding3.recyclerView.tag
            binding3.titleText.text = dramaListItem.title
            if (tag == null) {
                val adapter2: DramaListAdapter = DramaListAdapter(activity)
                binding3.recyclerView.adapter = adapter2
                binding3.recyclerView.setItemViewCacheSize(20)
                binding3.recyclerView.tag = adapter2
                binding3.recyclerView.layoutManager = LinearLayoutManager(binding3.root.context, 0, false)
                adapter2.updateData(dramaListItem.stat_desc, dramaListItem.list)
                this.clickListener?.let {
                    adapter2.callback = it::handleItem
                }
            } else if (tag is DramaListAdapter) {
                // Unlike the other list rows, this branch updates on every bind without comparing
                // lists and does not reset the scroll position.
                tag.updateData(dramaListItem.stat_desc, dramaListItem.list)
            }
        } else if (binding is NestedListBinding) {
            val binding4 = binding
            val tag = binding4.recyclerView.tag
            if (tag == null) {
                val historyListAdapter: DramaListAdapter3 = DramaListAdapter3(activity)
                binding4.recyclerView.adapter = historyListAdapter
                binding4.recyclerView.setItemViewCacheSize(20)
                binding4.recyclerView.tag = historyListAdapter
                binding4.recyclerView.layoutManager = LinearLayoutManager(binding4.root.context, 0, false)
                historyListAdapter.setItems(dramaListItem.list)
                this.clickListener?.let {
                    historyListAdapter.callback = it::handleItem
                }
                // The more button's listener is attached only when the holder is first built, not
                // on later rebinds.
                binding4.moreButton.setOnClickListener(ClickDispatcher(this, 14))
            } else if (tag is DramaListAdapter3) {
                // A reused holder only gets its items replaced; its listener and layout manager
                // stay as first set.
                tag.setItems(dramaListItem.list)
            }
            binding4.recyclerView.scrollToPosition(0)
        } else if (binding is GridListBinding2) {
            var adapter: GridAdapter? = null
            val binding6 = binding
            val tag = binding6.recyclerView.tag
            binding6.titleText.text = dramaListItem.title
            val recyclerView2 = binding6.recyclerView
            if (tag == null) {
                adapter = GridAdapter(activity)
                recyclerView2.adapter = adapter
                recyclerView2.setItemViewCacheSize(20)
                recyclerView2.tag = adapter
                // A GridLayoutManager with span count 3, turned horizontal, lays items out in
                // three rows that scroll sideways.
                val linearLayoutManager2: LinearLayoutManager = GridLayoutManager(recyclerView2.context, 3)
                linearLayoutManager2.orientation = LinearLayoutManager.HORIZONTAL
                recyclerView2.layoutManager = linearLayoutManager2

                adapter.updateData(dramaListItem.stat_desc, dramaListItem.list)
                this.clickListener?.let {
                    adapter.bindingHelper = it::handleItem
                }
            } else if (tag is GridAdapter) {
                // As with the first horizontal list, unchanged lists skip updateData, but the
                // scroll position is still reset below.
                if (dramaListItem.list != tag.items) {
                    tag.updateData(dramaListItem.stat_desc, dramaListItem.list)
                }
            }
            recyclerView2.scrollToPosition(0)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
