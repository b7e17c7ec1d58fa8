/*
 * Walks an arithmetic sequence of longs from start toward end by step and returns end as the last
 * value. Emptiness is fixed in the constructor: a positive step needs start ≤ end, and a zero or
 * negative step needs start ≥ end.
 */
package app.range;

import java.util.NoSuchElementException;

import jb.u_2;

public final class LongProgressionIterator extends u_2 {
    public final long end;
    public boolean hasMore;
    public long next;
    public final long step;

    public LongProgressionIterator(long start, long end, long step) {
        this.step = step;
        this.end = end;
        boolean z = true;
        if (step > 0L ? start > end : start < end) {
            z = false;
        }
        this.hasMore = z;
        // When empty, next holds end, so the first nextLong sees value == end with hasMore false
        // and throws.
        this.next = z ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final long nextLong() {
        // For example, (1, 3, 1) yields 1, 2, 3; returning end clears hasMore, and one more call
        // throws NoSuchElementException.
        long value = this.next;
        if (value == this.end) {
            if (this.hasMore) {
                this.hasMore = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }
        return value;
    }
}
