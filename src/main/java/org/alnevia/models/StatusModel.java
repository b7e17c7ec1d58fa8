/*
 * Carries a boolean status together with several optional strings and an optional User, all read
 * and written through plain accessors. Only status has a non-null default (false); every string
 * field and user stay null until their setters run.
 */
package org.alnevia.models;

public final class StatusModel {
    /**
     * getStatus reports false on any instance whose setter was never called, so false cannot tell
     * an explicit false from a missing value.
     */
    private boolean status;
    private String detail;
    private String msg;
    private String key;
    private String picture;
    private String avatar;

    private String message;
    private String text;
    /**
     * Stays null by default, unlike the nested objects inside User, so a caller chaining off
     * getUser has to check for null first.
     */
    private User user;

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getPicture() {
        return this.picture;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public final String getText() {
        return this.text;
    }

    public final User getUser() {
        return this.user;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setPicture(String picture) {
        this.picture = picture;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setUser(User user) {
        this.user = user;
    }
}
