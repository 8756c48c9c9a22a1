/*
 * Completion callback that may send a serialized JSON payload through x.a, using the context,
 * request type, tag, timeout and enabled flag fixed at construction.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class DelayedSender implements Callback {
    public final boolean enabled;
    public final JSONObject payload;
    public final Context context;
    public final int requestType;
    public final String tag;
    public final long timeoutMillis;

    public DelayedSender(boolean z, JSONObject jSONObject, Context context, int i, String str, long j) {
        this.enabled = z;
        this.payload = jSONObject;
        this.context = context;
        this.requestType = i;
        this.tag = str;
        this.timeoutMillis = j;
    }

    @Override
    public final void onComplete(boolean z) {
        // Sends when enabled is true whatever z is, or when z is false; with enabled false and z
        // true nothing is sent.
        if (this.enabled || !z) {
            com.onesignal.x.a(this.context, AdDataBuilder.serialize(this.payload), this.requestType, this.tag, this.timeoutMillis, this.enabled);
            if (this.enabled) {
                try {
                    // After an enabled send, the calling thread pauses for 100 ms; an interrupt
                    // ends the pause early and is only printed.
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
