/*
 * Describes one shipping option by int id, title, description and int cost. Title and description
 * default to empty strings and the numbers to 0; the setters store whatever they receive,
 * including null or negative values, without checks.
 */
package org.alnevia.models;

public final class Shipping {
    private String title = "";
    private String description = "";
    private int cost;
    private int id;

    public final int getCost() {
        return this.cost;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setCost(int cost) {
        this.cost = cost;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
