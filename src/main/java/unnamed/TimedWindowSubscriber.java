/*
 * Splits an upstream into consecutive windows of fixed duration, each a UnicastSubject emitted
 * downstream. A periodic timer started in onSubscribe runs this object, which queues SENTINEL to
 * close the current window and open the next. Items and sentinels share one queue, drained by
 * drain under the inherited wip counter so only one thread emits at a time. onNext skips the queue
 * when it wins fastEnter. onError and onComplete set done, drain to end the open window, stop the
 * timer and then signal downstream.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimedWindowSubscriber extends QueueDrainSubscriber
   implements Disposable,
   Runnable {
   // Queued to mark the end of the current window.
   public static final Object SENTINEL = new Object();
   public final int bufferSize;
   /**
    * The open window. It is written only in onSubscribe and drain, and set to null on termination.
    */
   public UnicastSubject window;
   /**
    * Holds the periodic timer's Disposable so any terminal path can dispose it.
    */
   public final AtomicReference timer = new AtomicReference();
   public final LazyProvider scheduler;
   public final long timespan;
   public final TimeUnit timeUnit;
   public Disposable upstream;
   /**
    * Set by run once the subscriber is cancelled. The next sentinel then disposes upstream instead
    * of opening a window, and onNext drops further items.
    */
   public volatile boolean stopped;

   public TimedWindowSubscriber(DownstreamObserver actual, long timespan, TimeUnit timeUnit, LazyProvider scheduler, int bufferSize) {
      super(actual, new PolymorphicHolder(24));
      this.timespan = timespan;
      this.timeUnit = timeUnit;
      this.scheduler = scheduler;
      this.bufferSize = bufferSize;
   }

   @Override
   public void onSubscribe(Disposable s) {
      // validate rejects a second subscription, so the setup below runs once.
      if (DisposableHelper.validate(this.upstream, s)) {
         this.upstream = s;
         UnicastSubject w = new UnicastSubject(this.bufferSize);
         this.window = w;
         DownstreamObserver a = this.downstream;
         // The first window goes out right after onSubscribe and before the timer starts, so
         // downstream holds a window before any item arrives.
         a.onSubscribe(this);
         a.onNext(w);
         // The timer is skipped if downstream disposed during onSubscribe or onNext.
         if (!this.cancelled) {
            LazyProvider sch = this.scheduler;
            long t = this.timespan;
            // The first tick comes after one timespan, then one every timespan.
            Disposable d = sch.schedulePeriodically(this, t, t, this.timeUnit);
            DisposableHelper.replace(this.timer, d);
         }
      }
   }

   @Override
   public void onNext(Object t) {
      if (!this.stopped) {
         // When no drain is running, the item goes straight to the window. If more work arrived
         // meanwhile and wip stays above zero, the drain loop runs.
         if (this.fastEnter()) {
            this.window.onNext(t);
            if (this.wip.addAndGet(-1) == 0) {
               return;
            }
         } else {
            // Another emission is in progress, so the item is queued. This call drains only if it
            // took wip from 0.
            this.queue.offer(t);
            if (!this.enter()) {
               return;
            }
         }

         this.drain();
      }
   }

   @Override
   public void onError(Throwable t) {
      // error is set before done, so drain finds it once it sees done.
      this.error = t;
      this.done = true;
      if (this.enter()) {
         this.drain();
      }

      // Downstream is signalled after the timer stops, whether or not this thread drained.
      DisposableHelper.dispose(this.timer);
      this.downstream.onError(t);
   }

   @Override
   public void onComplete() {
      this.done = true;
      if (this.enter()) {
         this.drain();
      }

      DisposableHelper.dispose(this.timer);
      this.downstream.onComplete();
   }

   @Override
   public void dispose() {
      // This only marks cancellation. The timer keeps running until its next tick in run sees the
      // flag.
      this.cancelled = true;
   }

   @Override
   public boolean isDisposed() {
      return this.cancelled;
   }

   @Override
   public void run() {
      // On a tick after dispose, new windows stop and the timer is cancelled. The sentinel is
      // still queued, so drain closes the current window.
      if (this.cancelled) {
         this.stopped = true;
         DisposableHelper.dispose(this.timer);
      }

      this.queue.offer(SENTINEL);
      if (this.enter()) {
         this.drain();
      }
   }

   public final void drain() {
      PolymorphicHolder q = this.queue;
      DownstreamObserver a = this.downstream;
      UnicastSubject w = this.window;
      // missed counts the drain requests handled so far. For example, with wip at 3 the first
      // empty poll leaves 2 and loops again, and the next subtracts 2 to reach 0 and exits.
      int missed = 1;

      while (true) {
         // The stopped flag is read before polling, so a sentinel taken in this pass is judged
         // against that snapshot; the local named empty holds done.
         boolean d = this.stopped;
         boolean empty = this.done;
         Object o = q.poll();
         Object sentinel = SENTINEL;
         // Termination happens once done is set and nothing but a sentinel remains. The queue is
         // cleared, and the window gets the error or completion.
         if (empty && (o == null || o == sentinel)) {
            this.window = null;
            q.clear();
            DisposableHelper.dispose(this.timer);
            Throwable ex = this.error;
            if (ex != null) {
               w.onError(ex);
            } else {
               w.onComplete();
            }

            return;
         }

         if (o == null) {
            missed = this.wip.addAndGet(-missed);
            if (missed == 0) {
               return;
            }
         } else if (o == sentinel) {
            w.onComplete();
            // After a window closes, a new one is emitted unless stopped. When stopped, upstream
            // is disposed instead.
            if (!d) {
               w = new UnicastSubject(this.bufferSize);
               this.window = w;
               a.onNext(w);
            } else {
               this.upstream.dispose();
            }
         } else {
            w.onNext(o);
         }
      }
   }
}
