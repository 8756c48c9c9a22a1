/*
 * Static helpers that each wrap a single Android framework call: building remote user info, a
 * precomputed-text params builder, and setting drawable and view flags.
 */
package unnamed;

import android.graphics.drawable.AnimatedImageDrawable;
import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.View;

public abstract class ApiCompat {
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String packageName) {
        // The parameters arrive as pid, uid, package name, but the framework constructor takes the
        // package name first, so the order is switched here.
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static PrecomputedText.Params.Builder createPrecomputedParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void disableRepeat(AnimatedImageDrawable drawable) {
        // A repeat count of zero makes the animation play once and stop.
        drawable.setRepeatCount(0);
    }

    public static void markAsHeading(View view) {
        view.setAccessibilityHeading(true);
    }
}
