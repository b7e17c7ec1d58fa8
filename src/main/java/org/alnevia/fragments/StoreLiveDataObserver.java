/*
 * Receives each LiveData value and hands it, together with the held l_2, to one of four static
 * fragment helpers; only l_2 is held, no fragment.
 */
package org.alnevia.fragments;

import androidx.lifecycle.Observer;

import tb.l_2;

/** Observer that passes each value and the held callback to one fragment helper, chosen by case index. */
public final class StoreLiveDataObserver implements Observer<Object> {
    public final l_2 holder;
    public final int caseIndex;

    /**
     * Unlike the click listeners here, this constructor takes the index first and the holder
     * second.
     */
    public StoreLiveDataObserver(int caseIndex, l_2 holder) {
        this.caseIndex = caseIndex;
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object value) {
        switch (caseIndex) {
            case 0:
                FrgStore.deliverStoreList(holder, value);
                break;
            case 1:
                FrgStoreCategory.invokeProductCategoryCallback(holder, value);
                break;
            case 2:
                FrgTournamentDetail.invokeMembershipCallback(holder, value);
                break;
            // Any index outside 0 to 2, such as 3, forwards to the wallet helper.
            default:
                FrgWallet.forwardWalletTransferResult(holder, value);
                break;
        }
    }
}
