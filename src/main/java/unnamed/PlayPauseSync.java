/*
 * A coroutine lambda that updates the detail player's play/pause button and controls to match the
 * player. invoke builds a fresh instance through create and runs it at once. The body reads the
 * player and binding each time, so either may be null and is skipped when it is.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.common.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayPauseSync extends SuspendLambda implements Function2 {
    public final DetailMedia3Player detailPlayer;

    public PlayPauseSync(DetailMedia3Player detailMedia3Player, CoroutineContinuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.detailPlayer = detailMedia3Player;
    }

    /**
     * Each run needs its own instance with its own continuation; the emitted value is not kept.
     */
    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation completion) {
        return new PlayPauseSync(this.detailPlayer, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Boolean is only cast; the view state comes from the player, not from this argument.
        Boolean value = (Boolean) p1;
        return ((PlayPauseSync) create(value, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param1Object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any view is touched.
        ResultUtils.throwOnFailure(param1Object);
        Player player = this.detailPlayer.player;
        // Pause icon only when the player is playing and in state 3, Player.STATE_READY; every
        // other case falls through to the play icon.
        if (player != null && player.isPlaying()) {
            player = this.detailPlayer.player;
            // Example: playing while buffering (state 2) fails this check, so the button shows
            // play.
            if (player != null && player.getPlaybackState() == 3) {
                PlayerViews playerViews2 = this.detailPlayer.binding;
                if (playerViews2 != null) {
                    AppCompatImageView appCompatImageView = playerViews2.playPauseButton;
                    if (appCompatImageView != null) {
                        appCompatImageView.setImageResource(com.bytedance.R.drawable.tt_new_pause_video);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Reached when the player is null, not playing, or not ready.
        PlayerViews playerViews1 = this.detailPlayer.binding;
        if (playerViews1 != null) {
            AppCompatImageView appCompatImageView = playerViews1.playPauseButton;
            if (appCompatImageView != null) {
                appCompatImageView.setImageResource(com.bytedance.R.drawable.tt_new_play_video);
            }
        }
        player = this.detailPlayer.player;
        // Example: paused while ready shows the play icon and makes the controls visible; paused
        // while buffering leaves the controls' visibility as it was.
        if (player != null && player.getPlaybackState() == 3) {
            playerViews1 = this.detailPlayer.binding;
            if (playerViews1 != null) {
                View view = playerViews1.controlsView;
                if (view != null) {
                    // 0 is View.VISIBLE.
                    view.setVisibility(0);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
