/*
 * Turns a load-more callback into the next page request: when the fragment's last response had a
 * next link, it increments FrgOffer.page and asks the fragment to fetch again.
 */
package org.alnevia.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class EndlessOfferScrollListener extends org.alnevia.samples.a_2 {
    final FrgOffer fragment;

    public EndlessOfferScrollListener(LinearLayoutManager layoutManager, FrgOffer fragment) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        if (fragment.isNextPage) {
            fragment.page += 1;
            fragment.getAuctionListOffer();
        }
    }
}
