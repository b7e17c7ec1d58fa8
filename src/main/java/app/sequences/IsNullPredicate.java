/*
 * Predicate that returns a boxed true exactly when its argument is null.
 */
package app.sequences;

import tb.l_2;
import ub.h_2;

public final class IsNullPredicate extends h_2 implements l_2 {

    public static final IsNullPredicate INSTANCE = new IsNullPredicate();

    public IsNullPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        // filterNotNull pairs this with sendWhen false, so null elements are the ones skipped.
        return it == null;
    }
}
