/*
 * Forwards a click on the permission screen to one of three static FrgPermission handlers, passing
 * the held fragment and the clicked view; the index is fixed at construction.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgPermission handler, chosen by case index. */
public final class PermissionClickListener implements View.OnClickListener {
    public final FrgPermission permission;
    public final int caseIndex;

    public PermissionClickListener(FrgPermission permission, int caseIndex) {
        this.caseIndex = caseIndex;
        this.permission = permission;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgPermission.openOptimizeBattery(permission, view);
                break;
            case 1:
                FrgPermission.requestLocationPermissions(permission, view);
                break;
            // Indexes other than 0 and 1, for example 2, open the location settings.
            default:
                FrgPermission.openLocationSettings(permission, view);
                break;
        }
    }
}
