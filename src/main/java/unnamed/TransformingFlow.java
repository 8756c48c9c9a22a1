/*
 * A Flow over a MutableStateFlow that wraps each collector in a FilteringCollector and then
 * delegates collect. Variant 0 passes 1 to the wrapper, and every other variant passes 3.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TransformingFlow implements Flow {
   public final int variant;
   public final MutableStateFlow source;

   public TransformingFlow(MutableStateFlow mutableStateFlow, int i) {
      this.variant = i;
      this.source = mutableStateFlow;
   }

   @Override
   public final Object collect(FlowCollector flowCollector, Continuation continuation) {
      Unit unit = Unit.INSTANCE;
      // Any variant other than 0, negatives included, takes the default branch.
      switch (variant) {
         case 0: {
            FilteringCollector wrapped = new FilteringCollector(flowCollector, 1);
            Object result = this.source.collect(wrapped, continuation);
            // COROUTINE_SUSPENDED is passed up unchanged so the caller waits for resumption; any
            // other completion value is replaced with Unit.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
         }
         default: {
            FilteringCollector wrapped = new FilteringCollector(flowCollector, 3);
            Object result = this.source.collect(wrapped, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
         }
      }
   }
}
