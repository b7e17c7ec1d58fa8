/*
 * Supplies a fragment's argument Bundle when invoked, and throws IllegalStateException naming the
 * fragment if there is none; FrgOffer hands it, with FrgOfferArgs.class, to the object behind
 * getArgs().
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class FragmentArgumentsSupplier extends mc.h_2 implements lc.a_2 {
    final Fragment fragment;

    public FragmentArgumentsSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Bundle invoke() {
        Bundle args = this.fragment.getArguments();
        if (args != null) {
            return args;
        } else {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
    }
}
