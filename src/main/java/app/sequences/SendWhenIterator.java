/*
 * Lazily walks a FilteringSequence's source and yields only the elements whose predicate result
 * equals sendWhen. It uses the same lookahead as FilterIterator: calcNext stores one accepted
 * element in nextValue with state 1, or sets state 0 once the source runs out. next hands the
 * value out and resets state to unknown.
 */
package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class SendWhenIterator<T> implements Iterator<T>, vb.a_2 {
    public T nextValue;
    // -1 for unknown, 0 for done, 1 for continue
    public int state;
    @NotNull
    public final Iterator<T> iterator;
    public final FilteringSequence<T> filteringSequence;

    public SendWhenIterator(@NotNull final FilteringSequence<T> filteringSequence) {
        this.filteringSequence = filteringSequence;

        this.iterator = this.filteringSequence.source.iterator();
        this.state = -1;

    }

    public final void calcNext() {

        // Unlike FilterIterator, rejected elements are skipped and the scan goes on until a match
        // or the end of the source.
        while (true) {
            if (this.iterator.hasNext()) {
                T item = this.iterator.next();
                // The Boolean result is unboxed for the comparison; with sendWhen false and
                // IsNullPredicate, the source a, null, b yields a then b.
                if ((this.filteringSequence.predicate).invoke(item) == this.filteringSequence.sendWhen) {
                    this.nextValue = item;
                    this.state = 1;
                    return;
                }
                continue;
            }

            this.state = 0;
            return;
        }

    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            this.calcNext();
        }
        return this.state == 1;
    }

    @Override
    public final T next() {
        if (this.state == -1) {
            this.calcNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        } else {
            T result = this.nextValue;
            this.nextValue = null;
            this.state = -1;
            return result;
        }

    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
