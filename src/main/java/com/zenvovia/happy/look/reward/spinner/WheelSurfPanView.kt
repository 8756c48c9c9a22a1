package com.zenvovia.happy.look.reward.spinner

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import unnamed.PrizeSlot
import unnamed.SpinAnimatorListener
import unnamed.SpinListener

/**
 * The reward wheel's disc: one area a prize (PrizeSlot), area 1 under the pointer at rotation 0.
 * startRotate turns it without end; stopRotate aims it at an area, and the turn's cancel
 * (SpinAnimatorListener) runs on to that area, whose end (SpinEndListener) tells spinListener.
 */
class WheelSurfPanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField var spinListener: SpinListener? = null
    @JvmField var hasTarget = false
    @JvmField var targetPosition = 0
    @JvmField var lastPosition = 0
    @JvmField var rotateCount = 4
    @JvmField var anglePerArea = 360f / PrizeSlot.slots.size
    @JvmField var startAngle = 0f
    @JvmField var durationPerArea = 40L
    private var animator: ObjectAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    init {
        setWillNotDraw(false)
    }

    fun startRotate(position: Int) {
        hasTarget = false
        animator = ObjectAnimator.ofFloat(this, "rotation", startAngle, startAngle + 360f).apply {
            duration = (PrizeSlot.slots.size * durationPerArea)
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addListener(SpinAnimatorListener(1, this@WheelSurfPanView, this@WheelSurfPanView))
            start()
        }
    }

    fun stopRotate(position: Int) {
        targetPosition = position
        hasTarget = true
        animator?.cancel()
    }

    fun cancel() {
        spinListener = null
        hasTarget = false
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        oval.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = size / 18
        for (slot in PrizeSlot.slots) {
            // Area k is centred k areas anticlockwise of the top, so turning k areas clockwise
            // brings it under the pointer.
            val centre = -90f - (slot.position - 1) * anglePerArea
            paint.color = if (slot.position % 2 == 0) Color.rgb(0xFF, 0xB3, 0x00) else Color.rgb(0xE5, 0x39, 0x35)
            canvas.drawArc(oval, centre - anglePerArea / 2, anglePerArea, true, paint)
            val radians = Math.toRadians(centre.toDouble())
            paint.color = Color.WHITE
            canvas.drawText(
                slot.name.substringAfter('_').replace('_', ' '),
                oval.centerX() + (size * 0.33f * Math.cos(radians)).toFloat(),
                oval.centerY() + (size * 0.33f * Math.sin(radians)).toFloat(),
                paint
            )
        }
    }
}
