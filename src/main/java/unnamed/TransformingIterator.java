/*
 * An iterator that applies a function to each element of an underlying iterator. Kind 0 reads a
 * MappedSet's set through its mapper. Kind 1 reads a LazySequence's input through its operation.
 * The function runs on every next call, and results are not cached.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class TransformingIterator implements Iterator, IterableMarker {
  public final Iterator iterator;

  public final int kind;
  public final Object source;

  public TransformingIterator(MappedSet mappedSet) {
    kind = 0;
    this.source = mappedSet;
    this.iterator = mappedSet.set.iterator();
  }

  public TransformingIterator(LazySequence lazySequence) {
    kind = 1;
    this.source = lazySequence;
    this.iterator = ((Sequence) lazySequence.input).iterator();
  }

  @Override
  public final boolean hasNext() {
    switch (kind) {
      case 0:
        return this.iterator.hasNext();
      default:
        return this.iterator.hasNext();
    }
  }

  @Override
  public final Object next() {
    // Example: with a mapper that doubles its input, elements 1 and 2 come out as 2 and 4.
    switch (kind) {
      case 0:
        return ((Function1)((MappedSet) this.source).mapper).invoke(this.iterator.next());
      default:
        return ((Function1)((LazySequence) this.source).operation).invoke(this.iterator.next());
    }
  }

  @Override
  public final void remove() {
    switch (kind) {
      case 0:
        // Removes the underlying set element last returned, so the backing set changes.
        this.iterator.remove();
        break;
      default:
        // Sequence-backed iterators are read-only, so removal always throws.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
  }
}
