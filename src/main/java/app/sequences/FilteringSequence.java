package app.sequences;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import tb.l_2;

/**
 * An element is kept exactly when the predicate's result equals sendWhen. Nothing is evaluated
 * until iteration.
 */
public final class FilteringSequence<T> implements Sequence<T> {
    @NotNull
    public final Sequence<T> source;
    public final boolean sendWhen;
    @NotNull
    public final l_2<T, Boolean> predicate;

    /**
     * Creates a sequence which wraps the **given** [sequence] and filters its elements with the specified [predicate].
     *
     * The elements are filtered if the predicate returns `true` on them. If [sendWhen] is `false`, the filter is inverted:
     * the elements are filtered if the predicate returns `false`.
     */
    public FilteringSequence(@NotNull Sequence<? extends T> sequence, boolean sendWhen, @NotNull l_2<? super T, Boolean> predicate) {

        // No argument is checked here. filterNotNull passes false with an is-null predicate to
        // keep the non-null elements.
        this.source = (Sequence<T>) sequence;
        this.sendWhen = sendWhen;
        this.predicate = (l_2<T, Boolean>) predicate;
    }

    /**
     * Returns an iterator over the elements of this object.
     */
    @NotNull
    @Override
    public final Iterator<T> iterator() {
        return new SendWhenIterator<T>(this);

    }
}
