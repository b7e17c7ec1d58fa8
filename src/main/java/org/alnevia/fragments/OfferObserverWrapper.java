/*
 * Wraps a one-argument function so that each onChanged value is passed straight to it. equals
 * compares the wrapped functions through k8.h_2.b, but only when the other object implements both
 * interfaces. hashCode is the wrapped function's own hashCode.
 */
package org.alnevia.fragments;

import androidx.annotation.NonNull;

final class OfferObserverWrapper implements androidx.lifecycle.e0_2, mc.f_2 {

    private final lc.l_2 function;


    public OfferObserverWrapper(lc.l_2 function) {
        k8.h_2.k("function", function);
        this.function = function;
    }

    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @NonNull

    public final ac.a_2 getFunctionDelegate() {
        return this.function;
    }


    public final boolean equals(Object obj) {
        if ((obj instanceof androidx.lifecycle.e0_2) && (obj instanceof mc.f_2)) {
            return k8.h_2.b(getFunctionDelegate(), ((mc.f_2) obj).getFunctionDelegate());
        }
        return false;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
