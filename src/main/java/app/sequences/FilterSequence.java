package app.sequences;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import tb.l_2;

/**
 * Take-while, not a filter: iteration ends at the first element the predicate rejects, even if
 * later elements would pass.
 */
public final class FilterSequence<T> implements Sequence<T> {
    @NotNull
    public final Sequence<T> source;
    @NotNull
    public final l_2<T, Boolean> predicate;

    /**
     * Creates a sequence which returns the leading elements of the **given** [sequence] for which the [predicate]
     * returns `true`, and stops at the first element for which it does not.
     */
    public FilterSequence(@NotNull Sequence<? extends T> sequence, @NotNull l_2<? super T, Boolean> predicate) {

        this.source = (Sequence<T>) sequence;
        this.predicate = (l_2<T, Boolean>) predicate;
    }


    /**
     * Returns an iterator over the elements of this object.
     */
    @NotNull
    @Override
    public final Iterator<T> iterator() {
        return (Iterator<T>) (new FilterIterator<T>(this));

    }
}
