/*
 * Lazily walks a FilterSequence's source and yields its leading elements while the predicate
 * holds, ending at the first element that fails it. hasNext and next share a one-element
 * lookahead: calcNext fills nextValue and state, and next hands out the value and resets state so
 * the following call reads again.
 */
package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class FilterIterator<T> implements Iterator<T>, vb.a_2 {
    public T nextValue;
    // -1 for unknown, 0 for done, 1 for continue
    public int state;
    @NotNull
    public final Iterator<T> iterator;

    public final FilterSequence<T> filterSequence;

    public FilterIterator(@NotNull final FilterSequence<T> filterSequence) {
        this.filterSequence = filterSequence;
        this.iterator = this.filterSequence.source.iterator();
        this.state = -1;

    }


    /**
     * Reads at most one source element, and a rejected one is consumed and ends iteration: with 1,
     * 2, 5, 3 and predicate x < 4 the iterator yields 1 and 2 and never reaches 3.
     */
    public final void calcNext() {
        if (this.iterator.hasNext()) {
            T item = this.iterator.next();
            if ((this.filterSequence.predicate).invoke(item)) {
                this.state = 1;
                this.nextValue = item;
                return;
            }
        }

        this.state = 0;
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
            // Back to unknown, so the next hasNext or next pulls a fresh element instead of
            // returning this one twice.
            this.state = -1;
            return result;
        }

    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
