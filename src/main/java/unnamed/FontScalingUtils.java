/*
 * Converts between dp and sp for a Compose FontScaling. When the platform's non-linear font scale
 * curve is active it uses that curve; otherwise it divides or multiplies by the font scale. The
 * two Value methods simply delegate to dpToSp and spToDp.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.FontScaling;
import androidx.compose.ui.unit.InlineClassHelperKt;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

public abstract class FontScalingUtils {
    public static long dpToSpValue(FontScaling scaling, float dp) {
        return dpToSp(scaling, dp);
    }

    public static float spToDpValue(FontScaling scaling, long sp) {
        return spToDp(scaling, sp);
    }

    public static long dpToSp(FontScaling scaling, float dp) {
        FontScaleConverterFactory factory = FontScaleConverterFactory.INSTANCE;
        if (!factory.isNonLinearFontScalingActive(scaling.getFontScale())) {
            // Linear case: sp = dp / fontScale, e.g. 16 dp at scale 2.0 gives 8 sp.
            return TextUnitKt.getSp(dp / scaling.getFontScale());
        }
        FontScaleConverter fontScaleConverter = factory.forScale(scaling.getFontScale());
        // If no converter exists for this scale, the same linear division is used.
        return TextUnitKt.getSp(fontScaleConverter != null ? fontScaleConverter.convertDpToSp(dp) : dp / scaling.getFontScale());
    }

    public static float spToDp(FontScaling scaling, long sp) {
        // Only sp values are accepted; an em or unspecified unit throws IllegalStateException
        // before any conversion.
        if (!TextUnitType.equals_impl0(TextUnit.getType_UIouoOA(sp), TextUnitType.Companion.getSp_UIouoOA())) {
            InlineClassHelperKt.throwIllegalStateException("Only Sp can convert to Px");
        }
        FontScaleConverterFactory factory = FontScaleConverterFactory.INSTANCE;
        if (!factory.isNonLinearFontScalingActive(scaling.getFontScale())) {
            float value = TextUnit.getValue_impl(sp);
            // Linear case: dp = sp * fontScale, e.g. 8 sp at scale 2.0 gives 16 dp, the inverse of
            // dpToSp.
            return Dp.constructor_impl(scaling.getFontScale() * value);
        }
        FontScaleConverter fontScaleConverter = factory.forScale(scaling.getFontScale());
        // A missing converter falls back to the same linear multiplication.
        if (fontScaleConverter == null) {
            float value = TextUnit.getValue_impl(sp);
            return Dp.constructor_impl(scaling.getFontScale() * value);
        }
        // The non-linear curve maps the raw sp number to dp once the unit check above has passed.
        return Dp.constructor_impl(fontScaleConverter.convertSpToDp(TextUnit.getValue_impl(sp)));
    }
}
