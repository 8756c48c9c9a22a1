/*
 * Orders objects by their own compareTo; the first argument must be Comparable, or the cast
 * throws.
 */
package unnamed;

import java.util.Comparator;

public enum NaturalOrderComparator2 implements Comparator {
    INSTANCE;

    @Override
    public final int compare(Object comparable, Object comparable2) {
        return ((Comparable) comparable).compareTo(comparable2);
    }
}
