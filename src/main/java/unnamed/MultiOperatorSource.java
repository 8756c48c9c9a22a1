/*
 * On subscription, picks one of five ways to subscribe an Observer, chosen by kind. kind comes
 * from the three-argument constructor, or is fixed at 4 by the one-argument constructor. source is
 * cast to whatever type the chosen branch expects.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class MultiOperatorSource extends z0 {
   public final int kind;
   public final Object source;

   public MultiOperatorSource(final kz1 observable, final Object source, final int value) {
      super(observable);
      this.kind = value;
      this.source = source;
   }

   public MultiOperatorSource(final i62 upstream) {
      super(upstream);
      this.kind = 4;
      this.source = new vr0(16);
   }

   @Override
   public final void subscribeActual(final Observer observer) {
      // Any kind outside 0 to 3 goes to default, which treats source as a Callable. Kind 4 from
      // the single-argument constructor lands there.
      int kind = this.kind;
      Object source = this.source;
      switch (kind) {
         case 0:
            a.subscribe(new x12(observer, (Consumer) source, 0));
            break;
         case 1:
            a.subscribe(new z12(observer, (p1) source));
            break;
         case 2:
            gr2 disposable = new gr2();
            // The observer gets its disposable before the task is built and started, so it holds
            // the handle before any events arrive.
            observer.onSubscribe(disposable);
            m52 task = new m52(observer, (dg) source, disposable, a);
            task.a();
            break;
         case 3:
            a.subscribe(new w52(observer, (bg) source));
            break;
         default:
            Collection collection;
            try {
               // call runs once per subscription, so each observer gets its own collection. If it
               // throws, the throwable goes to wf0.d together with the observer, and nothing is
               // subscribed upstream.
               Object result = ((Callable) source).call();
               df3.t(result, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
               collection = (Collection) result;
            } catch (Throwable e) {
               df3.v(e);
               wf0.d(e, observer);
               return;
            }

            a.subscribe(new u32(observer, collection, 2));
      }
   }
}
