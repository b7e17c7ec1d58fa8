/*
 * Callback for the location card's permission request. A full grant refreshes all of the
 * fragment's views through checkPermission. A permanent denial sends the user to the permission
 * settings page.
 */
package org.alnevia.fragments;

import androidx.annotation.NonNull;

import java.util.List;

import com.hjq.permissions.XXPermissions;

public final class FrgPermissionRequestListener implements com.hjq.permissions.OnPermissionCallback {
    final FrgPermission fragment;

    public FrgPermissionRequestListener(FrgPermission fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGiven) {
        // A partial grant, such as foreground location without background, leaves the views as
        // they are until the next onResume.
        if (allGiven) {
            fragment.checkPermission();
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAsk) {
        // After a permanent denial the dialog cannot show, so startPermissionActivity is handed the denied list
        // instead.
        if (doNotAsk) {
            XXPermissions.startPermissionActivity(fragment.requireContext(), permissions);
        }
    }
}
