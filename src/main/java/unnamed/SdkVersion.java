/*
 * Reads Build.VERSION.SDK_INT by reflection once at class load. sdkInt stays null when the class
 * or field is missing, when the value is not an Integer, or when it is 0 or less.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SdkVersion {
	@NotNull
	public static final SdkVersion INSTANCE = new SdkVersion();
	public static final Integer sdkInt;

	static {
		Integer sdk;
		try {
			Object ret = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
			sdk = ret instanceof Integer ? (Integer) ret : null;
		} catch (Throwable unused) {
			sdk = null;
		}
        sdkInt = (sdk == null || sdk.intValue() <= 0) ? null : sdk;
	}
}
