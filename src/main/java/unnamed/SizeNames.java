/*
 * Static initializer that maps eight size names, small through round, to the numbers 1 to 8 in a
 * local SimpleMap.
 */
package unnamed;

import java.util.AbstractMap;

public abstract class SizeNames {
    static {
        AbstractMap sizeMap = new SimpleMap();
        sizeMap.put("small", Integer.valueOf(1));
        sizeMap.put("medium", Integer.valueOf(2));
        sizeMap.put("large", Integer.valueOf(3));
        sizeMap.put("full", Integer.valueOf(4));
        sizeMap.put("tiny", Integer.valueOf(5));
        sizeMap.put("wrap", Integer.valueOf(6));
        sizeMap.put("rect", Integer.valueOf(7));
        sizeMap.put("round", Integer.valueOf(8));
    }
}
