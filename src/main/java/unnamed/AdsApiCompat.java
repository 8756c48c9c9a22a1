/*
 * Static pass-through wrappers over Android platform APIs: builders for web attribution source and
 * trigger requests, a Topics request builder stamped with a fixed SDK name, broadcast options with
 * identity sharing, a broadcast send with options, an AudioTrack builder context, and Measurement
 * source registration. Each non-empty method makes exactly one call and returns whatever that call
 * returns. Three methods take no arguments and have empty bodies.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class AdsApiCompat {
    public static void noOp() {
    }

    public static WebSourceRegistrationRequest.Builder newWebSourceRegistrationRequestBuilder(List list, Uri uri) {
        return new WebSourceRegistrationRequest.Builder(list, uri);
    }

    public static WebTriggerParams.Builder newWebTriggerParamsBuilder(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }

    public static WebTriggerRegistrationRequest.Builder newWebTriggerRegistrationRequestBuilder(List list, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }

    public static GetTopicsRequest.Builder setAdsSdkName(GetTopicsRequest.Builder builder) {
        // Writes a fixed SDK name into the caller's builder and returns that same builder, so
        // calls can be chained.
        return builder.setAdsSdkName("AppLovin");
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions broadcastOptions) {
        // Turns on identity sharing, so receivers of a broadcast sent with these options can see
        // the sender's identity; the same options object is returned for chaining.
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static void emptyHook() {
    }

    public static void sendBroadcast(Context context, Intent intent, Bundle bundle) {
        // The null permission means receivers need no permission; the bundle is passed as the
        // broadcast options, such as one from BroadcastOptions.toBundle().
        context.sendBroadcast(intent, null, bundle);
    }

    public static void setContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void skip() {
    }

    public static void registerSource(MeasurementManager measurementManager, Uri uri, Executor executor, OutcomeReceiver outcomeReceiver) {
        // Passes a null input event, so the source is registered without a click event; the
        // outcome or error is delivered to the receiver through the given executor.
        measurementManager.registerSource(uri, null, executor, outcomeReceiver);
    }
}
