/*
 * Zero-argument Kotlin function that supplies a fragment's arguments Bundle to the lazy args
 * delegate, throwing IllegalStateException naming the fragment when it has none.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FrgAboutNavArgsSupplier extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public FrgAboutNavArgsSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
