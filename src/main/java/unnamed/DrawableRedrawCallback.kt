/*
 * Forwards a Drawable's callbacks to the state held in ItemBinder2. Invalidation bumps a counter
 * and refreshes the intrinsic size, while scheduling and unscheduling go through one shared
 * main-thread handler.
 */
package unnamed

import android.graphics.drawable.Drawable

internal class DrawableRedrawCallback(private val state: ItemBinder2) : Drawable.Callback {
    /**
     * 可绘制内容失效
     */
    override fun invalidateDrawable(who: Drawable) {
        state.counter.intValue++ // 强制重绘
        state.size.value = DrawableSupport.intrinsicSize(state.key) // 更新尺寸
    }

    /**
     * 可绘制内容调度
     */
    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // postAtTime takes the uptime-based time the Drawable supplies, so the runnable runs on
        // the main looper at that moment.
        DrawableSupport.mainHandler.value.postAtTime(what, `when`)
    }

    /**
     * 可绘制内容取消调度
     */
    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        DrawableSupport.mainHandler.value.removeCallbacks(what)
    }
}
