/*
 * Forwards a click to one of three more static FrgEditProfile handlers; the index is final, so one
 * instance always calls the same handler.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgEditProfile handler, chosen by case index. */
public final class EditProfileSecondaryClickListener implements View.OnClickListener {
    public final FrgEditProfile profile;
    public final int caseIndex;

    public EditProfileSecondaryClickListener(FrgEditProfile profile, int caseIndex) {
        this.caseIndex = caseIndex;
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgEditProfile.onRemoveClick(profile, view);
                break;
            case 1:
                FrgEditProfile.onSaveClick(profile, view);
                break;
            // Reached for every index other than 0 and 1; for example, 2 calls the cities handler.
            default:
                FrgEditProfile.onCitiesClick(profile, view);
                break;
        }
    }
}
