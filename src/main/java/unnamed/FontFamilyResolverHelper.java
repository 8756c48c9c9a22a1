/*
 * Applies Kotlin-style default arguments before calling resolve_DPcqOEQ. Each set bit of i3
 * replaces one argument with its default: 1 sets the family to null, 2 sets normal weight, 4 sets
 * normal style, and 8 sets synthesis All. For example, mask 6 keeps the family and i2 but uses the
 * default weight and style.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;

public abstract class FontFamilyResolverHelper {
    public static State resolve(FontFamily.Resolver resolver, FontFamily fontFamily, FontWeight fontWeight, int i, int i2, int i3, Object obj) {
        // Any non-null obj throws, so callers must pass null.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resolve-DPcqOEQ");
        }
        if ((i3 & 1) != 0) {
            fontFamily = null;
        }
        if ((i3 & 2) != 0) {
            fontWeight = FontWeight.Companion.getNormal();
        }
        if ((i3 & 4) != 0) {
            i = FontStyle.Companion.getNormal___LCdwA();
        }
        if ((i3 & 8) != 0) {
            i2 = FontSynthesis.Companion.getAll_GVVA2EU();
        }
        return resolver.resolve_DPcqOEQ(fontFamily, fontWeight, i, i2);
    }
}
