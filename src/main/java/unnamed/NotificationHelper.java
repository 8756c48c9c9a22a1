/*
 * Thin static wrappers around platform calls for notification channels, broadcast registration and
 * audio focus. Each one forwards its arguments without any further logic.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class NotificationHelper {
    public static NotificationChannel createChannel(int importance) {
        // The channel is built with a fixed id, the same id that getChannel looks up.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel getChannel(NotificationManager manager) {
        // The manager returns null if no channel with that id has been created yet.
        return manager.getNotificationChannel("offline_notification_channel");
    }

    public static Intent registerReceiver(Context context,  IntentFilter intentFilter) {
        // With a null receiver nothing is registered. The call only returns the current sticky
        // broadcast matching the filter, or null if there is none.
        return context.registerReceiver( null,  intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static AudioFocusRequest.Builder createAudioFocusBuilder() {
        // AUDIOFOCUS_GAIN asks for focus of unknown duration.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static AudioFocusRequest.Builder disableDuckPause(AudioFocusRequest.Builder builder) {
        // With false, the system lowers this app's volume when another app ducks it, instead of
        // requiring the app to pause.
        return builder.setWillPauseWhenDucked(false);
    }

    public static void hideBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }
}
