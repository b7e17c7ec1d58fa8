/*
 * Supplies one fixed value on every invoke; generateSequence wraps the seed in it.
 */
package app.sequences;

import ub.h_2;

public final class ValueProvider extends h_2 implements tb.a_2<Object> {
    public final Object value;

    public ValueProvider(Object value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
