/*
 * Static hooks for AudioSink options. Each setter ignores its arguments and returns without
 * touching the sink, and offload support is the same unsupported constant whatever the sink or
 * format.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import androidx.media3.common.Format;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.audio.AudioOffloadSupport;
import androidx.media3.exoplayer.audio.AudioSink;

public abstract class AudioSinkCompat {
   /**
    * Neither argument is read, so even null sinks or formats get
    * AudioOffloadSupport.DEFAULT_UNSUPPORTED.
    */
   public static AudioOffloadSupport getOffloadSupport(AudioSink sink, Format format) {
      return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
   }

   public static void disableOffload(AudioSink sink) {
   }

   public static void attachClock(AudioSink sink, Clock clock) {
   }

   public static void updateBufferSizes(AudioSink sink, int l, int i) {
   }

   public static void setAudioSessionId(AudioSink sink, int trackType) {
   }

   public static void setOffloadStartPosition(AudioSink sink, long value) {
   }

   public static void setPlayerId(AudioSink sink, PlayerId id) {
   }

   public static void setPreferredDevice(AudioSink sink, AudioDeviceInfo audioDeviceInfo) {
   }
}
