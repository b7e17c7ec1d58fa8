/*
 * Holds one province as an int id with a name and slug; name and slug start as empty strings and
 * id as 0 until a setter replaces them.
 */
package org.alnevia.models;

public final class Provinces {
    private String name = "";
    private String slug = "";
    private int id;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSlug(String slug) {
        this.slug = slug;
    }
}
