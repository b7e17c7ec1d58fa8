/*
 * Forwards a click to the static FrgPaymentAddress share or delete handler, passing the held
 * fragment and the clicked view; the index given at construction fixes the choice.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgPaymentAddress handler, chosen by case index. */
public final class PaymentAddressSecondaryClickListener implements View.OnClickListener {
    public final FrgPaymentAddress address;
    public final int caseIndex;

    public PaymentAddressSecondaryClickListener(FrgPaymentAddress address, int caseIndex) {
        this.caseIndex = caseIndex;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgPaymentAddress.onShareClick(address, view);
                break;
            // Any index other than 0 deletes, so only 0 shares.
            default:
                FrgPaymentAddress.onDeleteClick(address, view);
                break;
        }
    }
}
