/*
 * Static unit conversions between px, dp and sp for a LazyLayoutMeasureScope. They use the scope's
 * density (px per dp) and fontScale (dp per sp). Packed sizes are Longs holding the width's float
 * bits in the high 32 and the height's in the low 32. The unspecified marker passes through as the
 * target type's unspecified value instead of being converted.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;

public abstract class LazyMeasureUnitConverters {
    public static float toDpFromSp(LazyLayoutMeasureScope scope, long value) {
        // Only sp values are accepted. Any other TextUnit type, unspecified included, throws
        // IllegalStateException before the value is read.
        if (!TextUnitType.equals_impl0(TextUnit.getType_UIouoOA(value), TextUnitType.Companion.getSp_UIouoOA())) {
            InlineClassHelperKt.throwIllegalStateException("Only Sp can convert to Px");
        }
        float spValue = TextUnit.getValue_impl(value);
        // For example, 16 sp at fontScale 1.5 gives 24 dp.
        return Dp.constructor_impl(scope.getFontScale() * spValue);
    }

    public static float toDpFromPx(LazyLayoutMeasureScope scope, float value) {
        // For example, 63 px at density 2.625 gives 24 dp.
        return Dp.constructor_impl(value / scope.getDensity());
    }

    public static float toDpFromPx(LazyLayoutMeasureScope scope, int value) {
        // The int is promoted to float, so 3 px at density 2 gives 1.5 dp, not 1.
        return Dp.constructor_impl(value / scope.getDensity());
    }

    public static long toDpSizeFromPxSize(LazyLayoutMeasureScope scope, long size) {
        // packed bits of an unspecified size
        if (size != 9205357640488583168L) {
            // The high half is the width and the low half the height; each is converted on its own
            // through the scope's px-to-dp.
            return DpKt.DpSize_YgX7TsA(scope.toDp_u2uoSUM_2(Float.intBitsToFloat((int) (size >> 32))),
                    scope.toDp_u2uoSUM_2(Float.intBitsToFloat((int) (size & 0xffffffffL))));
        }
        return DpSize.Companion.getUnspecified_MYxV2XQ();
    }

    public static long toPxSizeFromDpSize(LazyLayoutMeasureScope scope, long size) {
        // packed bits of an unspecified size
        if (size != 9205357640488583168L) {
            float widthPx = scope.toPx_0680j_4(DpSize.getWidth_D9Ej5fM(size));
            float heightPx = scope.toPx_0680j_4(DpSize.getHeight_D9Ej5fM(size));
            // The result is repacked from raw float bits. The mask stops a negative height's sign
            // extension from overwriting the width bits.
            return Size.constructor_impl((long) Float.floatToRawIntBits(widthPx) << 32
                    | Float.floatToRawIntBits(heightPx) & 0xffffffffL);
        }
        return Size.Companion.getUnspecified_NH_jbRc();
    }

    public static long toSpFromDp(LazyLayoutMeasureScope scope, float value) {
        // For example, 24 dp at fontScale 1.5 gives 16 sp.
        return TextUnitKt.getSp(value / scope.getFontScale());
    }

    public static long toSpFromPx(LazyLayoutMeasureScope scope, float value) {
        float fontScale = scope.getFontScale();
        // The divisor is density times fontScale. For example, 42 px at density 2 and fontScale
        // 1.5 gives 14 sp.
        return TextUnitKt.getSp(value / (scope.getDensity() * fontScale));
    }

    public static long toSpFromPx(LazyLayoutMeasureScope scope, int value) {
        float fontScale = scope.getFontScale();
        return TextUnitKt.getSp(value / (scope.getDensity() * fontScale));
    }
}
