/*
 * Supplies a fragment's argument bundle on demand for lazy readers of navigation arguments; invoke
 * returns getArguments() as is, and throws IllegalStateException naming the fragment when it has
 * none.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import functions.Function0;

import internal.Lambda;

public final class FrgShowVideoBundleSupplier extends Lambda implements Function0<Bundle> {
    final Fragment fragment;

    public FrgShowVideoBundleSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments != null)
            return arguments;

        throw new IllegalStateException("Fragment ".concat(fragment + " has null arguments"));
    }
}
