/*
 * Routes clicks from several unrelated views through one listener. The kind value fixed at
 * construction picks a branch of onClick, and target is cast to the type that branch needs, so
 * each kind must be paired with a matching target. The branches finish a web activity, report a
 * banner click, toggle video mute, log a close event and hand a coroutine continuation to a resume
 * helper, or send ad-close notifications.
 */
package unnamed;

import android.view.View;

import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESWebActivity;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.ui.views.InnerProgressView;
import com.tradplus.crosspro.network.banner.CPBannerMgr;
import com.tradplus.crosspro.ui.PlayerView;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Values 0 to 6 pick a listed case; any other value takes the default branch, which expects a
     * HolderWrapper.
     */
    public final int kind;

    public final Object target;

    public ClickDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((BaseItemAdapter) this.target).itemListener.getClass();
                return;
            case 1:
                // Any Throwable from adClicked is caught and printed so it cannot escape the click
                // callback.
                try {
                    ((CPBannerMgr) this.target).adClicked();
                    return;
                }catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                return;
            case 2:
                ((ESWebActivity) this.target).finish();
                return;
            case 3:
                InnerProgressView innerProgressView = (InnerProgressView) this.target;
                if (innerProgressView.b != null) {
                    innerProgressView.b.onAction("background");
                    return;
                }
                return;
            case 4:
                PlayerView playerView = (PlayerView) this.target;
                // Mute can only be toggled before playback completes. Example: mIsMute false
                // becomes true, the button shows mMuteResId and the volume drops to 0 on both
                // channels; the next click restores mNoMuteResId and volume 1.
                if (!playerView.mIsVideoPlayCompletion) {
                    playerView.mIsMute = !playerView.mIsMute;
                    if (playerView.mIsMute) {
                        playerView.mMuteBtn.setBackgroundResource(playerView.mMuteResId);
                        // The flag and the icon change even when there is no MediaPlayer.
                        if (playerView.mMediaPlayer != null) {
                            playerView.mMediaPlayer.setVolume(0.0f, 0.0f);
                            return;
                        }
                        return;
                    }
                    playerView.mMuteBtn.setBackgroundResource(playerView.mNoMuteResId);
                    if (playerView.mMediaPlayer != null) {
                        playerView.mMediaPlayer.setVolume(1.0f, 1.0f);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                EventTracker.getInstance().logEventWithValue("splash_ad_show", "user_click_close");
                AppConfig.resumeContinuation((CancellableContinuationImpl) this.target, Boolean.TRUE);
                return;
            case 6:
                com.tp.adx.sdk.ui.views.a aVar = (com.tp.adx.sdk.ui.views.a) this.target;
                InnerSendEventMessage innerSendEventMessage = aVar.j;
                // Each notification is skipped on its own when its field is null, and the close
                // event carries zero coordinates.
                if (innerSendEventMessage != null) {
                    innerSendEventMessage.sendCloseAd(0.0f, 0.0f);
                }
                TPInnerAdListener tPInnerAdListener = aVar.i;
                if (tPInnerAdListener != null) {
                    tPInnerAdListener.onAdClosed();
                    return;
                }
                return;
            default:
                com.tp.adx.sdk.ui.views.a aVar2 = ((HolderWrapper) this.target).innerView;
                int i = com.tp.adx.sdk.ui.views.a.m;
                aVar2.a();
                return;
        }
    }
}
