/*
 * Supplies a default Float spring spec inside a Compose replaceable group, and wraps it in trace
 * events while tracing is on.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object ShimmerSpringSpecProvider : (Transition.Segment<*>, Composer, Int) -> SpringSpec<Float> {
  override fun invoke(segment: Transition.Segment<*>, composer: Composer, changed: Int): SpringSpec<Float> {
    // The start and end group calls must pair, and no path returns between them.
    composer.startReplaceableGroup(1904733912)
    if (isTraceInProgress()) {
      traceEventStart(
        1904733912,
        changed,
        -1,
        "com.skydoves.landscapist.placeholder.shimmer.placeholder.<anonymous> (Placeholder.kt:84)",
      )
    }
    // `spring()` with no arguments uses Compose's default damping ratio and stiffness.
    val spec = spring<Float>()
    if (isTraceInProgress()) {
      traceEventEnd()
    }
    composer.endReplaceableGroup()
    return spec
  }
}
