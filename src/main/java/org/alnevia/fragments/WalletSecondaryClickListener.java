/*
 * Forwards a click to the static FrgWallet profile or send handler, passing the held fragment and
 * the clicked view.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgWallet handler, chosen by case index. */
public final class WalletSecondaryClickListener implements View.OnClickListener {
    public final FrgWallet wallet;
    public final int caseIndex;

    public WalletSecondaryClickListener(FrgWallet wallet, int caseIndex) {
        this.caseIndex = caseIndex;
        this.wallet = wallet;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgWallet.onProfileClick(wallet, view);
                break;
            // Any index other than 0, not only 1, runs the send handler.
            default:
                FrgWallet.onSendClick(wallet, view);
                break;
        }
    }
}
