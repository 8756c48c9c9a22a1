/*
 * Hosts a vertical ViewPager2 of player pages on the detail screen and reports each handled page
 * change to a DetailPageSelectedListener as an index and a direction. onFinishInflate must run
 * before any other method, because it creates the pager and fills the lateinit fields. start, skip
 * and refresh all report through dispatchPageChange, which calls the listener on the main thread.
 * While canSwipeUp is false, upward drags are swallowed in dispatchTouchEvent, and a forward page
 * change is undone by jumping back to pendingSkipPosition. release resets this view and clears
 * shared state on the DetailMedia3Player singleton.
 */
package com.zenvovia.happy.look.ui.media3play.detail

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AdEventRelay
import unnamed.DetailMedia3Player
import unnamed.DetailPageChangeCallback
import unnamed.DetailPageSelectedListener
import unnamed.Logger
import unnamed.ValueRef
import unnamed.PlayViewPageAdapter
import unnamed.PlayerViewViewHolder
import unnamed.PlayerViews

class DetailMedia3PlayViewPage @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {
    private val context = mContext
    private val tag = "NewMedia3PlayViewPage"
    /**
     * Each listener call is launched here, so it runs on the main thread after the method that
     * dispatched it has returned.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private val screenWidth by lazy {
        // Read once, when onFinishInflate sizes the pager.
        context.resources.displayMetrics.widthPixels
    }

    private var pageAdapter: PlayViewPageAdapter? = null
    private lateinit var viewPager: ViewPager2
    private lateinit var recyclerView: RecyclerView

    /**
     * Raw screen Y of the last ACTION_DOWN, set back to 0 on release or cancel.
     */
    private var touchStartY = 0f

    /**
     * The last position handled by handlePageSelected, which uses it as the previous position when
     * working out the direction.
     */
    var currentPosition = 0
        private set
    /**
     * Checked both by the touch filter and by the forward-move check in handlePageSelected.
     * Setting it to true leaves pendingSkipPosition unchanged.
     */
    var canSwipeUp = false
        set(value) {
            field = value
            //如果当前不允许swipeup，则将需要跳转的位置设置为当前位置
            if (!value) {
                pendingSkipPosition = currentPosition
            }
        }

    //当前跳转的位置
    private var pendingSkipPosition: Int = -1

    /**
     * Must be an AdEventRelay whose target is a DramaDetailActivityForB, because
     * dispatchTouchEvent casts it that way on an upward release.
     */
    private var pageListener: DetailPageSelectedListener? = null

    /**
     * Compares the pager's current item with currentPosition. The direction is 1 for a forward
     * move and -1 otherwise, including when the position has not changed. With isSkipPage true and
     * an unchanged position, the call only re-enables user input.
     */
    fun handlePageSelected(isSkipPage: Boolean) {
        val realPosition = viewPager.currentItem
        Logger.log(tag, "onPageSelected: $realPosition mCurPosition $currentPosition")

        val lastPosition = currentPosition
        if (lastPosition == realPosition && isSkipPage) {
            viewPager.isUserInputEnabled = true
            return
        }

        val targetPosition = realPosition
        currentPosition = targetPosition
        val direction = when {
            targetPosition > lastPosition -> 1
            else -> -1
        }

        // Block swipe up if not allowed
        if (direction == 1 && !canSwipeUp && pendingSkipPosition > 0) {
            Log.d(tag, "mCanSwipeUp: $canSwipeUp $targetPosition")
            // The upward move is undone only when pendingSkipPosition is above 0. For example,
            // canSwipeUp set false at position 3 stores 3, and a move to 4 jumps back to 3. In the
            // nested handlePageSelected call the previous position is 4, so the listener gets (3,
            // -1).
            skip(pendingSkipPosition)
            viewPager.isUserInputEnabled = true
            return
        }

        dispatchPageChange(direction, targetPosition)
    }

    /**
     * Built when the view is constructed, so it already exists when onFinishInflate registers it.
     */
    private val pageChangeCallback = DetailPageChangeCallback(this)

    /**
     * Out-of-range indexes are dropped without a call. With 5 items, index 5 or -1 is ignored.
     */
    fun dispatchPageChange(dir: Int, index: Int) {
        if (index >= 0 && index < (recyclerView.adapter?.itemCount ?: 0)) {
            scope.launch {
                pageListener?.onPageSelected(index, dir)
            }
        }
    }

    fun canSwipe(isLimit: Boolean) {
        // The argument is used as isUserInputEnabled unchanged, so true lets the user drag pages.
        viewPager.isUserInputEnabled = isLimit
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = ev.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaY = ev.rawY - touchStartY
                // A delta of 0 or less means the finger is at or above its start point. Returning
                // true consumes the move before the pager sees it.
                if (deltaY <= 0) {
                    if (!canSwipeUp) {
                        return true
                    }
                } else {
                    // Downward drags always reach the pager.
                    return super.dispatchTouchEvent(ev)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A release above the start point is an upward swipe attempt. If the activity's
                // page still forbids swiping up, it offers the unlock again.
                if (ev.rawY - touchStartY < 0) {
                    Log.d(tag, "onInterceptTouchEvent: up")
                    val listener = pageListener
                    if (listener != null) {
                        // The check reads canSwipeUp from the activity's binding, not from this
                        // view's own field.
                        val activity = (listener as AdEventRelay).target as DramaDetailActivityForB
                        val binding = activity.mBinding // Accessing the mBinding property directly
                        if (!binding.playViewPage.canSwipeUp) {
                            activity.showWatchIntsAdsUnlock(ValueRef(false))
                        }
                    }
                }
                touchStartY = 0f
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun getItemView(index: Int): PlayerViews? {
        return try {
            val curPosition = viewPager.currentItem
            val adapter = viewPager.adapter
            val itemCount = adapter?.itemCount ?: 0
            // Null when the pager is on its last item or the list is empty. For example, with 5
            // items and item 4 current, no view is returned whatever the index.
            if (curPosition >= itemCount - 1 || itemCount == 0) {
                null
            } else {
                val recyclerView = viewPager.getChildAt(0) as? RecyclerView
                // Found only if that position is currently laid out. With an offscreen limit of 1,
                // that covers the current page and its neighbours.
                val viewHolder = recyclerView?.findViewHolderForAdapterPosition(index)
                (viewHolder as? PlayerViewViewHolder)?.playerViews
            }
        } catch (e: Exception) {
            null
        }
    }

    fun next() {
        // This moves the pager in code with animation, so the touch filter in dispatchTouchEvent
        // plays no part.
        viewPager.currentItem = viewPager.currentItem + 1
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        viewPager = ViewPager2(context).apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            // The height scales with the screen width. For example, a width of 1080 gives a height
            // of 1080 * 960 / 540 = 1920.
            this@DetailMedia3PlayViewPage.addView(this, screenWidth, screenWidth * 960 / 540)
        }

        pageAdapter = PlayViewPageAdapter(context)

        viewPager.adapter = pageAdapter
        viewPager.offscreenPageLimit = 1

        // The first child of ViewPager2 is its internal RecyclerView, whose adapter count
        // dispatchPageChange uses for its bounds check.
        recyclerView = viewPager.getChildAt(0) as RecyclerView

        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // The pager starts with user input disabled. Input is turned back on by canSwipe(true) or
        // by either early return in handlePageSelected.
        viewPager.isUserInputEnabled = false
    }

    /**
     * Reports the current position again with direction 0 and does not touch currentPosition.
     */
    fun refresh() {
        dispatchPageChange(0, currentPosition)
    }

    fun refreshAdapterData(newData: List<Pair<String, String>>) {
        pageAdapter?.let { adapter ->
            adapter.items.run {
                clear()
                addAll(newData)
            }
            // The whole list is replaced, so every bound page is rebound.
            adapter.notifyDataSetChanged()
        }
    }

    fun release() {
        currentPosition = 0
        // Setting true leaves pendingSkipPosition as it was, because the setter acts only on
        // false.
        canSwipeUp = true
        DetailMedia3Player.instance.run {
            // Clear the player if exists
            this.exoPlayer?.clearMediaItems()

            // A null token removes every pending callback and message on that handler.
            progressHandler.removeCallbacksAndMessages(null)

            this.mDrama = null
            this.playId = ""

            // Clear the reference to the binding and set it to null
            this.playViews?.let {
                it.container.removeAllViews() // Clear any views from the parent layout
            }
            this.playViews = null
        }
        Logger.log("DetailMedia3ExoPlay", "releaseRes() called")
    }

    fun setonPageSelectedListener(listener: DetailPageSelectedListener) {
        this.pageListener = listener
    }

    /**
     * Jumps without animation, then handles the new item. Passing false means the call goes on
     * even if the position is unchanged, and it then reports direction -1.
     */
    fun skip(position: Int) {
        viewPager.setCurrentItem(position, false)
        handlePageSelected(false)
    }

    /**
     * On the first call both positions are 0, so the listener receives (0, -1).
     */
    fun start() {
        handlePageSelected(false)
    }
}
