/*
 * Receives the outcome of the battery-optimization exemption request from FrgOptimizeBattery. A
 * full grant refreshes that fragment's button, and a permanent denial opens a settings screen for
 * the denied permission.
 */
package org.alnevia.fragments;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import java.util.List;

public final class FrgOptimizeBatteryPermissionListener implements com.hjq.permissions.OnPermissionCallback {
    final FrgOptimizeBattery fragment;

    public FrgOptimizeBatteryPermissionListener(FrgOptimizeBattery fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGiven) {
        // When only part is granted, allGiven is false and the view is left as is until the
        // fragment's next onResume.
        if (allGiven) {
            fragment.checkPermission();
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAsk) {
        if (doNotAsk) {
            ComponentActivity activity = fragment.requireActivity();
            // Opens a settings page built from the denied list, since no dialog can show after a
            // permanent denial, started with request code 1025.
            activity.startActivityForResult(com.hjq.permissions.PermissionUtils.getSmartPermissionIntent(activity, permissions), 1025);
        }
    }
}
