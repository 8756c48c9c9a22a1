/*
 * A single static call that returns the BiMap's values view as a plain Collection.
 */
package unnamed;

import com.google.common.collect.BiMap;

import java.util.Collection;

public abstract class GuavaBiMapUtil {
   public static Collection getValues(BiMap biMap) {
      return biMap.values();
   }
}
