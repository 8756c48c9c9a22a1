/*
 * Static media3 Player.Listener helpers that do no work: each takes the listener and an event's
 * arguments and returns at once, so the listener is never called. They cover events carrying a
 * single int, long, boolean or float and pairs such as int with boolean. They also cover the
 * timeline, tracks, video size, audio attributes, commands, cues, device info, media item,
 * metadata, playback parameters, playback errors, position changes and an event with no arguments.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

/**
 * Abstract with only static members, so no instance is ever created and every method is called on
 * the class.
 */
public abstract class ListenerDelegate {
    public static void dispatchIntEvent(Player.Listener listener, int i) {
    }

    public static void dispatchLongEvent(Player.Listener listener, long j) {
    }

    public static void dispatchLongEventAlt(Player.Listener listener, long j) {
    }

    public static void dispatchBooleanEvent(Player.Listener listener, boolean z) {
    }

    public static void dispatchBooleanEventAlt(Player.Listener listener, boolean z) {
    }

    public static void dispatchIntIntEvent(Player.Listener listener, int i, int i2) {
    }

    /**
     * Takes a timeline together with an int and reads neither, so a null timeline passes through
     * without error.
     */
    public static void dispatchTimelineEvent(Player.Listener listener, Timeline timeline, int i) {
    }

    public static void dispatchTrackSelectionParametersEvent(Player.Listener listener, TrackSelectionParameters parameters) {
    }

    public static void dispatchTracksEvent(Player.Listener listener, Tracks tracks) {
    }

    public static void dispatchVideoSizeEvent(Player.Listener listener, VideoSize size) {
    }

    public static void dispatchFloatEvent(Player.Listener listener, float f) {
    }

    public static void dispatchAudioAttributesEvent(Player.Listener listener, AudioAttributes attributes) {
    }

    public static void dispatchIntEventAlt(Player.Listener listener, int i) {
    }

    public static void dispatchCommandsEvent(Player.Listener listener, Player.Commands commands) {
    }

    public static void dispatchCueGroupEvent(Player.Listener listener, CueGroup group) {
    }

    /**
     * Accepts the cues as a raw List; the list is never read, so its contents and element types do
     * not matter.
     */
    public static void dispatchCueListEvent(Player.Listener listener, List list) {
    }

    public static void dispatchDeviceInfoEvent(Player.Listener listener, DeviceInfo info) {
    }

    public static void dispatchIntBooleanEvent(Player.Listener listener, int i, boolean z) {
    }

    /**
     * Receives the player and its batched events; nothing is queried from either, so no player
     * state is touched.
     */
    public static void dispatchPlayerEvents(Player.Listener listener, Player player, Player.Events events) {
    }

    public static void dispatchBooleanEventAlt2(Player.Listener listener, boolean z) {
    }

    public static void dispatchBooleanEventAlt3(Player.Listener listener, boolean z) {
    }

    public static void dispatchBooleanEventAlt4(Player.Listener listener, boolean z) {
    }

    public static void dispatchLongEventAlt2(Player.Listener listener, long j) {
    }

    public static void dispatchMediaItemEvent(Player.Listener listener, MediaItem item, int i) {
    }

    public static void dispatchMediaMetadataEvent(Player.Listener listener, MediaMetadata metadata) {
    }

    public static void dispatchMetadataEvent(Player.Listener listener, Metadata metadata) {
    }

    public static void dispatchBooleanIntEvent(Player.Listener listener, boolean z, int i) {
    }

    public static void dispatchPlaybackParametersEvent(Player.Listener listener, PlaybackParameters parameters) {
    }

    public static void dispatchIntEventAlt2(Player.Listener listener, int i) {
    }

    public static void dispatchIntEventAlt3(Player.Listener listener, int i) {
    }

    /**
     * Takes a playback error without rethrowing or logging it, so the error goes no further
     * through this path.
     */
    public static void dispatchPlaybackExceptionEvent(Player.Listener listener, PlaybackException e) {
    }

    public static void dispatchPlaybackExceptionEventAlt(Player.Listener listener, PlaybackException e) {
    }

    public static void dispatchBooleanIntEventAlt(Player.Listener listener, boolean z, int i) {
    }

    public static void dispatchMediaMetadataEventAlt(Player.Listener listener, MediaMetadata metadata) {
    }

    public static void dispatchIntEventAlt4(Player.Listener listener, int i) {
    }

    /**
     * Takes the old and new positions plus an int and leaves the listener untouched.
     */
    public static void dispatchPositionInfoEvent(Player.Listener listener, Player.PositionInfo info, Player.PositionInfo info2, int i) {
    }

    /**
     * Receives only the listener and returns immediately.
     */
    public static void dispatchNoArgEvent(Player.Listener listener) {
    }
}
