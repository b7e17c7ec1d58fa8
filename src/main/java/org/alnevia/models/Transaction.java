/*
 * Records one transaction: a type, a raya_coin value held as a string, a tracking code, a creation
 * date and the two parties, each given as a TransactionUser plus a separate avatar string. Every
 * field has a non-null default, so a fresh instance can be read and chained without null checks.
 */
package org.alnevia.models;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable, with from_user and to_user as Serializable TransactionUser values.
 */
public final class Transaction implements Serializable {
    /**
     * These top-level avatar strings are independent of from_user.getAvatar() and
     * to_user.getAvatar(); setting one does not change the other.
     */
    private String from_user_avatar = "";
    private String to_user_avatar = "";
    /**
     * Kept as a string, so no numeric parsing or range check happens here.
     */
    private String raya_coin = "";
    private String type = "";
    private String tracking_code = "";
    /**
     * Defaults to the construction moment, and getCreated returns the mutable Date itself.
     */
    private Date created = new Date();

    /**
     * Each party starts as its own new TransactionUser, so from_user and to_user share an instance
     * only if a setter assigns the same one to both.
     */
    private TransactionUser from_user = new TransactionUser();
    private TransactionUser to_user = new TransactionUser();

    public final Date getCreated() {
        return this.created;
    }

    public final TransactionUser getFrom_user() {
        return this.from_user;
    }

    public final String getFrom_user_avatar() {
        return this.from_user_avatar;
    }

    public final String getRaya_coin() {
        return this.raya_coin;
    }

    public final TransactionUser getTo_user() {
        return this.to_user;
    }

    public final String getTo_user_avatar() {
        return this.to_user_avatar;
    }

    public final String getTracking_code() {
        return this.tracking_code;
    }

    public final String getType() {
        return this.type;
    }

    public final void setCreated(Date date) {
        this.created = date;
    }

    public final void setFrom_user(TransactionUser transactionUser) {
        this.from_user = transactionUser;
    }

    public final void setFrom_user_avatar(String from_user_avatar) {
        this.from_user_avatar = from_user_avatar;
    }

    public final void setRaya_coin(String raya_coin) {
        this.raya_coin = raya_coin;
    }

    public final void setTo_user(TransactionUser transactionUser) {
        this.to_user = transactionUser;
    }

    public final void setTo_user_avatar(String to_user_avatar) {
        this.to_user_avatar = to_user_avatar;
    }

    public final void setTracking_code(String tracking_code) {
        this.tracking_code = tracking_code;
    }

    public final void setType(String type) {
        this.type = type;
    }

    /**
     * Sender or receiver summary whose fields default to empty strings.
     */
    public static final class TransactionUser implements Serializable {
        /**
         * The setters accept null, which replaces the empty default.
         */
        private String username = "";
        private String full_name = "";
        private String avatar = "";

        public final String getAvatar() {
            return this.avatar;
        }

        public final String getFull_name() {
            return this.full_name;
        }

        public final String getUsername() {
            return this.username;
        }

        public final void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public final void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public final void setUsername(String username) {
            this.username = username;
        }
    }
}
