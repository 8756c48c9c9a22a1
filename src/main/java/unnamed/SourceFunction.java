/*
 * Function for dynamic color lookups, with which choosing the behaviour. With 0 it returns the
 * stored tonal palette whatever the scheme. With 1 it returns the stored color's tone as a Double,
 * and with any other value it looks the input color up in the temperature cache's map.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.HashMap;
import java.util.function.Function;

public final class SourceFunction implements Function {
    public final Object source;
    public final int which;

    public SourceFunction(Object source, int which) {
        this.which = which;
        this.source = source;
        return;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.which) {
            case 0: {
                TonalPalette palette = (TonalPalette) this.source;
                DynamicScheme scheme = (DynamicScheme) input;
                return palette;
            }
            case 1: {
                Hct hct = (Hct) this.source;
                DynamicScheme scheme = (DynamicScheme) input;
                return Double.valueOf(hct.getTone());
            }
            default:
                // Returns null when the cache map has no entry for that color.
                return ((Double) (((HashMap) ((TemperatureCache) this.source).c()).get(((Hct) input))));
        }
    }
}
