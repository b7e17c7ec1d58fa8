package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, see XXPermissions): the
 * outcome of XXPermissions.request.
 */
public interface OnPermissionCallback {
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
