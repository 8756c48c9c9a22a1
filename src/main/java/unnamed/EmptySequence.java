/*
 * Stateless singleton sequence. Iteration uses the shared EmptyIterator, and drop and take hand
 * back EMPTY itself.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

/**
 * A sequence that returns no elements.
 */
public final class EmptySequence implements Sequence, SequenceWithIndices {
    @NotNull
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public final Sequence drop(int n) {
        // n is never checked, so any count, even a negative one, returns EMPTY.
        return EMPTY;
    }

    @Override
    public final Sequence take(int n) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
