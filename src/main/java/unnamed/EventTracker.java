package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.zenvovia.happy.look.DramaApplication;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports events and the media source to AppLog, Firebase Analytics and the
 * Facebook app events logger. Which of AppLog and Firebase receive an event is
 * decided per event name.
 */
public final class EventTracker {

    /**
     * These are used without null checks. Any exception in the log methods is swallowed, and the
     * sinks after it in the same call are skipped.
     */
    public FirebaseAnalytics firebaseAnalytics;
    public AppEventsLogger facebookLogger;

    public static EventTracker instance;

    /**
     * Returns the shared instance of {@link EventTracker}, creating it on first use
     * with double-checked locking.
     *
     * @return The shared instance of {@link EventTracker}
     */
    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Sets a custom media source parameter into AppLog.
     *
     * @param medium The media source identifier
     */
    public static void setMediaSource(String medium) {
        // Failures from AppLog are ignored.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("my_media_source", medium);
            AppLog.setHeaderInfo(params);
        } catch (Exception e) {
        }
    }

    /**
     * Logs an event to AppLog (with the value "1") and Firebase when enabled for the event,
     * and always to Facebook.
     *
     * @param event The name of the event to be logged
     */
    public final void logEvent(String event) {
        try {
            if (EventFilter.shouldReportToAppLog(event)) {
                DramaApplication.instance.getApplicationContext();
                JSONObject jsonObject = new JSONObject();
                try {
                    // An empty event name still sends the event to AppLog, with an empty JSON
                    // object.
                    if (!TextUtils.isEmpty(event)) {
                        jsonObject.put(event, "1");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppLog.onEventV3(event, jsonObject);
                Logger.report("Report", event);
            }
            if (EventFilter.shouldReportToFirebase(event)) {
                Bundle params = new Bundle();
                firebaseAnalytics.logEvent(event, params);
            }
            // Facebook receives every event whatever the filter decides.
            facebookLogger.logEvent(event);
        } catch (Exception e) {
        }
    }

    /**
     * Logs an event with a custom value to AppLog and Firebase when enabled for the event,
     * and always to Facebook.
     *
     * @param event The event name
     * @param value The custom value associated with the event
     */
    public final void logEventWithValue(String event, String value) {
        try {
            if (EventFilter.shouldReportToAppLog(event)) {
                DramaApplication.instance.getApplicationContext();
                JSONObject jsonObject = new JSONObject();
                try {
                    // The value is added only when both the name and the value are non-empty.
                    if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(value)) {
                        jsonObject.put(event, value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppLog.onEventV3(event, jsonObject);
            }
            // Firebase and Facebook share one bundle keyed by the event name. For example,
            // ("read", "42") gives {"read": "42"}.
            Bundle params = new Bundle();
            params.putString(event, value);
            if (EventFilter.shouldReportToFirebase(event)) {
                firebaseAnalytics.logEvent(event, params);
            }
            facebookLogger.logEvent(event, params);
        } catch (Exception e) {
        }
    }

    /**
     * Logs an event once per day using a shared preference-based flag check.
     *
     * @param event The event to be logged
     * @param map   A map of event parameters
     */
    public final void logEventOncePerDay(String event, HashMap map) {
        // Example key: "open app" becomes "open_app_stat_reported_daily". The stored value is
        // "____" + yyyyMMdd + "____" + count.
        String key = event.replace(" ", "_") + "_stat_reported_daily";
        String defaultValue = "0";
        CompositeHolder holder = AppLogger.store;
        String reportedStatToday = ((SharedPreferences) holder.wrapped).getString(key, defaultValue);

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String todayDateTime = "____" + format.format(new Date()) + "____";
        String col0 = defaultValue;
        // A value written on another day does not match today's prefix, so the count falls back to
        // "0" and the event is reported again.
        if (reportedStatToday != null && reportedStatToday.startsWith(todayDateTime)) {
            col0 = reportedStatToday.replaceFirst(todayDateTime, "");
        }
        int count = 0;
        try {
            // A non-numeric remainder leaves count at 0, which also lets the event through.
            count = Integer.parseInt(col0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Only a count of exactly 1 for today suppresses the event, and 1 is the only count ever
        // written.
        if (count != 1) {
            SharedPreferences.Editor editor = ((SharedPreferences) holder.wrapped).edit();
            String dateTime = "____" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "____";
            // The flag is written before logging, so a report that fails is not retried on the
            // same day.
            editor.putString(key, dateTime + "1");
            editor.apply();
            logEventWithParams(event, map);
        }
    }

    /**
     * Logs an event with multiple parameters to AppLog and Firebase when enabled for the event,
     * and always to Facebook.
     *
     * @param event The name of the event
     * @param map   A map containing event parameters and values
     */
    public final void logEventWithParams(String event, Map map) {
        try {
            if (EventFilter.shouldReportToAppLog(event)) {
                DramaApplication.instance.getApplicationContext();
                AppState.recordEvent(event, map);
            }
            Bundle params = new Bundle();
            // Every key and value is cast to String. A non-String entry throws here, after AppLog
            // has already been called, so Firebase and Facebook miss the event.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                params.putString((String) entry.getKey(), (String) entry.getValue());
            }
            if (EventFilter.shouldReportToFirebase(event)) {
                firebaseAnalytics.logEvent(event, params);
            }
            facebookLogger.logEvent(event, params);
        } catch (Exception e) {
        }
    }
}
