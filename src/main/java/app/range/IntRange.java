/*
 * Inclusive int range with step 1, where start > endInclusive means empty. All empty ranges count
 * as one value: 5..3 equals 1..0, and both hash to -1.
 */
package app.range;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0);
    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        // The bounds are compared only when at least one side is non-empty; two empty ranges skip
        // to true.
        if (!isEmpty() || !((IntRange) obj).isEmpty()) {
            if (this.start != ((IntRange) obj).start || this.endInclusive != ((IntRange) obj).endInclusive) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // A non-empty range such as 2..4 hashes to 2*31+4 = 66.
        return (this.start * 31) + this.endInclusive;
    }

    @Override
    public final boolean isEmpty() {
        if (this.start > this.endInclusive) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
