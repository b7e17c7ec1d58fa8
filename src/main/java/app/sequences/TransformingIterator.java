/*
 * Lazily maps a TransformingSequence's source: each next pulls one source element and returns the
 * transformer's result for it. Nothing is cached, so the transformer runs once per next call and
 * never from hasNext. An exhausted source throws from its own next, which reaches the caller
 * unchanged.
 */
package app.sequences;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import tb.l_2;

public final class TransformingIterator implements Iterator, vb.a_2 {
    @NotNull
    public final Iterator iterator;

    public final TransformingSequence transformingSequence;

    public TransformingIterator(@NotNull final TransformingSequence transformingSequence) {
        this.transformingSequence = transformingSequence;
        this.iterator = this.transformingSequence.sequence.iterator();
    }

    @Override
    public final Object next() {
        return ((l_2) this.transformingSequence.transformer).invoke(this.iterator.next());
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
