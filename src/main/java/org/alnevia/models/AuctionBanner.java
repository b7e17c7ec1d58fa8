/*
 * Pairs one Auction with a display color and title for a banner; the auction starts as a fresh
 * empty Auction, and its setter calls h_2.k before replacing it.
 */
package org.alnevia.models;

import k8.h_2;

public final class AuctionBanner {
    /**
     * Because of this default, getAuction returns an object even before setAuction is called.
     */
    private Auction auction = new Auction();
    private String color;
    private String title;

    public final Auction getAuction() {
        return this.auction;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAuction(Auction auction) {
        h_2.k("<set-?>", auction);
        this.auction = auction;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
