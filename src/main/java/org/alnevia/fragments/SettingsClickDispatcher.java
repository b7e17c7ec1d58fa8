/*
 * Forwards a settings-screen click to one of eight static FrgSettings handlers, passing the held
 * fragment and the clicked view; the index set at construction fixes the handler for the
 * listener's whole life.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgSettings handler, chosen by case index. */
public final class SettingsClickDispatcher implements View.OnClickListener {
    public final FrgSettings settings;
    public final int caseIndex;

    public SettingsClickDispatcher(FrgSettings settings, int caseIndex) {
        this.settings = settings;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        // Each index maps to exactly one handler, so code that creates this listener must use the
        // same numbering.
        switch (caseIndex) {
            case 0:
                FrgSettings.onPaymentResultClick(settings, view);
                break;
            case 1:
                FrgSettings.onAboutClick(settings, view);
                break;
            case 2:
                FrgSettings.onPrivacyClick(settings, view);
                break;
            case 3:
                FrgSettings.onProjectSettingClick(settings, view);
                break;
            case 4:
                FrgSettings.onShowProfileClick(settings, view);
                break;
            case 5:
                FrgSettings.onEditProfileClick(settings, view);
                break;
            case 6:
                FrgSettings.onFriendsClick(settings, view);
                break;
            // Any index outside 0 to 6, for example 7 or -1, opens the permission handler.
            default:
                FrgSettings.onPermissionClick(settings, view);
                break;
        }
    }
}
