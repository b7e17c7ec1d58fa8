/*
 * Sends a dialog button click to one of two fragment handlers, chosen by the index fixed at
 * construction, passing the owner cast to the fragment type that handler expects.
 */
package org.alnevia.fragments;

import android.content.DialogInterface;

import base.BaseFragment;

public final class DialogClickRouter implements DialogInterface.OnClickListener {
    public final int index;
    public final BaseFragment owner;

    public DialogClickRouter(BaseFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = this.index;
        BaseFragment owner = this.owner;
        // Index 0 goes to FrgSettings.onLogOutConfirmClick; every other value, not only 1, goes to
        // FrgStepCounterMap.onStopConfirmed, so the owner must then be an FrgStepCounterMap or the
        // cast throws ClassCastException.
        switch (index) {
            case 0:
                FrgSettings.onLogOutConfirmClick(((FrgSettings)owner), dialog, which);
                return;
            default:
                FrgStepCounterMap.onStopConfirmed(((FrgStepCounterMap)owner), dialog, which);
        }
    }
}
