/*
 * A Kotlin Function1 that ignores its argument, disposes the held DisposableHandle and returns
 * Unit. Both branches of the switch do the same, so mode does not change the outcome.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;

public final class DisposeHandleCallback extends Lambda implements Function1 {
   public final int mode;
   public final DisposableHandle handle;

   public DisposeHandleCallback(final DisposableHandle handle, final int mode) {
      // Passing 1 declares arity one to Kotlin's Lambda base.
      super(1);
      this.mode = mode;
      this.handle = handle;
   }

   @Override
   public final Object invoke(final Object cause) {
      switch (this.mode) {
         case 0:
            this.handle.dispose();
            return Unit.INSTANCE;
         default:
            this.handle.dispose();
            return Unit.INSTANCE;
      }
   }
}
