/*
 * Coroutine body that preloads one chapter. It builds a MediaSpec from the chapter's id, play URL
 * and sublist, adds it at the front of CacheController through addToFront, and logs the URL. It
 * finishes without suspending.
 */
package unnamed;

import androidx.media3.datasource.cache.SimpleCache;

import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PreloadChapterSuspendLambda extends SuspendLambda implements Function2 {
    public final DramaChapterInfo chapterInfo;

    public PreloadChapterSuspendLambda(DramaChapterInfo dramaChapterInfo, CoroutineContinuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.chapterInfo = dramaChapterInfo;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation coroutineContinuation) {
        // Each invocation gets a fresh instance carrying the same chapter; the scope argument is
        // not kept.
        return new PreloadChapterSuspendLambda(this.chapterInfo, coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreloadChapterSuspendLambda) create((CoroutineScope) obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown before any work is done.
        ResultUtils.throwOnFailure(obj);
        SimpleCache simpleCache = CacheController.simpleCache;
        DramaChapterInfo dramaChapterInfo = this.chapterInfo;
        // Adding at the front places this chapter ahead of the entries CacheController already
        // holds.
        CacheController.addToFront(new MediaSpec(dramaChapterInfo.getChapter_id(), dramaChapterInfo.getPlay_url(), dramaChapterInfo.getSublist()));
        Logger.logDebug("DramaDetailActivity", "preloadNextChapter() called " + dramaChapterInfo.getPlay_url());
        return Unit.INSTANCE;
    }
}
