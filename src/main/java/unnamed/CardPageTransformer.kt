package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class CardPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {

        val pageWidth = page.width
        val absPos = abs(position)

        // Hide pages that are too far away
        if (position <= -2f || position >= 2f) {
            page.alpha = 0f
            return
        }

        // Scale factor
        val scale = interpolate(1, absPos, (1 - 0.877f), 0.877f)
        page.scaleY = scale
        page.scaleX = scale

        // Handle alpha (fade out effect)
        page.alpha = (2f - absPos) * 0.65f

        // Add slight horizontal offset
        page.translationX = -pageWidth * 0.55f * position

        // Bring the nearer pages to the front
        page.translationZ = if (absPos < 0.5f) 1f else -1f
    }
}
