/*
 * Sets up a 1332 ms float keyframe animation: 0f at 666 ms, then eased by KeyframeEasing.easing up
 * to 290f at the end.
 */
package unnamed

import androidx.compose.animation.core.KeyframesSpec

// 666ms 時点の 0f から終了時点の 290f へ向かうキーフレーム設定
object KeyframesConfigLambda : Function1<KeyframesSpec.KeyframesSpecConfig<Float>, Unit> {
    override fun invoke(p1: KeyframesSpec.KeyframesSpecConfig<Float>) {
        p1.apply {
            durationMillis = 1332
            0f at 666 using KeyframeEasing.easing
            290f at durationMillis
        }
    }
}
