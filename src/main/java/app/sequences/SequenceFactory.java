package app.sequences;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import tb.l_2;

public class SequenceFactory extends v8.a_2 {

    /**
     * Returns a sequence that iterates over the given iterator.
     */
    @NotNull
    public static final <T> Sequence<T> asSequence(@NotNull final Iterator<? extends T> iterator) {
        ub.g_2.f("<this>", iterator);

        // Every iterator() call returns the same passed-in iterator, so a second pass sees only
        // what the first pass left.
        Sequence sequence = (Sequence) (new Sequence() {
            @NotNull
            @Override
            public final Iterator iterator() {
                return iterator;
            }
        });
        // The freshly built anonymous sequence is never a SingleUseSequence, so it is always
        // wrapped.
        return sequence instanceof SingleUseSequence ? sequence : new SingleUseSequence<>(sequence);
    }

    /**
     * Returns a sequence which starts with [seed] and calculates each next value from the previous one;
     * the sequence is empty when [seed] is `null`.
     *
     * @param nextFunction function to calculate the next value based on the previous one.
     */
    @NotNull
    public static final Sequence generateSequence(@NotNull l_2 nextFunction, Object seed) {
        ub.g_2.f("nextFunction", nextFunction);

        // A null seed yields the shared empty sequence. Otherwise the seed comes first and
        // nextFunction computes each later value.
        return seed == null ? (Sequence) EmptySequence.EMPTY : (Sequence) (new GeneratedSequence<>((tb.a_2) (new ValueProvider(seed)), nextFunction));

    }
}
