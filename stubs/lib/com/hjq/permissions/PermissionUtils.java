package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * Stand-in for XXPermissions' PermissionUtils (com.hjq.permissions, see XXPermissions): the system
 * screen that grants the given permissions.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * The battery-optimisation exemption request when it is among them, else the app's settings
     * page, where runtime permissions are granted.
     */
    public static Intent getSmartPermissionIntent(Context context, List<String> permissions) {
        Uri app = Uri.parse("package:" + context.getPackageName());
        if (permissions.contains(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS))
            return new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, app);
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app);
    }
}
