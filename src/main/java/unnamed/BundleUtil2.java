package unnamed;

import android.os.Bundle;

public final class BundleUtil2 {
    /** A bundle holding the one string extra. */
    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
