/*
 * Forwards a click to the static FrgSendCoin back or QR-scan handler, passing the held fragment
 * and the clicked view.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgSendCoin handler, chosen by case index. */
public final class SendCoinClickListener implements View.OnClickListener {
    public final FrgSendCoin coin;
    public final int caseIndex;

    public SendCoinClickListener(FrgSendCoin coin, int caseIndex) {
        this.caseIndex = caseIndex;
        this.coin = coin;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgSendCoin.onBackClick(coin, view);
                break;
            // Every index other than 0, not only 1, calls the QR-scan handler.
            default:
                FrgSendCoin.onScanQrClick(coin, view);
                break;
        }
    }
}
