/*
 * Forwards a click to the static FrgReceiveCoin back or copy handler, passing the held fragment
 * and the clicked view; the index fixed at construction chooses which.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgReceiveCoin handler, chosen by case index. */
public final class ReceiveCoinClickListener implements View.OnClickListener {
    public final FrgReceiveCoin coin;
    public final int caseIndex;

    public ReceiveCoinClickListener(FrgReceiveCoin coin, int caseIndex) {
        this.caseIndex = caseIndex;
        this.coin = coin;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgReceiveCoin.onBackClicked(coin, view);
                break;
            // Any index other than 0, such as 1, runs the copy handler.
            default:
                FrgReceiveCoin.onCopyClicked(coin, view);
                break;
        }
    }
}
