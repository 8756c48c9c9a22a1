/*
 * Coroutine body that queues one item's media for cache preloading. invoke builds a fresh instance
 * bound to the given continuation through create, then runs invokeSuspend with Unit.
 */
package unnamed;

import androidx.media3.datasource.cache.SimpleCache;

import com.zenvovia.happy.look.net.entity.DramaInfoItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DramaPreloadSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DramaInfoItem item;

    public DramaPreloadSuspend(DramaInfoItem item, Continuation continuation) {
        super(2, continuation);
        this.item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DramaPreloadSuspend(this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DramaPreloadSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any caching work is done.
        ResultKt.throwOnFailure(obj);
        SimpleCache cache = CacheController.simpleCache;
        // Packs the chapter id, play URL and sublist into a MediaSpec for
        // CacheController.INSTANCE.addToFront. Nothing here suspends, so the body finishes with
        // Unit in a single call.
        CacheController.INSTANCE.addToFront(new MediaSpec(this.item.getChapter_id(), this.item.getPlay_url(), this.item.getSublist()));
        return Unit.INSTANCE;
    }
}
