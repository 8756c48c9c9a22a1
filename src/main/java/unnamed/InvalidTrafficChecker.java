package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Watches ad clicks for invalid traffic (AdReporter.reportClick): when the mp config's
 * invalid_traffic_check is "true", each click marks clicked and keeps its parameters; the check
 * that runs after invalid_traffic_check_duration reports a click still marked as
 * "mp_ad_invalid_click", then clears the mark.
 */
public final class InvalidTrafficChecker {
    public static InvalidTrafficChecker instance;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public HashMap<String, Object> clickParams;
    public boolean clicked;
    public final Runnable checkRunnable = this::check;

    private InvalidTrafficChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        instance = new InvalidTrafficChecker(context);
    }

    public boolean shouldCheck() {
        return "true".equals(AdConfigManager.getInstance(context).getConfigValue("invalid_traffic_check"));
    }

    private void check() {
        if (clicked) {
            clicked = false;
            AnalyticsReporter.reportFirebase(context, "mp_ad_invalid_click", null, (HashMap) clickParams);
        }
    }
}
