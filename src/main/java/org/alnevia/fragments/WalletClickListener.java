/*
 * Forwards a wallet-screen click to one of three static FrgWallet handlers, passing the held
 * fragment and the clicked view; the index fixed at construction chooses the handler.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgWallet handler, chosen by case index. */
public final class WalletClickListener implements View.OnClickListener {
    public final FrgWallet wallet;
    public final int caseIndex;

    public WalletClickListener(FrgWallet wallet, int caseIndex) {
        this.caseIndex = caseIndex;
        this.wallet = wallet;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgWallet.onSettingsClick(wallet, view);
                break;
            case 1:
                FrgWallet.onReceiveClick(wallet, view);
                break;
            // Indexes other than 0 and 1, for example 2, open transactions.
            default:
                FrgWallet.onTransactionClick(wallet, view);
                break;
        }
    }
}
