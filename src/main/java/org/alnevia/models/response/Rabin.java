/*
 * Models one content item with an id, title, image, publication and creation dates, a url, two
 * video strings, a body, an author and a category. The nested Image and Author types and the
 * separate RabinCategory supply its picture, writer and grouping. The constructor fills every
 * field with a checked setter using an empty string, a fresh object or the current time, so those
 * fields are never null. url, video and video_url have unchecked setters and start null, as does
 * the image string inside Image.
 */
package org.alnevia.models.response;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class Rabin {
    private int id;
    private String title;
    private Image image;
    private Date publication_date;
    private String url;
    private String video;
    private String video_url;
    private String body;
    private Date created;
    private Author author;
    private RabinCategory category;

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Image getImage() {
        return this.image;
    }

    /**
     * Returns the stored Date itself. Date is mutable, so changing the returned object also
     * changes this item.
     */
    public final Date getPublication_date() {
        return this.publication_date;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getVideo() {
        return this.video;
    }

    public final String getVideo_url() {
        return this.video_url;
    }

    public final String getBody() {
        return this.body;
    }

    public final Date getCreated() {
        return this.created;
    }

    public final Author getAuthor() {
        return this.author;
    }

    public final RabinCategory getCategory() {
        return this.category;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setImage(Image image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final void setPublication_date(Date publication_date) {
        Intrinsics.checkNotNullParameter(publication_date, "<set-?>");
        this.publication_date = publication_date;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVideo(String video) {
        this.video = video;
    }

    public final void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public final void setBody(String body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }

    public final void setCreated(Date created) {
        Intrinsics.checkNotNullParameter(created, "<set-?>");
        this.created = created;
    }

    public final void setAuthor(Author author) {
        Intrinsics.checkNotNullParameter(author, "<set-?>");
        this.author = author;
    }

    public final void setCategory(RabinCategory category) {
        Intrinsics.checkNotNullParameter(category, "<set-?>");
        this.category = category;
    }

    public Rabin() {
        this.title = "";
        this.image = new Image();
        // Defaults to construction time, so an item that was never filled looks freshly published.
        // The two separate Date objects never alias each other, and they may differ by a few
        // milliseconds.
        this.publication_date = new Date();
        this.body = "";
        this.created = new Date();
        this.author = new Author();
        this.category = new RabinCategory();
    }

    /**
     * Picture reference with a width and height. The string starts null, the sizes start at 0, and
     * none of these setters check their input.
     */
    public final static class Image {
        private String image;
        private int width;
        private int height;

        public final String getImage() {
            return this.image;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setWidth(int width) {
            this.width = width;
        }

        public final void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Writer of the item. An unfilled author reads as id 0 with empty strings, and each string
     * setter rejects null, so its getters never return null.
     */
    public final static class Author {
        private int id;
        private String username;
        private String full_name;
        private String mobile_number;
        private String avatar;

        public final int getId() {
            return this.id;
        }

        public final String getUsername() {
            return this.username;
        }

        public final String getFull_name() {
            return this.full_name;
        }

        public final String getMobile_number() {
            return this.mobile_number;
        }

        public final String getAvatar() {
            return this.avatar;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setUsername(String username) {
            Intrinsics.checkNotNullParameter(username, "<set-?>");
            this.username = username;
        }

        public final void setFull_name(String full_name) {
            Intrinsics.checkNotNullParameter(full_name, "<set-?>");
            this.full_name = full_name;
        }

        public final void setMobile_number(String mobile_number) {
            Intrinsics.checkNotNullParameter(mobile_number, "<set-?>");
            this.mobile_number = mobile_number;
        }

        public final void setAvatar(String avatar) {
            Intrinsics.checkNotNullParameter(avatar, "<set-?>");
            this.avatar = avatar;
        }

        public Author() {
            this.username = "";
            this.full_name = "";
            this.mobile_number = "";
            this.avatar = "";
        }
    }
}
