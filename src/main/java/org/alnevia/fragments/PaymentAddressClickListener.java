/*
 * Forwards a click to the static FrgPaymentAddress copy or back handler, passing the held fragment
 * and the clicked view; the index is final, so an instance always calls the same handler.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgPaymentAddress handler, chosen by case index. */
public final class PaymentAddressClickListener implements View.OnClickListener {
    public final FrgPaymentAddress address;
    public final int caseIndex;

    public PaymentAddressClickListener(FrgPaymentAddress address, int caseIndex) {
        this.caseIndex = caseIndex;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgPaymentAddress.onCopyClick(address, view);
                break;
            // Every index other than 0, for example 1 or 5, goes back.
            default:
                FrgPaymentAddress.onBackClick(address, view);
                break;
        }
    }
}
