/*
 * Lazy iterator over a Kotlin Sequence, in one of two modes chosen by the constructor. Mode 0
 * yields only the upstream items whose predicate result equals matchValue. Mode 1 yields items
 * while its operation returns true and ends at the first item that fails. state is a one-item
 * lookahead: -1 means not yet fetched, 1 means current holds the next item, and 0 means exhausted.
 * Both hasNext and next fetch on demand, so next works without a prior hasNext.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class FilteringIterator implements Iterator, IterableMarker {
    public Object current;
    public final Iterator iterator;
    public final int mode;
    public final Sequence source;
    public int state;

    /**
     * Consumes upstream items until one passes; skipped items are lost. For example, with
     * matchValue false and a predicate "is even", the input 2, 4, 5 yields 5 after discarding 2
     * and 4.
     */
    public final void advanceFilter() {
        boolean hasNext;
        while (true) {
            hasNext = this.iterator.hasNext();
            if (!hasNext) {
                break;
            }
            Object next = this.iterator.next();
            PredicateSequence se = (PredicateSequence) this.source;
            if (((Boolean) se.predicate.invoke(next)).booleanValue() == se.matchValue) {
                this.current = next;
                this.state = 1;
                return;
            }
        }
        // Reached only when upstream runs out. State 0 is final, because hasNext and next fetch
        // again only from -1.
        this.state = 0;
    }

    /**
     * Looks at a single item per call. The first failing item ends iteration and is consumed
     * rather than returned. For example, with "< 3" over 1, 2, 5, 1, the iterator yields 1 and 2
     * and never reaches the trailing 1.
     */
    public final void advanceOperation() {
        if (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            // The source must be a WhileSequence whose operation is a Function1 returning a
            // Boolean.
            if (((Boolean) ((Function1) ((WhileSequence) this.source).operation).invoke(next)).booleanValue()) {
                this.state = 1;
                this.current = next;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                if (this.state == -1) {
                    advanceFilter();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    advanceOperation();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                if (this.state == -1) {
                    advanceFilter();
                }
                if (this.state == 0) {
                    // Calling next on an exhausted iterator throws NoSuchElementException, as the
                    // Iterator contract requires.
                    throw new NoSuchElementException();
                }
                Object obj = this.current;
                // Dropping current releases the item, and resetting to -1 makes the following call
                // fetch anew.
                this.current = null;
                this.state = -1;
                return obj;
            default:
                if (this.state == -1) {
                    advanceOperation();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object obj2 = this.current;
                this.current = null;
                this.state = -1;
                return obj2;
        }
    }

    /**
     * Both modes are read-only and reject removal.
     */
    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public FilteringIterator(PredicateSequence sequence) {
        this.mode = 0;
        this.source = sequence;
        // The upstream iterator is created once here, so each FilteringIterator makes a single
        // pass.
        this.iterator = sequence.upstream.iterator();
        this.state = -1;
    }

    public FilteringIterator(WhileSequence sequence) {
        this.mode = 1;
        this.source = sequence;
        this.iterator = ((Sequence) sequence.input).iterator();
        this.state = -1;
    }
}
