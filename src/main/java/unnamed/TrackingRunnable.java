/*
 * Runnable that sends one tracking request: it builds an address from the event name, an empty
 * middle part and the payload, then hands it to the shared InnerTrackingManager with a result
 * listener bound to this runnable.
 */
package unnamed;

import com.tp.adx.sdk.tracking.InnerTrackingManager;

public final class TrackingRunnable implements Runnable {

    public final String eventName;
    public final String payload;
    public final TrackingCallback callback;

    public TrackingRunnable(String str, String str2, TrackingCallback trackingCallback) {
        this.eventName = str;
        this.payload = str2;
        this.callback = trackingCallback;
    }

    @Override
    public final void run() {
        InnerTrackingManager instance = InnerTrackingManager.getInstance();
        String str = this.payload;
        instance.innerTracking(TrackingUrlBuilder.build(this.eventName, "", str), new TrackingResultListener(this));
    }
}
