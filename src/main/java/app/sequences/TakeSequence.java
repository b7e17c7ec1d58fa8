package app.sequences;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * Yields the elements of drop after the first count of them. A count of 0 yields every element.
 */
public final class TakeSequence<T> implements Sequence<T>, DropTakeSequence<T> {
    public final int count;

    /**
     * The source sequence whose leading elements are skipped.
     */
    public final Sequence<T> drop;

    /**
     * Creates a sequence that skips the first [count] elements of the given [sequence] and returns the rest.
     */
    public TakeSequence(@NotNull Sequence<? extends T> sequence, int count) {
        ub.g_2.f("sequence", sequence);
        this.drop = (Sequence<T>) sequence;
        this.count = count;

        // The fields are set before this check. A negative count still throws, so no instance
        // escapes.
        if ( !(count >= 0) ) {
            String message = "count must be non-negative, but was " + count + '.';
            throw new IllegalArgumentException(message.toString());
        }
    }

    @NotNull
    @Override
    public final Sequence<T> drop(int n) {
        // Consecutive skips merge into one. Skipping 2 from a sequence that skips 3 gives one
        // sequence over drop that skips 5.
        int total = count + n;
        // on overflow, wrap this sequence instead of adding up the counts
        return total < 0 ? new TakeSequence<T>(this, n) : new TakeSequence<T>(this.drop, total);
    }

    /**
     * Returns an iterator over the elements of this object.
     */
    @Override
    public final Iterator<T> iterator() {

        return new TakeIterator(this);

    }

    private final class TakeIterator implements Iterator<T>, vb.a_2 {
        public int remaining;
        public final Iterator<T> iterator;

        /**
         * Skipping is lazy: nothing is consumed until the first hasNext or next call.
         */
        TakeIterator(TakeSequence<T> takeSequence) {

            this.iterator = takeSequence.drop.iterator();
            this.remaining = takeSequence.count;
        }

        @Override
        public final boolean hasNext() {
            // skip the leading elements first
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next();
                remaining--;
            }
            return iterator.hasNext();
        }

        @Override
        public final T next() {
            // This repeats the skip in hasNext, so next works without a prior hasNext. Once
            // remaining is 0 the loop costs nothing.
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next();
                remaining--;
            }
            // If the source ran out while skipping, this still calls the source's next.
            return iterator.next();
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
