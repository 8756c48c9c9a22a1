/*
 * Static wrappers, each passing its arguments straight to one Android or video player method. They
 * cover audio focus on the video player view, one-shot vibration, typeface builders, font
 * variation settings on a Paint and broadcast receiver registration.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.VibrationEffect;

import com.unity3d.services.ads.video.VideoPlayerView;

import java.io.File;
import java.io.FileDescriptor;

public abstract class PlatformApi {
    public static void abandonAudioFocus(VideoPlayerView view) {
        view.setAudioFocusRequest(0);
        return;
    }

    /**
     * The argument order is swapped: amplitude comes first here, but the platform method takes the
     * duration first. For example, (255, 50) gives a 50 ms effect at amplitude 255.
     */
    public static VibrationEffect createOneShotVibration(int amplitude, long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, amplitude);
    }

    public static void doNothing() {
        return;
    }

    public static Typeface.Builder newTypefaceBuilderFromAsset(AssetManager manager, String path) {
        return new Typeface.Builder(manager, path);
    }

    public static Typeface.Builder newTypefaceBuilderFromDescriptor(FileDescriptor descriptor) {
        return new Typeface.Builder(descriptor);
    }

    public static Typeface.Builder newTypefaceBuilderFromFile(File file) {
        return new Typeface.Builder(file);
    }

    public static void requestAudioFocus(VideoPlayerView view) {
        view.setAudioFocusRequest(2);
        return;
    }

    /**
     * Passing null clears any variation settings on the paint.
     */
    public static void resetFontVariationSettings(Paint paint) {
        paint.setFontVariationSettings(null);
        return;
    }

    public static void setFontVariationSettings(Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
        return;
    }

    /**
     * Flag 4 is Context.RECEIVER_NOT_EXPORTED, so only the system and this app can deliver
     * broadcasts to the receiver.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, 4);
    }

    public static Intent registerReceiverWithHandler(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler handler) {
        // Uses the same not-exported flag, with no permission, and onReceive runs on the handler's
        // thread.
        return context.registerReceiver(receiver, filter, null, handler, 4);
    }
}
