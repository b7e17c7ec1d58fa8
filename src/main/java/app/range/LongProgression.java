/*
 * Iterable sequence of longs from start to endInclusive with a fixed step of 1. iterator() builds
 * a new LongProgressionIterator on each call, so loops over one instance run independently.
 */
package app.range;

import java.util.Iterator;

import vb.a_2;

public class LongProgression implements Iterable<Long>, a_2 {
    public final long start;
    public final long endInclusive;
    public final long step;

    public LongProgression(long start, long endInclusive) {
        this.start = start;
        // aligns the last element to the step of 1
        if (start < endInclusive) {
            // With step 1, every % 1L is 0, so difference is 0 and endInclusive is kept; for
            // example 3..7 stays 3..7.
            long endMod = endInclusive % 1L;
            long endRemainder = endMod < 0L ? endMod + 1L : endMod;
            long startMod = start % 1L;
            long difference = (endRemainder - (startMod < 0L ? startMod + 1L : startMod)) % 1L;
            endInclusive -= difference < 0L ? difference + 1L : difference;
        }
        this.endInclusive = endInclusive;
        this.step = 1L;
    }

    @Override
    public final Iterator<Long> iterator() {
        return new LongProgressionIterator(this.start, this.endInclusive, this.step);
    }
}
