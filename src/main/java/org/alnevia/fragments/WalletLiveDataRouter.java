/*
 * Acts as the third LiveData routing table, forwarding each observed value and the stored callback
 * to one of twelve static fragment dispatchers picked by the selector fixed at construction.
 */
package org.alnevia.fragments;

import androidx.lifecycle.Observer;

public final class WalletLiveDataRouter implements Observer {
    public final int selector;
    public final tb.l_2 callback;

    public WalletLiveDataRouter(int selector, tb.l_2 callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        int selector = this.selector;
        tb.l_2 callback = this.callback;
        // Selector 10 sends values to FrgTransaction.invokeCallback, which calls the callback with
        // the value unchanged.
        switch (selector) {
            case 0:
                FrgSendCoin.forwardToCallback(callback, value);
                return;
            case 1:
                FrgShowProfile.invokeCallback(callback, value);
                return;
            case 2:
                FrgSplash.dispatchConfigResult(callback, value);
                return;
            case 3:
                FrgStepCounterMap.invokeDeleteCallback(callback, value);
                return;
            case 4:
                FrgStore.deliverCheckoutList(callback, value);
                return;
            case 5:
                FrgStore.deliverProductCategory(callback, value);
                return;
            case 6:
                FrgStoreCategory.invokeProductListCallback(callback, value);
                return;
            case 7:
                FrgTournament.invokeCallback(callback, value);
                return;
            case 8:
                FrgTournamentDetail.invokeLeaderboardCallback(callback, value);
                return;
            case 9:
                FrgTournamentDetail.invokeDetailCallback(callback, value);
                return;
            case 10:
                FrgTransaction.invokeCallback(callback, value);
                return;
            // Default catches selector 11 and any out-of-range value, forwarding to
            // FrgWallet.forwardWalletDetailResult.
            default:
                FrgWallet.forwardWalletDetailResult(callback, value);
        }
    }
}
