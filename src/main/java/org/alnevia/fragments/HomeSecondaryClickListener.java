/*
 * Forwards a click to a static FrgHome settings or tournament handler, passing the held fragment
 * and the clicked view.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgHome handler, chosen by case index. */
public final class HomeSecondaryClickListener implements View.OnClickListener {
    public final FrgHome home;
    public final int caseIndex;

    public HomeSecondaryClickListener(FrgHome home, int caseIndex) {
        this.caseIndex = caseIndex;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgHome.onSettingsClick(home, view);
                break;
            // Any index other than 0, not just 1, calls the tournament handler.
            default:
                FrgHome.onTournamentClick(home, view);
                break;
        }
    }
}
