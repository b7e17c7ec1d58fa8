/*
 * Forwards a click to one of two static FrgCart handlers, passing the held fragment and the
 * clicked view.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgCart handler, chosen by case index. */
public final class CartClickListener implements View.OnClickListener {
    public final FrgCart cart;
    public final int caseIndex;

    public CartClickListener(FrgCart cart, int caseIndex) {
        this.caseIndex = caseIndex;
        this.cart = cart;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgCart.navigateBack(cart, view);
                break;
            // Any index other than 0, negative ones included, opens the payment address.
            default:
                FrgCart.openPaymentAddress(cart, view);
                break;
        }
    }
}
