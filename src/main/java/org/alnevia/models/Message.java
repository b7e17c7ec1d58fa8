/*
 * Holds one message with an id, a title, a body, message text, an image, a creation time and a new
 * flag, each exposed through plain accessors.
 */
package org.alnevia.models;

import java.util.Date;

public final class Message {
    /**
     * Every string field starts empty, so its getter returns "" rather than null unless a setter
     * stores null.
     */
    private String body = "";
    /**
     * Defaults to the time this object was built and keeps that value until setCreated replaces
     * it.
     */
    private Date created = new Date();
    private int id;
    private String image = "";
    private String message = "";
    /**
     * Named new_ because new is a Java keyword; its accessors are getNew and setNew.
     */
    private boolean new_;
    private String title = "";

    public final String getBody() {
        return this.body;
    }

    public final Date getCreated() {
        return this.created;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean getNew() {
        return this.new_;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setCreated(Date created) {
        this.created = created;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setNew(boolean new_) {
        this.new_ = new_;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
