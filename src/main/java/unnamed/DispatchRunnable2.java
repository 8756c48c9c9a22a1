/*
 * Packs one of seven deferred static calls into a Runnable so it can be posted to a handler or
 * executor. The constructor stores up to five arguments as plain Objects, plus a selector. run
 * switches on the selector, casts each stored object back to the parameter type the chosen method
 * expects, and passes the objects on in slot order. The casts happen only in run, so storing the
 * wrong types for a selector fails with ClassCastException when the task executes, not when it is
 * built.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.work.WorkRequest;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.sdk.AppLovinAd;
import com.facebook.internal.security.OidcSecurityUtil;
import com.vungle.ads.internal.downloader.Downloader;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.load.MraidJsLoader;
import com.vungle.ads.internal.model.AdPayload;
import com.vungle.ads.internal.util.PathProvider;

import java.net.URL;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selector for run: 0 through 5 pick specific targets, and every other value, including
     * negatives, goes to the default branch.
     */
    public final int type;
    /**
     * The five slots map positionally onto the target's parameters, and their types change with
     * the selector; for example, first is an AudioTrack for 0 but a URL for 3.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DispatchRunnable2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                DefaultAudioSink.a((AudioTrack) this.first, (AudioSink.Listener) this.second, (Handler) this.third, (AudioSink.AudioTrackConfig) this.fourth, (ConditionVariable) this.fifth);
                return;
            case 1:
                MediationServiceImpl.h((MediationServiceImpl) this.first, (com.applovin.impl.z2) this.second, (com.applovin.impl.mediation.h) this.third, (Activity) this.fourth, (com.applovin.impl.mediation.ads.a.a_2) this.fifth);
                return;
            case 2:
                // Reading the payload first only gives it a name; it is still passed as the second
                // argument, the same positional order as the other cases.
                AdPayload adPayload = (AdPayload) this.second;
                MraidJsLoader.a((MraidJsLoader.DownloadResultListener) this.first, adPayload, (PathProvider) this.third, (Downloader) this.fourth, (VungleThreadPoolExecutor) this.fifth);
                return;
            case 3:
                // Selector 3 requires a DialogText in the second slot and the lock with its
                // Condition in the fourth and fifth slots.
                OidcSecurityUtil.a((URL) this.first, (DialogText) this.second, (String) this.third, (ReentrantLock) this.fourth, (Condition) this.fifth);
                return;
            case 4:
                WorkerUpdater.a((WorkManagerImpl) this.first, (String) this.second, (OperationImpl) this.third, (Function0) this.fourth, (WorkRequest) this.fifth);
                return;
            case 5:
                // Selector 5 requires the fifth slot to hold a LayoutListener, cast here from
                // Object.
                com.applovin.impl.d1.b((com.applovin.impl.d1) this.first, (View) this.second, (FrameLayout) this.third, (ViewTreeObserver) this.fourth, (LayoutListener) this.fifth);
                return;
            // Reached by every selector outside 0 to 5, so an unexpected selector runs this call
            // and does not fail.
            default:
                com.applovin.impl.m2.d((com.applovin.impl.m2) this.first, (Lifecycle) this.second, (AppLovinAd) this.third, (ViewGroup) this.fourth, (Activity) this.fifth);
                return;
        }
    }
}
