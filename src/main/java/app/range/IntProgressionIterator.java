/*
 * Walks an arithmetic sequence of ints from start toward end by step and returns end as the last
 * value. Whether it is empty is decided once in the constructor: a positive step needs start ≤
 * end, and a zero or negative step needs start ≥ end.
 */
package app.range;

import java.util.NoSuchElementException;

import jb.t_2;

public final class IntProgressionIterator extends t_2 {
    public final int end;
    public boolean hasMore;
    public int next;
    public final int step;

    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean z = true;
        if (step > 0 ? start > end : start < end) {
            z = false;
        }
        this.hasMore = z;
        // When empty, next is set to end, so the first nextInt sees value == end with hasMore
        // false and throws.
        this.next = z ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final int nextInt() {
        // For example, (1, 3, 1) returns 1, 2, 3; the call that returns end clears hasMore, and
        // one more call throws NoSuchElementException.
        int value = this.next;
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
