/*
 * Forwards a settings-screen click to one of seven further static FrgSettings handlers, passing
 * the held fragment and the clicked view. Its indexes are separate from those of
 * SettingsClickDispatcher, so 0 here means contact us.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgSettings handler, chosen by case index. */
public final class SettingsSecondaryClickListener implements View.OnClickListener {
    public final FrgSettings settings;
    public final int caseIndex;

    public SettingsSecondaryClickListener(FrgSettings settings, int caseIndex) {
        this.caseIndex = caseIndex;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        // The index is final, so a given instance always reaches the same handler.
        switch (caseIndex) {
            case 0:
                FrgSettings.onContactUsClick(settings, view);
                break;
            case 1:
                FrgSettings.onWebsiteClick(settings, view);
                break;
            case 2:
                FrgSettings.onLogOutClick(settings, view);
                break;
            case 3:
                FrgSettings.onGiftClick(settings, view);
                break;
            case 4:
                FrgSettings.onMessageClick(settings, view);
                break;
            case 5:
                FrgSettings.onProfileSummaryClick(settings, view);
                break;
            // Any index outside 0 to 5, such as 6, calls the activity handler.
            default:
                FrgSettings.onActivityClick(settings, view);
                break;
        }
    }
}
