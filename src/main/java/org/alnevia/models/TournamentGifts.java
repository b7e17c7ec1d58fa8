/*
 * Wraps one Gift (id, title, description, image) in a Serializable holder, so a Tournament's gift
 * list can be written and read in a Java object stream.
 */
package org.alnevia.models;

import java.io.Serializable;

public final class TournamentGifts implements Serializable {
    /**
     * Starts as a new Gift whose strings are empty and whose id is 0, so getGift().getTitle() on a
     * fresh instance returns an empty string rather than throwing.
     */
    private Gift gift = new Gift();

    public final Gift getGift() {
        return this.gift;
    }

    public final void setGift(Gift gift) {
        this.gift = gift;
    }

    public static final class Gift implements Serializable {

        private String title = "";
        private String description = "";
        private String image = "";
        private int id;

        public final String getDescription() {
            return this.description;
        }

        public final int getId() {
            return this.id;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }
}
