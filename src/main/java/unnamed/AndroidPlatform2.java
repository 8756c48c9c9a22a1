/*
 * Reads the Android SDK level once, through reflection, when the class loads, so loading this
 * class does not depend on Android classes being present.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AndroidPlatform2 {
    @NotNull
    public static final AndroidPlatform2 INSTANCE = new AndroidPlatform2();
    public static final Integer SDK_INT;

    static {
        Integer sdkInt;
        Integer value;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                value = (Integer) obj;
            } else {
                value = null;
            }
            sdkInt = value;
        } catch (Throwable th) {
            sdkInt = null;
        }
        // Any failure, a value that is not an Integer, or a level of zero or below leaves SDK_INT
        // null, so callers must treat null as unknown.
        SDK_INT = sdkInt != null && sdkInt.intValue() > 0 ? sdkInt : null;
    }
}
