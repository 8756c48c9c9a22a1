/*
 * Wraps a Consumer for a downstream Observer and keeps a dispose flag. accept passes each state to
 * the consumer; if the consumer throws, the throwable goes to two helper calls rather than out of
 * accept.
 */
package unnamed;

public final class ConsumerObserver implements tf0, Disposable {
   public final Consumer consumer;
   public boolean done;
   /**
    * Volatile, so a dispose on one thread is seen by isDisposed on another.
    */
   public volatile boolean disposed;
   public Object value;
   public final Observer downstream;

   public ConsumerObserver(final Observer downstream, final bg function, final Consumer consumer, final Object value) {
      this.downstream = downstream;
      this.consumer = consumer;
      this.value = value;
   }

   public final void accept(final Object state) {
      Consumer consumer = this.consumer;

      try {
         consumer.accept(state);
      } catch (Throwable e) {
         df3.v(e);
         cz1.onError(e);
      }
   }

   @Override
   public final void dispose() {
      this.disposed = true;
   }

   @Override
   public final boolean isDisposed() {
      return this.disposed;
   }
}
