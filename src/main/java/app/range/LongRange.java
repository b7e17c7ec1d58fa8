/*
 * Inclusive long range with step 1, built through LongProgression. Like IntRange, any two empty
 * ranges (start > endInclusive) are equal and hash to -1.
 */
package app.range;

public final class LongRange extends LongProgression {
    static {
        new LongRange(1L, 0L);
    }

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LongRange)) {
            return false;
        }
        // Returns false only when at least one side is non-empty and the bounds differ, so two
        // empty ranges fall through to true.
        if ((this.start <= this.endInclusive || ((LongRange) obj).start <= ((LongRange) obj).endInclusive) && (this.start != ((LongRange) obj).start || this.endInclusive != ((LongRange) obj).endInclusive)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long start = this.start;
        long end = this.endInclusive;
        if (start > end) {
            return -1;
        }
        // Folds each long's high 32 bits into its low bits before combining, so 1..2 gives 1*31+2
        // = 33.
        return (int) (((start ^ (start >>> 32)) * 31) + ((end >>> 32) ^ end));
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
