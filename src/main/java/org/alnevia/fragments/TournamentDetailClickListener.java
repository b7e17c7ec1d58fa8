/*
 * Forwards a click to a membership or back handler, passing the held FrgTournamentDetail and the
 * clicked view; index 0 reaches the handler on FrgTournamentDetail$getTournamentDetail$1.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgTournamentDetail handler, chosen by case index. */
public final class TournamentDetailClickListener implements View.OnClickListener {
    public final FrgTournamentDetail detail;
    public final int caseIndex;

    public TournamentDetailClickListener(FrgTournamentDetail detail, int caseIndex) {
        this.caseIndex = caseIndex;
        this.detail = detail;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgTournamentDetail$getTournamentDetail$1.onMembershipClick(detail, view);
                break;
            // Any index other than 0, such as 1 or -1, navigates back.
            default:
                FrgTournamentDetail.navigateBack(detail, view);
                break;
        }
    }
}
