/*
 * Iterates an int progression from first toward last by step. nextInt ends the sequence only when
 * it returns a value equal to finalElement, so last must be reachable from first in whole steps.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int finalElement;
    public boolean hasNext;
    public int next;
    public final int step;

    public IntRangeIterator(int first, int last, int step) {
        super();
        this.step = step;
        this.finalElement = last;
        boolean z = true;
        // The range is empty when stepping up with first > last, or when stepping down (a step of
        // 0 counts as down) with first < last; for example first 5, last 1, step 1 gives no
        // elements.
        if (step <= 0 ? first < last : first > last) {
            z = false;
        }
        this.hasNext = z;
        // An empty iterator parks next at last.
        this.next = !z ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Step is added only before finalElement is reached, so the last call never overflows even
        // when last is Integer.MAX_VALUE. For example 1, 5, step 2 returns 1, 3 and 5, and a
        // fourth call throws.
        if (value != this.finalElement) {
            this.next = this.step + value;
        } else {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        }
        return value;
    }
}
