/*
 * Static readers for a Compose IntState: the int value boxed, the generic value, or the int
 * unboxed through the boxed form.
 */
package unnamed;

import androidx.compose.runtime.IntState;

public abstract class IntStateUtils {
    public static Integer getIntValue(IntState intState) {
        return intState.getIntValue();
    }

    public static Object getStateValue(IntState intState) {
        return intState.getValue();
    }

    public static int getIntStateValue(IntState intState) {
        return getIntValue(intState).intValue();
    }
}
