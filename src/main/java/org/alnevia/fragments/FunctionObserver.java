/*
 * Wraps a function object so it can be registered as an observer: each value passed to onChanged
 * goes straight to the function. Two wrappers count as equal and hash alike when their wrapped
 * functions are equal.
 */
package org.alnevia.fragments;

final class FunctionObserver implements androidx.lifecycle.e0_2, mc.f_2 {
    private final lc.l_2 function;

    public FunctionObserver(lc.l_2 function1) {
        k8.h_2.k("function", function1);
        this.function = function1;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to objects that implement both interfaces, and then only when their delegates
        // compare equal through k8.h_2.b.
        if (other instanceof androidx.lifecycle.e0_2 && (other instanceof mc.f_2)) {
            return k8.h_2.b(getFunctionDelegate(), ((mc.f_2) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final ac.a_2 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        // Hash comes from the delegate alone, matching equals so equal wrappers share a hash.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
