/*
 * Describes one offer on an auction: the auction id, the coin amount, when it was created, the
 * offering user and pagination text. created and user start as non-null defaults and their setters
 * call h_2.k, while update_end_time has no default and its setter assigns directly.
 */
package org.alnevia.models;

import java.util.Date;

import k8.h_2;

public final class AuctionOffer {
    private int auction;
    private int coin;
    /**
     * Set to the construction moment, so a fresh offer reports "now" as its creation time.
     */
    private Date created = new Date();
    private String next;
    private int price_range;
    /**
     * Null until set, and setUpdate_end_time accepts null without any check.
     */
    private Date update_end_time;
    /**
     * This is org.alnevia.models.User from the same package, not the nested ShoesUser.User.
     */
    private User user = new User();
    /**
     * Stored separately from user; nothing in this class keeps user_id and the user object
     * consistent.
     */
    private int user_id;

    public final int getAuction() {
        return this.auction;
    }

    public final int getCoin() {
        return this.coin;
    }

    public final Date getCreated() {
        return this.created;
    }

    public final String getNext() {
        return this.next;
    }

    public final int getPrice_range() {
        return this.price_range;
    }

    public final Date getUpdate_end_time() {
        return this.update_end_time;
    }

    public final User getUser() {
        return this.user;
    }

    public final int getUser_id() {
        return this.user_id;
    }

    public final void setAuction(int auction) {
        this.auction = auction;
    }

    public final void setCoin(int coin) {
        this.coin = coin;
    }

    public final void setCreated(Date date) {
        h_2.k("<set-?>", date);
        this.created = date;
    }

    public final void setNext(String next) {
        this.next = next;
    }

    public final void setPrice_range(int price_range) {
        this.price_range = price_range;
    }

    public final void setUpdate_end_time(Date date) {
        this.update_end_time = date;
    }

    public final void setUser(User user) {
        h_2.k("<set-?>", user);
        this.user = user;
    }

    public final void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
