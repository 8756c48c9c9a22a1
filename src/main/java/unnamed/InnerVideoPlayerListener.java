/*
 * Drives an InnerActivity's ad video UI from the media view's player events. Start, tick and
 * completion each report progress to the AppContextHolder singleton when the activity's c field is
 * set: 0 at start, the given value on each tick, and 100 at completion. These events also show or
 * hide views chosen by the activity's W mode: 1 uses i and j, 2 uses U, and any other value uses
 * V. Impressions are recorded at start when B holds the default impression setting. Otherwise a
 * check task is posted one second later and kept in Y.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.open.TPInnerMediaView;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;

public final class InnerVideoPlayerListener implements TPInnerMediaView.OnPlayerListener {
    public final InnerActivity innerActivity;

    public InnerVideoPlayerListener(InnerActivity innerActivity) {
        this.innerActivity = innerActivity;
    }

    @Override
    public final void onVideoMute() {
        Log.v("InnerSDK", "onVideoMute");
    }

    @Override
    public final void onVideoNoMute() {
        Log.v("InnerSDK", "onVideoNoMute");
    }

    @Override
    public final void onVideoPlayCompletion() {
        Log.v("InnerSDK", "onVideoPlayCompletion");
        InnerActivity innerActivity = this.innerActivity;
        // Sets t when the video completes while s is 1, the same rule the update handler applies
        // when no time remains.
        if (!innerActivity.t && innerActivity.s == 1) {
            innerActivity.t = true;
        }
        int i = innerActivity.W;
        View view = innerActivity.i;
        // Mode 1 hides both j and i; other modes hide only U (mode 2) or V.
        if (i == 1) {
            innerActivity.j.setVisibility(8);
        } else {
            view = i == 2 ? innerActivity.U : innerActivity.V;
        }
        view.setVisibility(8);
        // After the views are hidden, the end of the ad is sent through d with 1. Then i() is
        // called, the listener is told, progress is reported as 100, and the media view is
        // released.
        innerActivity.d.sendShowEndAd(1);
        innerActivity.i();
        if (innerActivity.n != null) {
            innerActivity.n.onVideoEnd();
        }
        if (innerActivity.c != null) {
            // Completion always reports 100 rather than the last tick's value.
            AppContextHolder.getInstance().reportProgress(100, innerActivity.c);
        }
        TPInnerMediaView tPInnerMediaView = innerActivity.a;
        if (tPInnerMediaView != null) {
            tPInnerMediaView.release();
        }
    }

    @Override
    public final void onVideoPlayProgress(int i) {
        InnerActivity innerActivity = this.innerActivity;
        if (innerActivity.c != null) {
            AppContextHolder.getInstance().reportProgress(i, innerActivity.c);
        }
    }

    @Override
    public final void onVideoPlayStart() {
        TPInnerAdListener tPInnerAdListener = this.innerActivity.n;
        if (tPInnerAdListener != null) {
            tPInnerAdListener.onVideoStart();
        }
        InnerActivity innerActivity = this.innerActivity;
        if (innerActivity.c != null) {
            // Start reports 0, so the progress sequence begins at zero before any
            // onVideoPlayProgress values.
            AppContextHolder.getInstance().reportProgress(0, innerActivity.c);
        }
        InnerActivity innerActivity2 = this.innerActivity;
        int i = innerActivity2.W;
        View view = innerActivity2.i;
        // Mode 1 shows j alongside i. Other modes pass X and a new ViewReadyCallback to the a
        // method of U or V before making that view visible.
        if (i == 1) {
            innerActivity2.j.setVisibility(0);
        } else {
            ViewReadyCallback viewReadyCallback = new ViewReadyCallback(innerActivity2);
            if (i == 2) {
                innerActivity2.U.a(innerActivity2.X, viewReadyCallback);
                view = innerActivity2.U;
            } else {
                innerActivity2.V.a(innerActivity2.X, viewReadyCallback);
                view = innerActivity2.V;
            }
        }
        view.setVisibility(0);
        InnerActivity innerActivity3 = this.innerActivity;
        // Under the default setting in B, the impression is counted at start. It is marked on the
        // holder, reported through ImpressionReporter with the VAST network media URL, and passed
        // to the listener. ActivityTask steps 4 and 5 are then queued on the main thread.
        boolean isDefaultImpressionSetting = InnerImpressionUtils.isDefaultImpressionSetting(innerActivity3.B);
        if (isDefaultImpressionSetting) {
            AppContextHolder.getInstance().markImpression(innerActivity3.c);
            ImpressionReporter.report(innerActivity3.b, innerActivity3.d, VastManager.getVastNetworkMediaUrl(innerActivity3.c));
            if (innerActivity3.n != null) {
                innerActivity3.n.onAdImpression();
            }
            InnerTaskManager.getInstance().runOnMainThread(new ActivityTask(innerActivity3, 4));
            InnerTaskManager.getInstance().runOnMainThread(new ActivityTask(innerActivity3, 5));
            return;
        }
        InnerLog.v("InnerSDK", "checkVisible:");
        // Otherwise ActivityTask code 1 is posted to the SDK thread handler with a 1000 ms delay.
        // It is added to Y under the activity's lock, so code that synchronizes on the activity
        // sees the post and the list entry together.
        ActivityTask activityTask = new ActivityTask(innerActivity3, 1);
        synchronized (innerActivity3) {
            InnerTaskManager.getInstance().getThreadHandler().postDelayed(activityTask, 1000);
            innerActivity3.Y.add(activityTask);
        }
    }

    @Override
    public final void onVideoShowFailed() {
        int i = InnerActivity.f0;
        InnerActivity innerActivity = this.innerActivity;
        // A show failure passes "405" to b and then runs the same i() step as completion.
        innerActivity.b("405");
        innerActivity.i();
    }

    @Override
    public final void onVideoUpdateProgress(int i, int i2) {
        double d;
        int i3 = InnerActivity.f0;
        InnerActivity innerActivity = this.innerActivity;
        double d2 = 0.0d;
        try {
            // Remaining time in seconds, taking i as position and i2 as length in ms. Position
            // 12000 of length 30000 gives 18.0; any throwable leaves it at 0.
            double d1 = (new Integer(i2).doubleValue() - new Integer(i).doubleValue()) / 1000.0d;
            d = new Double(d1);
        } catch (Throwable th) {
            th.printStackTrace();
            d = 0.0d;
        }
        // Once the length exceeds one second, RunnableTask code 9 is posted to the main thread on
        // every tick.
        if (i2 > 1000) {
            InnerTaskManager.getInstance().runOnMainThread(new RunnableTask(this, 9));
        }
        InnerLog.d("videoPlayTime = " + d);
        if (d > 0.0d) {
            try {
                // Mode 1 shows a countdown in whole seconds: 18.0 remaining is truncated to 18,
                // plus one, giving "19s".
                if (innerActivity.W == 1) {
                    try {
                        double d3 = (new Integer(i2).doubleValue() - new Integer(i).doubleValue()) / 1000.0d;
                        d2 = new Double(d3);
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                    innerActivity.j.setText((new Double(d2).intValue() + 1) + "s");
                } else {
                    // Other modes show the percent played: position 12000 of 30000 gives 40.0, set
                    // as 40 on U or V.
                    double doubleValue = (new Integer(i).doubleValue() / new Integer(i2).doubleValue()) * 100.0d;
                    int progress = new Double(doubleValue).intValue();
                    InnerLog.d("progressD = " + doubleValue + " progress = " + progress + " progress = " + i + " maxlength = " + i2);
                    (innerActivity.W == 2 ? innerActivity.U : innerActivity.V).setProgress(progress);
                }
            } catch (Throwable th3) {
                th3.printStackTrace();
            }
            // The threshold in seconds is y when s is 1 and D otherwise. The checks below run only
            // when the media view's duration in seconds exceeds it.
            int i4 = innerActivity.s == 1 ? innerActivity.y : innerActivity.D;
            if (innerActivity.a.getDuration() / 1000 > i4) {
                // With s at 1, t is set once more than 30 whole seconds have played.
                if (innerActivity.s == 1 && i / 1000 > 30 && !innerActivity.t) {
                    innerActivity.t = true;
                }
                // Length seconds minus remaining seconds is the elapsed time: 30 − 18 = 12 in the
                // example above. k is shown once that exceeds the threshold, provided A is false.
                if (((double) (i2 / 1000)) - d > ((double) i4) && !innerActivity.A) {
                    innerActivity.k.setVisibility(0);
                }
            }
        } else if (!innerActivity.t && innerActivity.s == 1) {
            innerActivity.t = true;
        }
    }
}
