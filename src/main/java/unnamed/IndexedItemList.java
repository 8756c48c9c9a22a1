/*
 * Read-only, random-access list backed by an array of ListEntry values, with an int array stored
 * alongside. Size and get read the entries array directly. contains, indexOf and lastIndexOf
 * reject every argument of another type before passing on to the base list's search.
 */
package unnamed;

import java.util.RandomAccess;

public final class IndexedItemList extends ReadOnlyList implements RandomAccess {
    public static final int      DEFAULT_VALUE = 0;
    public final ListEntry[] elements;
    public final int[] indexes;

    public IndexedItemList(ListEntry[] entries, int[] iArr) {
        super(0);
        elements = entries;
        indexes = iArr;
    }

    @Override
    public final int getSize() {
        return elements.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // Arguments that are not a ListEntry, including null, give false here and -1 in the index
        // lookups, without any search.
        if (!(obj instanceof ListEntry)) {
            return false;
        }
        return super.contains((ListEntry) obj);
    }

    @Override
    public final Object get(int i) {
        // An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException from the array
        // access.
        return elements[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ListEntry)) {
            return -1;
        }
        return super.indexOf((ListEntry) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ListEntry)) {
            return -1;
        }
        return super.lastIndexOf((ListEntry) obj);
    }
}
