/*
 * Static helpers that read a Compose DoubleState as a boxed Double or as its generic value, or as
 * a primitive by unboxing the boxed read.
 */
package unnamed;

import androidx.compose.runtime.DoubleState;

public abstract class DoubleStateKt {
    public static final Double getBoxedDouble(DoubleState doubleState) {
        return Double.valueOf(doubleState.getDoubleValue());
    }

    public static final Object getValue(DoubleState doubleState) {
        return doubleState.getValue();
    }

    public static final double getPrimitiveValue(DoubleState doubleState) {
        return getBoxedDouble(doubleState).doubleValue();
    }
}
