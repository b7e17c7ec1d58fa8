package app.sequences;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import tb.l_2;

/**
 * A lazy map: the transformer runs on each element as it is read and is never cached, so iterating
 * twice calls it twice.
 */
public final class TransformingSequence<T, R> implements Sequence<R> {
    @NotNull
    public final Sequence<T> sequence;
    @NotNull
    public final l_2<T, R> transformer;

    /**
     * Creates a sequence which returns the results of applying the given [transformer] function to the values
     * in the original sequence.
     *
     * The operation is _intermediate_ and _stateless_.
     */
    public TransformingSequence(@NotNull Sequence<? extends T> sequence, @NotNull l_2<? super T, ? extends R> transformer) {
        ub.g_2.f("sequence", sequence);
        ub.g_2.f("transformer", transformer);

        this.sequence = (Sequence<T>) sequence;
        this.transformer = (l_2<T, R>) transformer;
    }


    /**
     * Returns an iterator over the elements of this object.
     */

    @Override
    public final Iterator<R> iterator() {
        return new TransformingIterator(this);
    }
}
