/*
 * Forwards a click to one of three more static FrgPermission handlers: back navigation, the
 * location request from a card, or battery-saver settings, chosen by the construction index.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgPermission handler, chosen by case index. */
public final class PermissionSecondaryClickListener implements View.OnClickListener {
    public final FrgPermission permission;
    public final int caseIndex;

    public PermissionSecondaryClickListener(FrgPermission permission, int caseIndex) {
        this.caseIndex = caseIndex;
        this.permission = permission;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgPermission.navigateBack(permission, view);
                break;
            case 1:
                FrgPermission.requestLocationPermissionsFromCard(permission, view);
                break;
            // Reached by every index except 0 and 1, negative ones included.
            default:
                FrgPermission.openBatterySaverSettings(permission, view);
                break;
        }
    }
}
