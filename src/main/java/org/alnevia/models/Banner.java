/*
 * Holds one banner record: text fields, image and thumbnail strings, an id, a shop number, a link
 * and an active flag. Each field is read and written through plain accessors with no validation.
 */
package org.alnevia.models;

public final class Banner {
    /**
     * Every string field except url starts as an empty string, so its getter returns "" rather
     * than null until a setter stores something else.
     */
    private String description = "";
    private String fragment = "";
    private int id;
    private boolean is_active;
    private String image = "";
    private String more_details = "";
    private int shop;
    private String thumbnail = "";
    private String title = "";
    /**
     * url alone has no initializer, so getUrl returns null until setUrl is called.
     */
    private String url;

    public final String getDescription() {
        return this.description;
    }

    public final String getFragment() {
        return this.fragment;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getMore_details() {
        return this.more_details;
    }

    public final int getShop() {
        return this.shop;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * The boolean's accessor pair is named is_active and set_active, not the get/set form used by
     * every other field here.
     */
    public final boolean is_active() {
        return this.is_active;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setFragment(String fragment) {
        this.fragment = fragment;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setMore_details(String more_details) {
        this.more_details = more_details;
    }

    public final void setShop(int shop) {
        this.shop = shop;
    }

    public final void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void set_active(boolean is_active) {
        this.is_active = is_active;
    }
}
