/*
 * Forwards a click to an edit-profile handler, passing the held FrgShowProfile and the clicked
 * view.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgShowProfile handler, chosen by case index. */
public final class ProfileClickListener implements View.OnClickListener {
    public final FrgShowProfile profile;
    public final int caseIndex;

    public ProfileClickListener(FrgShowProfile profile, int caseIndex) {
        this.caseIndex = caseIndex;
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            // Index 0 uses the handler on FrgShowProfile$getProfileDetail$1; every other index
            // uses the one on FrgShowProfile.
            case 0:
                FrgShowProfile$getProfileDetail$1.openEditProfile(profile, view);
                break;
            default:
                FrgShowProfile.openEditProfile(profile, view);
                break;
        }
    }
}
