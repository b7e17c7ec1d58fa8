package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' request callback (com.hjq.permissions), which no registry serves:
 * the granted permissions (allGranted when none was refused), and the refused ones
 * (doNotAskAgain when Android will not ask again, so only the app's settings can grant them).
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
