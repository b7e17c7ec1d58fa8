package app.sequences;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import tb.l_2;

public class SequenceOpsKt extends ExtendedSequenceFactory {

    /**
     * Returns a sequence containing all non-null elements of the original sequence.
     */
    @NotNull
    public static final FilteringSequence filterNotNull(@NotNull TransformingSequence sequence) {

        // With sendWhen false, the elements for which is-null is false pass, so exactly the
        // non-null ones remain.
        l_2 predicate = IsNullPredicate.INSTANCE;
        ub.g_2.f("predicate", predicate);
        return new FilteringSequence(((Sequence) sequence), false,  predicate);
    }

    /**
     * Appends the string from all the elements separated using [separator], without prefix or postfix.
     */
    public static String joinToString(@NotNull Sequence sequence, @NotNull String separator) {
        ub.g_2.f("<this>", sequence);

        StringBuilder buffer = new StringBuilder();
        // Prefix and postfix are empty, so a sequence with no elements gives "".
        buffer.append((CharSequence) "");
        int count = 0;
        Iterator iterator = sequence.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            // The separator goes before every element but the first: a, b, c joined with ", "
            // gives "a, b, c".
            if (++count > 1) {
                buffer.append((CharSequence) separator);
            }

            v8.a_2.j(buffer, element, null);
        }

        buffer.append((CharSequence) "");
        String result = buffer.toString();
        ub.g_2.e("joinTo(StringBuilder(), \u2026ed, transform).toString()", result);
        return result;
    }

    /**
     * Returns an [ArrayList] containing all elements of the original sequence.
     */
    @NotNull
    public static final ArrayList toList(@NotNull Sequence sequence) {
        // Drains the sequence in order. For a sequence that never ends, this never returns.
        ArrayList list = new ArrayList();
        Iterator iterator = sequence.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            list.add(element);
        }

        return list;
    }

    /**
     * Returns a sequence which returns the results of applying the given [transform] function to the values
     * in the original sequence.
     *
     * The operation is _intermediate_ and _stateless_.
     */
    @NotNull
    public static final TransformingSequence map(@NotNull Sequence sequence, @NotNull l_2 transform) {
        ub.g_2.f("<this>", sequence);
        ub.g_2.f("transform", transform);
        // Lazy: no element is read until the result is iterated.
        return new TransformingSequence(sequence, transform);
    }
}
