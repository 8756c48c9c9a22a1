package unnamed;

import android.content.Context;

public final class AppInfo {
    /** The app's version name, or null when the package manager cannot tell. */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
