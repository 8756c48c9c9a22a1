package com.zenvovia.happy.look.ui.media3play.recommend

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import unnamed.PlayItem
import unnamed.RecommendPageSelectedListener
import unnamed.RecommendPlayAdapter
import unnamed.scrollToEpisode

/**
 * Horizontal ViewPager2 of recommended dramas' covers; the selected page's holder goes to the
 * listener, which plays that drama in it.
 */
class RecommendMedia3PlayViewPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private val adapter = RecommendPlayAdapter(context)
    private val viewPager = ViewPager2(context)
    var pageListener: RecommendPageSelectedListener? = null

    /** ViewPager2's own list, which holds the pages' holders. */
    val mRecyclerView: RecyclerView
        get() = viewPager.getChildAt(0) as RecyclerView

    init {
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 1
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                post { dispatchPageSelected(position) }
            }
        })
    }

    /** The page's holder goes to the listener once it is laid out (scrollToEpisode waits for it). */
    private fun dispatchPageSelected(position: Int) {
        scope.launch { scrollToEpisode(position) }
    }

    override fun onDetachedFromWindow() {
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    fun refreshData(newData: List<PlayItem>) {
        adapter.items.clear()
        adapter.items.addAll(newData)
        adapter.notifyDataSetChanged()
    }

    fun setonPageSelectedListener(listener: RecommendPageSelectedListener) {
        pageListener = listener
    }

    companion object {
        const val TAG = "RecommendMedia3PlayViewPage"
    }

    fun skip(position: Int) {
        // Staying on the current page selects nothing, so that page is dispatched directly.
        if (viewPager.currentItem == position) {
            post { dispatchPageSelected(position) }
        } else {
            viewPager.setCurrentItem(position, false)
        }
    }
}
