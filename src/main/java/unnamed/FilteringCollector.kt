/*
 * Filters and converts values on their way into a downstream flow collector, with kind choosing
 * the rule. Kinds 0 and 2 turn a Compose Size or Constraints into a Size2 whose sides are
 * FiniteBound or Unbounded. Kind 1 drops -1 and any other kind drops 0, both after toInt. Values
 * that fail a rule are swallowed, so downstream sees only the ones that pass.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(val downstream: FlowCollector<Any?>, val kind: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as Size
                val size =
                    when {
                        // Unspecified becomes Size2.EMPTY, while a side under 0.5, such as 0.3 by
                        // 100, yields null and nothing is emitted.
                        value == (Size.Unspecified) -> Size2.EMPTY
                        value.width >= 0.5f && value.height >= 0.5f -> {
                            val width = value.width
                            val d: AppLogger
                            val ct: AppLogger =
                                if (width.isInfinite() || width.isNaN()) {
                                    Unbounded
                                } else {
                                    FiniteBound(FloatRounder.roundToInt(width))
                                }
                            d =
                                value.height.let { height ->
                                    if (height.isInfinite() || height.isNaN()) {
                                        Unbounded
                                    } else {
                                        FiniteBound(FloatRounder.roundToInt(height))
                                    }
                                }
                            Size2(ct, d)
                        }
                        else -> null
                    } ?: return Unit
                downstream.emit(size)
                return Unit
            }
            1 -> {
                val known = value as Number
                // toInt truncates toward zero, so a Float -1.5 becomes -1 and is dropped too.
                if (known.toInt() != -1) {
                    downstream.emit(known)
                }
                return Unit
            }
            2 -> {
                value as Constraints
                val size =
                    if (value.isZero) null
                    else
                        Size2(
                            if (value.hasBoundedWidth) FiniteBound(value.maxWidth) else Unbounded,
                            if (value.hasBoundedHeight) FiniteBound(value.maxHeight) else Unbounded,
                        )
                if (size != null) {
                    downstream.emit(size)
                }
                return Unit
            }
            else -> {
                val npn = value as Number
                // Fractions under 1 truncate to 0, so 0.7 is dropped here.
                if (npn.toInt() != 0) {
                    downstream.emit(npn)
                }
                return Unit
            }
        }
    }
}
