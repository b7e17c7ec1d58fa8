/*
 * Dialog button listener that needs no owner: index 0 runs FrgSettings.onLogOutCancelClick and
 * every other index FrgStepCounterMap.cancelStopDialog, both given only the dialog and button.
 */
package org.alnevia.fragments;

import android.content.DialogInterface;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public SettingsDialogClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.index) {
            case 0:
                FrgSettings.onLogOutCancelClick(dialog, which);
                return;
            default:
                FrgStepCounterMap.cancelStopDialog(dialog, which);
        }
    }
}
