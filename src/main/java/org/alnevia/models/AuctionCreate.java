/*
 * Request body naming an auction by its int id, with an optional coin amount.
 */
package org.alnevia.models;

public final class AuctionCreate {
    private int auction;
    private int coin;

    /**
     * Leaves coin at its default of 0.
     */
    public AuctionCreate(int auction) {
        this.auction = auction;
    }

    public AuctionCreate(int auction, int coin) {
        this.auction = auction;
        this.coin = coin;
    }

    public final int getAuction() {
        return this.auction;
    }

    public final int getCoin() {
        return this.coin;
    }

    public final void setAuction(int auction) {
        this.auction = auction;
    }

    public final void setCoin(int coin) {
        this.coin = coin;
    }
}
