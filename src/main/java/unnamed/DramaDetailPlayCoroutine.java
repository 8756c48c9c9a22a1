/*
 * Runs as a two-argument suspend block that takes a coroutine scope and a continuation. invoke
 * builds a fresh copy carrying the same activity and callback, then runs its body with Unit. The
 * body starts the activity's current chapter, when there is one, in the player view from its
 * binding. It then calls dismissIfAlive on the callback and returns Unit without suspending.
 */
package unnamed;

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB;
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo;
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DramaDetailPlayCoroutine extends SuspendLambda implements Function2 {
    public final DramaDetailActivityForB activity;
    public final MediaCallback mediaCallback;

    public DramaDetailPlayCoroutine(final DramaDetailActivityForB activity, final MediaCallback mediaCallback, final CoroutineContinuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.activity = activity;
        this.mediaCallback = mediaCallback;
    }

    @Override
    public final CoroutineContinuation create(final Object o, final CoroutineContinuation coroutineContinuation) {
        // Each create returns a new instance holding the same activity and callback, so one run
        // never reuses another's continuation.
        return new DramaDetailPlayCoroutine(this.activity, this.mediaCallback, coroutineContinuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((DramaDetailPlayCoroutine) this.create((CoroutineScope) o, (CoroutineContinuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        final DramaDetailActivityForB activity = this.activity;
        final DramaChapterInfo currentChapter = activity.currentChapter;
        // With no current chapter nothing plays, but the callback below is still dismissed.
        if (currentChapter != null) {
            final PlayMediaItem playMediaItem = ResultUtils.toPlayMediaItem(currentChapter);
            // 48 is the mask of arguments left at their defaults
            CollectState.playMedia(activity, playMediaItem, DramaDetailActivityForB.access$getMBinding(activity).playerView, true, 48);
        }
        // Runs on both paths, after playback has been requested or skipped.
        this.mediaCallback.dismissIfAlive(activity);
        return Unit.INSTANCE;
    }
}
