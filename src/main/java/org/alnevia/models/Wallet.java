/*
 * Holds the fields of a wallet operation or its result: coin text, address, recipient, an int
 * amount, the other party's username, full name and avatar, a status flag with a message, a
 * tracking code and a creation date. Strings default to empty, amount to 0, status to false and
 * created to the construction moment.
 */
package org.alnevia.models;

import java.util.Date;

public final class Wallet {
    /**
     * raya_coin (a string) and amount (an int) are stored separately; neither setter updates or
     * checks the other.
     */
    private String raya_coin = "";
    private String address = "";
    private String recipient = "";
    private int amount;
    private String username = "";
    private String full_name = "";
    private String avatar = "";
    /**
     * getStatus is false until setStatus(true) runs, so a fresh instance and an explicit false
     * look the same.
     */
    private boolean status;
    private String message = "";
    private String tracking_code = "";
    /**
     * getCreated returns the mutable Date itself, so changes a caller makes to it alter this
     * wallet.
     */
    private Date created = new Date();

    public final String getAddress() {
        return this.address;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final Date getCreated() {
        return this.created;
    }

    public final String getFull_name() {
        return this.full_name;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getRaya_coin() {
        return this.raya_coin;
    }

    public final String getRecipient() {
        return this.recipient;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public final String getTracking_code() {
        return this.tracking_code;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAmount(int amount) {
        this.amount = amount;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setCreated(Date date) {
        this.created = date;
    }

    public final void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setRaya_coin(String raya_coin) {
        this.raya_coin = raya_coin;
    }

    public final void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

    public final void setTracking_code(String tracking_code) {
        this.tracking_code = tracking_code;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
