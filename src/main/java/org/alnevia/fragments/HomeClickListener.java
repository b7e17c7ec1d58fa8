/*
 * Forwards a click on the home screen to a static FrgHome handler, passing the held fragment and
 * the clicked view.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgHome handler, chosen by case index. */
public final class HomeClickListener implements View.OnClickListener {
    public final FrgHome home;
    public final int caseIndex;

    public HomeClickListener(FrgHome home, int caseIndex) {
        this.caseIndex = caseIndex;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgHome.onProfileClick(home, view);
                break;
            // Every index but 0, for example 1, goes to the wallet handler.
            default:
                FrgHome.onWalletClick(home, view);
                break;
        }
    }
}
