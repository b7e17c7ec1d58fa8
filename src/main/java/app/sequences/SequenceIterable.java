/*
 * Adapts a Sequence to Iterable so it can be used in for-each loops; each iterator call is passed
 * straight to the wrapped sequence.
 */
package app.sequences;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class SequenceIterable implements Iterable<Object>, vb.a_2 {
    public final Sequence sequence;

    public SequenceIterable(@NotNull bc.b_2 sequence) {
        this.sequence = sequence;
    }

    @NotNull
    @Override
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
