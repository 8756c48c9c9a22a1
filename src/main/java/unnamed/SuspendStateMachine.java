/*
 * A continuation for a suspend call on owner. invokeSuspend stores the resumed result, sets the
 * top bit of label while keeping its lower bits, and re-enters owner.a with itself.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;

public final class SuspendStateMachine extends xv {
   public int label;
   public Object result;
   public final c41 owner;
   public CompletableJob job;

   public SuspendStateMachine(final c41 owner, final xv completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.a(null, this);
   }
}
