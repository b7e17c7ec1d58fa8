/*
 * Represents a titled help page holding a list of Item entries, each with description, image and
 * video strings. Every string and the item list start empty, so the getters of a new Help or Item
 * return no null unless a setter was handed null. getItems returns the stored list itself, so
 * callers that add or remove items change this Help directly.
 */
package org.alnevia.models.response;

public final class Help {
@org.jetbrains.annotations.NotNull()
private java.lang.String title = "";
@org.jetbrains.annotations.NotNull()
private java.util.ArrayList<org.alnevia.models.response.Help.Item> items = new java.util.ArrayList<>();

public Help() {
        super();
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTitle() {
        return title;
    }

    public final void setTitle(@org.jetbrains.annotations.NotNull()
    java.lang.String title) {
        this.title = title;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<org.alnevia.models.response.Help.Item> getItems() {
        return items;
    }

    public final void setItems(@org.jetbrains.annotations.NotNull()
    java.util.ArrayList<org.alnevia.models.response.Help.Item> items) {
        this.items = items;
    }

    /**
     * The three strings are independent, and any of them may stay empty. Nothing requires an item
     * to have an image or a video, so a caller should test each one for emptiness before using it.
     */
    public static final class Item {
        @org.jetbrains.annotations.NotNull()
        private java.lang.String description = "";
        @org.jetbrains.annotations.NotNull()
        private java.lang.String image = "";
        @org.jetbrains.annotations.NotNull()
        private java.lang.String video = "";

        public Item() {
                super();
        }

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getDescription() {
                return description;
        }

        public final void setDescription(@org.jetbrains.annotations.NotNull()
        java.lang.String description) {
                this.description = description;
        }

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getImage() {
                return image;
        }

        public final void setImage(@org.jetbrains.annotations.NotNull()
        java.lang.String image) {
                this.image = image;
        }

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getVideo() {
                return video;
        }

        public final void setVideo(@org.jetbrains.annotations.NotNull()
        java.lang.String video) {
                this.video = video;
        }
    }
}
