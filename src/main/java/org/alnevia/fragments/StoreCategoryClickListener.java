/*
 * Forwards a click to the static FrgStoreCategory search or parent-category handler, passing the
 * held fragment and the clicked view.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgStoreCategory handler, chosen by case index. */
public final class StoreCategoryClickListener implements View.OnClickListener {
    public final FrgStoreCategory category;
    public final int caseIndex;

    public StoreCategoryClickListener(FrgStoreCategory category, int caseIndex) {
        this.caseIndex = caseIndex;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgStoreCategory.onSearchClick(category, view);
                break;
            // Every index except 0, for example 1 or 2, goes to the parent-category handler.
            default:
                FrgStoreCategory.onParentCategoryClick(category, view);
                break;
        }
    }
}
