/*
 * Draws a row of page-indicator dots on a canvas. Every dot is first drawn in the normal colour,
 * then the selected page is painted over it in a style chosen by slideMode, using slideProgress
 * between the current and next page. Positions come from startX, radius and padding, and every
 * shape is shifted by 3 px through drawDot or the matching constants.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.RectF

class AnimatedIndicatorDrawer(indicatorOptions: IndicatorOptions) : IndicatorDrawer(indicatorOptions) {
    private val rectF = RectF()

    /**
     * The 6 extra pixels cover the 3 px shift applied on each side.
     */
    override fun getIndicatorWidth(): Int {
        return startX.toInt() + 6
    }

    override fun drawIndicator(canvas: Canvas) {
        val options = options
        val count = options.count
        // Draws nothing when count is 0, or when count is 1 and the indicator is not interactive.
        if (count <= 1 && (!options.interactive || count != 1)) return

        val radius = options.radius.toFloat()
        paint.color = options.normalColor
        for (i in 0 until options.count) {
            // Dot i is centred at startX/2 + i*(radius+padding) and drawn at half radius. For
            // example, startX 20, radius 10 and padding 5 give centres at 10, 25 and 40.
            val dotX = startX / 2 + i * (options.radius + options.padding)
            val dotY = startX / 2f
            drawDot(canvas, dotX, dotY, radius / 2)
        }
        paint.color = options.selectedColor
        val slideMode = options.slideMode
        if (slideMode == 0 || slideMode == 2) {
            // the selected dot moves towards the next position
            val selectedX = startX / 2f + options.currentPosition * (options.radius + options.padding)
            // The modulo wraps the last page to the first, so from the last page the selected dot
            // slides back to position 0.
            val nextSelectedX = startX / 2f + (options.currentPosition + 1) % options.count * (options.radius + options.padding)
            val x = selectedX + (nextSelectedX - selectedX) * options.slideProgress
            drawDot(canvas, x, startX / 2f, options.scaleFactor / 2)
        } else if (slideMode == 3) {
            // a rounded bar stretches from the current towards the next position
            val radius1 = options.radius
            val progress = options.slideProgress
            val currentPosition = options.currentPosition
            val itemLength = options.padding + radius1
            val x = startX / 2 + currentPosition * itemLength

            // The tail reaches its full length at progress 0.5, and only then does the head start
            // to move. With itemLength 20, progress 0.25 gives a tail of 10 and a head of 0, and
            // progress 0.75 gives a head of 10 and a tail capped at 20.
            val headOffset = (progress - 0.5f) * itemLength * 2f
            val tailOffset = progress * itemLength * 2f
            val rectStart = x + headOffset.coerceAtLeast(0f) - radius1 / 2f + 3f
            val rectEnd = x + (if (tailOffset > itemLength) itemLength else tailOffset) + radius1 / 2f + 3f

            // The bar spans vertically from 3 to 3+radius, matching the dot shift.
            rectF[rectStart, 3f, rectEnd] = 3f + radius1
            canvas.drawRoundRect(rectF, radius1, radius1, paint)
        } else if (slideMode == 5) {
            // the colour fades from the current dot to the next one
            if (argbEvaluator == null) {
                argbEvaluator = ArgbEvaluator()
            }
            val currentPosition = options.currentPosition
            val progress = options.slideProgress
            val centerY = startX / 2f
            val dotX = (options.radius + options.padding) * currentPosition + centerY
            if (argbEvaluator != null) {
                paint.color = argbEvaluator!!.evaluate(
                    progress, options.selectedColor, options.normalColor
                ) as Int
            }
            drawDot(canvas, dotX, centerY, options.radius / 2f)
            if (argbEvaluator != null) {
                paint.color = argbEvaluator!!.evaluate(
                    1 - progress, options.selectedColor, options.normalColor
                ) as Int
            }
            val nextX: Float
            // From the last page the next dot is the first one.
            nextX = if (currentPosition == options.count - 1) {
                (options.radius + options.padding) * 0 + startX / 2f
            } else {
                dotX + options.padding + options.radius
            }
            drawDot(canvas, nextX, centerY, options.scaleFactor / 2)
        } else if (slideMode == 4) {
            // the current dot shrinks while the next one grows
            val currentPosition = options.currentPosition
            val progress = options.slideProgress
            val centerY = startX / 2f
            val dotX = (options.radius + options.padding) * currentPosition + centerY
            if (argbEvaluator == null) {
                argbEvaluator = ArgbEvaluator()
            }
            // At progress 1 the current dot is not redrawn, so only its normal-colour dot remains.
            if (progress < 1) {
                if (argbEvaluator != null) {
                    paint.color = argbEvaluator!!.evaluate(
                        progress, options.selectedColor, options.normalColor
                    ) as Int
                }
                val scaledRadius = options.scaleFactor / 2f
                // The radius shrinks linearly from scaleFactor/2 at progress 0 to radius/2 at
                // progress 1.
                val finalRadius = scaledRadius - (scaledRadius - options.radius / 2f) * progress
                drawDot(canvas, dotX, centerY, finalRadius)
            }

            if (currentPosition == options.count - 1) {
                paint.color = argbEvaluator?.evaluate(
                    progress, options.normalColor, options.selectedColor
                ) as Int
                val startRadius = startX / 2f
                val endRadius = startY / 2f
                drawDot(
                    canvas, startRadius, centerY,
                    FloatMath.interpolate(startRadius, endRadius, progress, endRadius)
                )
            } else if (progress > 0) {
                paint.color = argbEvaluator?.evaluate(
                    progress, options.normalColor, options.selectedColor
                ) as Int
                val nextX = dotX + options.padding
                val radius2 = options.radius
                val endRadius = radius2 / 2f
                drawDot(
                    canvas, nextX + radius2, centerY,
                    (options.scaleFactor / 2f - endRadius) * progress + endRadius
                )
            }
        }
    }

    /**
     * Shifts every dot 3 px right and down, matching the 6 px added to the width.
     */
    private fun drawDot(canvas: Canvas, x: Float, y: Float, radius: Float) {
        canvas.drawCircle(x + 3f, y + 3f, radius, paint)
    }
}
