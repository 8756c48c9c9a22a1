/*
 * Static accessors that read and write a Compose double state either as a primitive or boxed
 * through the generic value, with each primitive helper delegating to its boxed counterpart.
 */
package unnamed;

import androidx.compose.runtime.MutableDoubleState;

public abstract class MutableDoubleStateKt {
    public static Double getBoxedDouble(MutableDoubleState mutableDoubleState) {
        return Double.valueOf(mutableDoubleState.getDoubleValue());
    }

    public static Object getObjectValue(MutableDoubleState mutableDoubleState) {
        return Double.valueOf(mutableDoubleState.getValue());
    }

    public static double getPrimitiveDouble(MutableDoubleState mutableDoubleState) {
        return getBoxedDouble(mutableDoubleState).doubleValue();
    }

    public static void setBoxedDouble(MutableDoubleState mutableDoubleState, double d) {
        mutableDoubleState.setDoubleValue(d);
    }

    public static void setObjectValue(MutableDoubleState mutableDoubleState, Object obj) {
        // Accepts any Number, so an Integer 3 is stored as 3.0; a non-Number throws
        // ClassCastException and null throws NullPointerException.
        mutableDoubleState.setValue(((Number) obj).doubleValue());
    }

    public static void setPrimitiveDouble(MutableDoubleState mutableDoubleState, double d) {
        setBoxedDouble(mutableDoubleState, d);
    }
}
