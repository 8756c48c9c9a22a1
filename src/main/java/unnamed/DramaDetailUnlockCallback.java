package unnamed;

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Boolean callback for episode unlocks. action picks the branch, and callback is the can-play flag
 * passed to onUnlockSuccess.
 */
public final class DramaDetailUnlockCallback implements Function1<Boolean, Unit> {
    public final int action;
    public final DramaDetailActivityForB activity;
    public final ValueRef callback;

    public DramaDetailUnlockCallback(DramaDetailActivityForB dramaDetailActivityForB, ValueRef episodeUnlockInfo, int i) {
        this.action = i;
        this.activity = dramaDetailActivityForB;
        this.callback = episodeUnlockInfo;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        ValueRef episodeUnlockInfo = this.callback;
        DramaDetailActivityForB dramaDetailActivityForB = this.activity;
        int i = this.action;
        switch (i) {
            // Reward ad result: hides the reward layout and logs the unlock on success. It
            // proceeds to onUnlockSuccess even on failure.
            case 0: {
                boolean booleanValue = bool;
                dramaDetailActivityForB.getMBinding().rewardUnlockLayout.setVisibility(8);
                if (booleanValue) {
                    EventTracker.getInstance().logEventWithValue("reward_unlock_layout", "unlock_success");
                }
                dramaDetailActivityForB.onUnlockSuccess(episodeUnlockInfo);
                return Unit.INSTANCE;
            }
            case 1: {
                dramaDetailActivityForB.onUnlockSuccess(episodeUnlockInfo);
                return Unit.INSTANCE;
            }
            case 2: {
                boolean booleanValue = bool;
                // true shows the unlock ad, chained to this class with action 0 and its revenue to
                // DramaDetailLambda 0. false leaves the episode locked.
                if (booleanValue) {
                    DramaDetailUnlockCallback unlockCallback = new DramaDetailUnlockCallback(dramaDetailActivityForB, episodeUnlockInfo, 0);
                    DramaDetailLambda dramaDetailLambda = new DramaDetailLambda(dramaDetailActivityForB, 0);
                    DramaPlayAdManager.INSTANCE.showRewardAd(dramaDetailActivityForB, dramaDetailActivityForB.getAdLoadState(), unlockCallback, dramaDetailLambda);
                }
                return Unit.INSTANCE;
            }
            // Any other action, like action 1, ignores the result and unlocks.
            default: {
                dramaDetailActivityForB.onUnlockSuccess(episodeUnlockInfo);
                return Unit.INSTANCE;
            }
        }
    }
}
