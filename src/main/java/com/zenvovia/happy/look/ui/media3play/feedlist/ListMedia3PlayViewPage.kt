/*
 * Hosts a full-size vertical ViewPager2 feed of DramaInfoItem pages and reports each handled page
 * change to a FeedPageSelectedListener as an index and a direction of 1, -1 or 0. onFinishInflate
 * must run first, because it creates the pager and fills the lateinit fields. start, skip and
 * refresh go through onPageScrollStateIdle or dispatchPageChange, which call the listener on the
 * main thread. When canSwipeUp is false, upward drags are swallowed in dispatchTouchEvent and a
 * forward page change is stepped back by one page. Data is either replaced with refreshData or
 * appended with loadMoreData.
 */
package com.zenvovia.happy.look.ui.media3play.feedlist

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.FeedListAdapter
import unnamed.FeedPageChangeCallback
import unnamed.FeedPageSelectedListener
import unnamed.PlayerController

class ListMedia3PlayViewPage @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {
    private val context = mContext
    val TAG = "NewMedia3PlayViewPage"
    /**
     * Each listener call is launched here, so it runs on the main thread after the dispatching
     * method has returned.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private val screenWidth by lazy {
        context.resources.displayMetrics.widthPixels
    }

    private var adapter: FeedListAdapter? = null
    private lateinit var viewPager: ViewPager2
    lateinit var recyclerView: RecyclerView

    private var touchStartY = 0f

    var currentPosition = 0
        private set
    /**
     * Starts as true. Unlike the detail pager, there is no stored position to jump back to.
     */
    var canSwipeUp = true

    /**
     * Anyone can read it, but it is set only through setonPageSelectedListener.
     */
    var pageListener: FeedPageSelectedListener? = null
        private set

    /**
     * Indexes outside 0 until the item count are dropped without notifying the listener.
     */
    fun dispatchPageChange(dir: Int, index: Int) {
        if (index >= 0 && index < (recyclerView.adapter?.itemCount ?: 0)) {
            scope.launch {
                pageListener?.onPageSelected(index, dir)
            }
        }
    }
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = ev.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaY = ev.rawY - touchStartY
                // A delta of 0 or less means the finger is at or above its start. Returning true
                // hides the move from the pager while upward swiping is off.
                if (deltaY <= 0) {
                    if (!canSwipeUp) {
                        return true
                    }
                } else {
                    return super.dispatchTouchEvent(ev)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // In this feed an upward release is only logged; nothing else reacts to it.
                if (ev.rawY - touchStartY < 0) {
                    Log.d(TAG, "onInterceptTouchEvent: up")
                }
                touchStartY = 0f
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns the laid-out view for currentPosition, or null if it is not laid out or the cast
     * fails.
     */
    fun getPos(): View? {
        return try {
            (viewPager.getChildAt(0) as RecyclerView).layoutManager.run {
                (this as LinearLayoutManager).findViewByPosition(currentPosition)
            }
        } catch (e: Exception) {
            null
        }
    }

    fun loadMoreData(newData: List<DramaInfoItem>) {
        adapter?.let { adapter ->
            val originalSize = adapter.items.size
            adapter.items.run {
                addAll(newData)
            }
            // Only the new range is announced. For example, 10 existing items plus 5 new ones
            // gives notifyItemRangeInserted(10, 5).
            adapter.notifyItemRangeInserted(originalSize, newData.size)
        }
    }

    fun next() {
        viewPager.currentItem = viewPager.currentItem + 1
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        viewPager = ViewPager2(context).apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            // Unlike the detail pager, this one fills its parent and leaves user input enabled.
            this@ListMedia3PlayViewPage.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        adapter = FeedListAdapter(context)

        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 1

        recyclerView = viewPager.getChildAt(0) as RecyclerView

        viewPager.registerOnPageChangeCallback(pageChangeCallback)

    }

    /**
     * Works like handlePageSelected in the detail pager, but reports 0 for an unchanged position.
     * With isSkipPage true and an unchanged position, it returns before updating anything.
     */
    fun onPageScrollStateIdle(isSkipPage: Boolean) {
        val realPosition = viewPager.currentItem
        Log.d(TAG, "onPageSelected: $realPosition mCurPosition $currentPosition")

        val lastPosition = currentPosition
        if (lastPosition == realPosition && isSkipPage) return

        val targetPosition = realPosition
        currentPosition = targetPosition
        // Direction 0 covers a call on the same position, such as start() or skip().
        val direction = when {
            targetPosition > lastPosition -> 1
            targetPosition < lastPosition -> -1
            else -> 0 // handle same-position resume
        }

        // Block swipe up if not allowed
        if (direction == 1 && !canSwipeUp) {
            // The forward move is reversed with animation by one page, and the listener is not
            // told about it. currentPosition keeps the forward index.
            viewPager.currentItem =
                viewPager.currentItem - 1
            return
        }

        dispatchPageChange(direction, targetPosition)
    }
    /**
     * Created during construction, before onFinishInflate registers it.
     */
    private val pageChangeCallback = FeedPageChangeCallback(this)

    fun refresh() {
        dispatchPageChange(0, currentPosition)
        // If the pager has not moved, this second step returns early, so the listener is
        // called once.
        onPageScrollStateIdle(true)
    }

    fun refreshData(newData: List<DramaInfoItem>) {
        adapter?.let { adapter ->
            adapter.items.run {
                clear()
                addAll(newData)
            }
            // Replaces the whole list and rebinds every page.
            adapter.notifyDataSetChanged()
        }
    }

    fun release() {
        currentPosition = 0
        canSwipeUp = true
        // Resets this view's state and hands the shared player's cleanup to PlayerController.
        PlayerController.instance.release()
    }

    fun setonPageSelectedListener(listener: FeedPageSelectedListener) {
        this.pageListener = listener
    }

    fun skip(position: Int) {
        viewPager.setCurrentItem(position, false)
        // Passing false makes the call go on even if the position is unchanged, which then reports
        // direction 0.
        onPageScrollStateIdle(false)
    }

    fun start() {
        // On the first call both positions are 0, so the listener receives (0, 0).
        onPageScrollStateIdle(false)
    }
}
