// Stand-in for Satori's OpenUDID client (com.satori.sdk.io.event.openudid, not served): only the
// call the app makes. Like OpenUDID, it keeps one random id per install in the app's preferences.
package com.satori.sdk.io.event.openudid;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public final class OpenUDIDClient {
    private static final String KEY = "openudid";

    private OpenUDIDClient() {
    }

    public static synchronized String getOpenUDID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
