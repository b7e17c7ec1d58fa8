package org.alnevia.fragments;

import androidx.annotation.NonNull;

import java.util.List;

import ya.x_2;

/**
 * Result handler for the location card request in FrgPermission.
 */
public final class FrgPermissionRequestListener implements ya.e_2 {
    final FrgPermission fragment;

    public FrgPermissionRequestListener(FrgPermission fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGiven) {
        // Refreshes every row only when all requested permissions were granted.
        if (allGiven) {
            fragment.checkPermission();
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAsk) {
        // After a permanent denial the dialog cannot show, so x_2.d is handed the denied list
        // instead.
        if (doNotAsk) {
            x_2.d(fragment.requireContext(), permissions);
        }
    }
}
