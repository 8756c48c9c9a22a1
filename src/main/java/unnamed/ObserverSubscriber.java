/*
 * An Observer that relays onNext, onError and onComplete to downstream through ks2 helpers. It
 * passes itself, an AtomicInteger, and resources into each helper call. onComplete always sets
 * done but forwards only when ready is set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObserverSubscriber extends AtomicInteger implements Observer, Disposable {
   /**
    * Volatile, so flags written by one callback thread are seen by onComplete on another.
    */
   public volatile boolean done;
   public volatile boolean ready;
   public final Observer downstream;
   public final AtomicReference upstream;
   public final r02 timeoutTask;
   public final nb resources;

   public ObserverSubscriber(final Observer downstream) {
      this.downstream = downstream;
      this.upstream = new AtomicReference();
      this.timeoutTask = new r02(this, 3);
      this.resources = new nb();
   }

   @Override
   public final void dispose() {
      // Clears both the upstream reference and timeoutTask, while isDisposed checks only upstream.
      DisposableHelper.a(this.upstream);
      DisposableHelper.a(this.timeoutTask);
   }

   @Override
   public final boolean isDisposed() {
      return DisposableHelper.c((Disposable)this.upstream.get());
   }

   @Override
   public final void onComplete() {
      this.done = true;
      if (this.ready) {
         ks2.w(this.downstream, this, this.resources);
      }
   }

   @Override
   public final void onError(final Throwable e) {
      // Upstream is disposed before the error is passed on, so the source is released even if
      // forwarding throws.
      DisposableHelper.a(this.upstream);
      ks2.x(this.downstream, e, this, this.resources);
   }

   @Override
   public final void onNext(final Object value) {
      ks2.y(this.downstream, value, this, this.resources);
   }

   @Override
   public final void onSubscribe(final Disposable disposable) {
      DisposableHelper.f(this.upstream, disposable);
   }
}
