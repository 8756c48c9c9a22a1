/*
 * Static one-line wrappers over platform APIs: content-trigger setup for JobInfo builders, the ICU
 * UTC time zone, standalone capitalization for ICU date formats, the display locale, the first
 * locale of a list, and seeking and reading a SeekableByteChannel. Each passes its arguments
 * straight to the wrapped call with no checks, so that call's API-level needs and exceptions apply
 * unchanged.
 */
package unnamed;

import android.app.job.JobInfo;
import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.os.LocaleList;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SeekableByteChannel;
import java.util.Locale;

public abstract class PlatformCompat {
    /**
     * The delay is in milliseconds and caps how long the job may wait after content changes.
     */
    public static void setMaxContentDelay(JobInfo.Builder builder, long j) {
        builder.setTriggerContentMaxDelay(j);
    }

    public static JobInfo.TriggerContentUri createContentUri(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static Locale displayLocale() {
        return Locale.getDefault(Locale.Category.DISPLAY);
    }

    public static Locale primaryLocale(LocaleList localeList) {
        // Index 0 is the user's most preferred locale in the list.
        return localeList.get(0);
    }

    public static void noop() {
    }

    /**
     * The delay is in milliseconds and is the quiet period after a content change before the job
     * may run.
     */
    public static void setContentUpdateDelay(JobInfo.Builder builder, long j) {
        builder.setTriggerContentUpdateDelay(j);
    }

    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static void setCapitalizationContext(DateFormat dateFormat) {
        dateFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
    }

    public static void seekChannel(SeekableByteChannel seekableByteChannel, long j) throws IOException {
        // IOException from the channel reaches the caller.
        seekableByteChannel.position(j);
    }

    public static void readChannel(SeekableByteChannel seekableByteChannel, ByteBuffer byteBuffer) throws IOException {
        // A read may fill only part of the buffer and its byte count is discarded, so callers must
        // check the buffer's position to see what arrived.
        seekableByteChannel.read(byteBuffer);
    }
}
