package unnamed;

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Boolean callback for episode unlocks. action picks the branch, and callback is the episode
 * passed to onAdUnlocked.
 */
public final class DramaDetailUnlockCallback implements Function1 {
    public final int action;
    public final DramaDetailActivityForB activity;
    public final EpisodeUnlockInfo callback;

    public DramaDetailUnlockCallback(DramaDetailActivityForB dramaDetailActivityForB, EpisodeUnlockInfo episodeUnlockInfo, int i) {
        this.action = i;
        this.activity = dramaDetailActivityForB;
        this.callback = episodeUnlockInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        EpisodeUnlockInfo episodeUnlockInfo = this.callback;
        DramaDetailActivityForB dramaDetailActivityForB = this.activity;
        int i = this.action;
        Boolean bool = (Boolean) obj;
        switch (i) {
            // Reward ad result: hides the reward layout and records unlockType 3 on success. It
            // proceeds to onAdUnlocked even on failure.
            case 0: {
                boolean booleanValue = bool;
                DramaDetailActivityCompanion companion = DramaDetailActivityForB.Companion;
                ((DramaDetailBinding) dramaDetailActivityForB.getMBinding()).rewardUnlockLayout.setVisibility(8);
                if (booleanValue) {
                    EventTracker.getInstance().logEventWithValue("reward_unlock_layout", "unlock_success");
                    AppState.unlockType = 3;
                }
                dramaDetailActivityForB.onAdUnlocked(episodeUnlockInfo);
                return Unit.INSTANCE;
            }
            case 1: {
                bool.booleanValue();
                DramaDetailActivityCompanion companion = DramaDetailActivityForB.Companion;
                dramaDetailActivityForB.onAdUnlocked(episodeUnlockInfo);
                return Unit.INSTANCE;
            }
            case 2: {
                boolean booleanValue = bool;
                DramaDetailActivityCompanion companion = DramaDetailActivityForB.Companion;
                // true loads and shows the five-episode unlock ad, chained to this class with
                // action 0. false shows the unlock dialog, chained with action 1.
                AppState.pendingUnlock = booleanValue;
                if (booleanValue) {
                    DramaDetailUnlockCallback unlockCallback = new DramaDetailUnlockCallback(dramaDetailActivityForB, episodeUnlockInfo, 0);
                    DramaDetailLambda dramaDetailLambda = new DramaDetailLambda(dramaDetailActivityForB, 0);
                    AdManager.loadAndShow(AppState.unlockConfig, "unlock_5_Episode", new PolymorphicHolder(15, unlockCallback, false, dramaDetailLambda));
                } else {
                    AppState.showUnlockDialog(dramaDetailActivityForB, dramaDetailActivityForB.playbackTracker, new DramaDetailUnlockCallback(dramaDetailActivityForB, episodeUnlockInfo, 1), new DramaDetailLambda(dramaDetailActivityForB, 2));
                }
                return Unit.INSTANCE;
            }
            // Any other action, like action 1, ignores the result and unlocks.
            default: {
                bool.booleanValue();
                DramaDetailActivityCompanion companion = DramaDetailActivityForB.Companion;
                dramaDetailActivityForB.onAdUnlocked(episodeUnlockInfo);
                return Unit.INSTANCE;
            }
        }
    }
}
