/*
 * Defines a 1332 ms float keyframe spec: 0 at the start, eased by KeyframeEasing.startEasing, and
 * 290 at 666 ms, the halfway point.
 */
package unnamed

import androidx.compose.animation.core.KeyframesSpec

val KeyframesSpecInit: KeyframesSpec.KeyframesSpecConfig<Float>.() -> Unit = {
    durationMillis = 1332
    0f at 0 using KeyframeEasing.startEasing
    290f at 666
}
