/*
 * Callback for the background-location card's permission request. A full grant makes the fragment
 * recompute every view through checkPermission. After a permanent denial it opens the app's
 * permission settings page via XXPermissions.startPermissionActivity with the denied list.
 */
package org.alnevia.fragments;

import androidx.annotation.NonNull;

import java.util.List;

import com.hjq.permissions.XXPermissions;

public final class FrgPermissionCardRequestListener implements com.hjq.permissions.OnPermissionCallback {
    final FrgPermission fragment;

    public FrgPermissionCardRequestListener(FrgPermission fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGiven) {
        // A partial grant refreshes nothing here; the fragment's onResume does that once the user
        // returns.
        if (allGiven) {
            fragment.checkPermission();
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAsk) {
        if (doNotAsk) {
            // doNotAsk means no system dialog can appear anymore, so the only route left is the
            // settings page.
            XXPermissions.startPermissionActivity(fragment.requireContext(), permissions);
        }
    }
}
