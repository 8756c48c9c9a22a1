/*
 * Table from KVariance ordinal to a 1-based case number: INVARIANT 1, IN 2, OUT 3. It is filled
 * once in the static initializer, and slots not assigned stay 0.
 */
package unnamed;

import kotlin.reflect.KVariance;

public abstract class KVarianceOrdinalMap {
   public static final int[] $SwitchMap$kotlin$reflect$KVariance;

   static {
      int[] ordinals = new int[KVariance.values().length];
      // Each entry is guarded separately, so a constant missing from the runtime enum leaves only
      // its own slot at 0.
      try {
         ordinals[KVariance.INVARIANT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[KVariance.IN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[KVariance.OUT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$kotlin$reflect$KVariance = ordinals;
   }
}
