package app.sequences;

import java.util.Iterator;

import jb.p_2;

public final class EmptySequence implements Sequence, DropTakeSequence {

    /**
     * Instance of an empty sequence.
     */
    public static final EmptySequence EMPTY = new EmptySequence();

    /**
     * Returns an empty iterator.
     */
    @Override
    public final Iterator iterator() {
        return p_2.s;
    }

    /**
     * Any n, even a negative one, gives the same shared empty instance.
     */
    @Override
    public final Sequence drop(int n) {

        return EMPTY;

    }

}
