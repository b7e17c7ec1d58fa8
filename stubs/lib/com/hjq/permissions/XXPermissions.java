package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XXPermissions library (com.hjq.permissions), which no registry serves: asks
 * Android whether a permission is granted, including the battery-optimisation exemption that
 * Android keeps apart from the runtime permissions, and requests permissions: runtime ones through
 * Android's permission dialog, the battery-optimisation exemption through its system screen.
 */
public final class XXPermissions {
    private static int requests;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    /**
     * Calls back at once when everything is granted; else asks (the permission dialog, or the
     * system screen for the battery-optimisation exemption) and calls back with the outcome:
     * onGranted with the granted ones (all=true when none is missing), onDenied with the rest
     * (doNotAskAgain when Android would no longer show the dialog for one of them).
     */
    public void request(OnPermissionCallback callback) {
        if (missing(context, permissions).isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        ComponentActivity activity = activity(context);
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        Runnable answered = () -> {
            launcher[0].unregister();
            List<String> denied = missing(activity, permissions);
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(denied);
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, neverAskAgain(activity, denied));
        };
        String key = "XXPermissions#" + (++requests);
        if (permissions.contains(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
            ActivityResultLauncher<Intent> screen = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> answered.run());
            launcher[0] = screen;
            screen.launch(PermissionUtils.getSmartPermissionIntent(activity, permissions));
        } else {
            ActivityResultLauncher<String[]> dialog = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> answered.run());
            launcher[0] = dialog;
            dialog.launch(permissions.toArray(new String[0]));
        }
    }

    public static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(permission)) {
            PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return power.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the system screen where the user can grant these permissions by hand.
     */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = PermissionUtils.getSmartPermissionIntent(context, permissions);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static List<String> missing(Context context, List<String> permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) if (!isGranted(context, p)) out.add(p);
        return out;
    }

    private static boolean neverAskAgain(Activity activity, List<String> denied) {
        for (String p : denied) {
            if (Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(p)) continue;
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) return true;
        }
        return false;
    }

    private static ComponentActivity activity(Context context) {
        while (!(context instanceof ComponentActivity) && context instanceof ContextWrapper)
            context = ((ContextWrapper) context).getBaseContext();
        if (!(context instanceof ComponentActivity)) throw new IllegalArgumentException("XXPermissions needs an activity to ask from");
        return (ComponentActivity) context;
    }
}
