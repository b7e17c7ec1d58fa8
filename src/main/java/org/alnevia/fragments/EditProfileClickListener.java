/*
 * Forwards a click to one of three static FrgEditProfile handlers with the held fragment and the
 * clicked view; the index fixed at construction chooses the handler.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgEditProfile handler, chosen by case index. */
public final class EditProfileClickListener implements View.OnClickListener {
    public final FrgEditProfile profile;
    public final int caseIndex;

    public EditProfileClickListener(FrgEditProfile profile, int caseIndex) {
        this.caseIndex = caseIndex;
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgEditProfile.onBackClick(profile, view);
                break;
            case 1:
                FrgEditProfile.onPickImageClick(profile, view);
                break;
            // Indexes other than 0 and 1, such as 2 or -1, all open the province picker.
            default:
                FrgEditProfile.onProvinceClick(profile, view);
                break;
        }
    }
}
