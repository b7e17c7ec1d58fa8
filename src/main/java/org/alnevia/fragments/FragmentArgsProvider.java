/*
 * Supplies a fragment's arguments Bundle as a zero-argument Kotlin function, and throws
 * IllegalStateException instead of returning null when the fragment has no arguments.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgsProvider extends Lambda implements Function0<Bundle> {

    final Fragment fragment;

    public FragmentArgsProvider(Fragment fragment) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        return arguments;
    }
}
