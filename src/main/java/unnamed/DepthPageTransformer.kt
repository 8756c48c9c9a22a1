/*
 * Makes ViewPager2 pages shrink toward scale 0.8 as they move off centre, drop lower in elevation,
 * and shift sideways by a dp offset that grows with position.
 */
package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

private const val MIN_SCALE = 0.8f

class DepthPageTransformer : ViewPager2.PageTransformer {
    @JvmField
    var distanceFactor: Float = 0f



    override fun transformPage(page: View, position: Float) {
        // `MIN_SCALE` is 0.8, so the first branch always matches and `distanceFactor` is always
        // 0.2.
        distanceFactor = when {
            MIN_SCALE >= 0.8 -> 0.2f
            MIN_SCALE >= 0.6 -> 0.3f
            else -> 0.4f
        }

        // 计算透明度和缩放比例
        page.elevation = -abs(position)
        val alpha = max(1f - abs(position * 0.5f), 0.5f)
        // At position 1, scale = max(1 - 0.2, 0.8) = 0.8; at position 0.5 it is 0.9.
        val scale = max(1f - abs(distanceFactor * position), MIN_SCALE)

        // 设置页面缩放
        page.scaleX = scale
        page.scaleY = scale

        // 计算平移
        val pageWidth = page.width.toFloat()
        val translationFactor = (1 - scale) * (if (position > 0) -pageWidth else pageWidth)
        val xOffset = -300 / 2
        // At position 1, the page moves -0.2 × width, plus -150 dp converted to pixels.
        page.translationX = translationFactor + AppUtils2.dpToPxSystem(xOffset.toFloat()) * position
    }
}
