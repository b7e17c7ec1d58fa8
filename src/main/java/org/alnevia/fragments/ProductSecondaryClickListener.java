/*
 * Forwards a product-screen click to one of four static handlers, passing the held FrgProduct and
 * the clicked view. Index 0 steps to the previous image through FrgProduct$getProductDetail$1, and
 * the rest use FrgProduct.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgProduct handler, chosen by case index. */
public final class ProductSecondaryClickListener implements View.OnClickListener {
    public final FrgProduct product;
    public final int caseIndex;

    public ProductSecondaryClickListener(FrgProduct product, int caseIndex) {
        this.caseIndex = caseIndex;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgProduct$getProductDetail$1.onPrevImageClick(product, view);
                break;
            case 1:
                FrgProduct.onBackClick(product, view);
                break;
            case 2:
                FrgProduct.onPlusClick(product, view);
                break;
            // Any index outside 0 to 2, such as 3, calls the minus handler.
            default:
                FrgProduct.onMinusClick(product, view);
                break;
        }
    }
}
