package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the XXPermissions library (com.hjq.permissions), which no registry serves: asks
 * Android whether a permission is granted, including the battery-optimisation exemption that
 * Android keeps apart from the runtime permissions.
 */
public final class XXPermissions {
    private XXPermissions() {
    }

    public static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(permission)) {
            PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return power.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
