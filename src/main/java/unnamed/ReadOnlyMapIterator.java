/*
 * Adapts an iterator over Map.Entry objects into a read-only iterator over the keys (kind 0) or
 * the values (any other kind). hasNext behaves the same for both kinds.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.Map;

public final class ReadOnlyMapIterator implements Iterator, KMappedMarker {
    public final int kind;

    public final Iterator iterator;

    public ReadOnlyMapIterator(Iterator iterator, int i) {
        this.kind = i;
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {

        switch (this.kind){
            case 0:{
                return this.iterator.hasNext();
            }
            default:
                return this.iterator.hasNext();

        }

    }

    @Override
    public final Object next() {
        switch (this.kind){
            case 0:{
                // Each element must be a Map.Entry, or the cast throws ClassCastException.
                return ((Map.Entry) this.iterator.next()).getKey();

            }
            default:
                return ((Map.Entry) this.iterator.next()).getValue();

        }

    }

    @Override
    public final void remove() {

        switch (this.kind){
            case 0:
            // Removal is refused for every kind, so the backing map cannot be changed through this
            // iterator.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

        }

    }
}
