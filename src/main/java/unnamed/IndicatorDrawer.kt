/*
 * Base for indicator drawers: holds the options, an anti-aliased Paint, animation values and a
 * start point, and creates an ArgbEvaluator only when options.c is 4 or 5, leaving it null
 * otherwise.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.graphics.Paint

abstract class IndicatorDrawer(val options: IndicatorOptions) : Indicator {

    val paint: Paint = Paint()
    val animValues: AnimationValueHolder = AnimationValueHolder(0)
    var startX: Float = 0f
    var startY: Float = 0f

    var argbEvaluator: ArgbEvaluator? = null

    /**
     * Truncates a() with toInt and adds 3; if a() yields 12.7 the width is 15.
     */
    open val indicatorWidth: Int
        get() {
            return options.a().toInt() + 3
        }

    init {
        paint.isAntiAlias = true

        when (options.c) {
            4, 5 -> {
                argbEvaluator = ArgbEvaluator()
            }
        }
    }
}
