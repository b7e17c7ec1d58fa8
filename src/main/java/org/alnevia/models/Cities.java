/*
 * Holds a city record with an id, a name, a slug and an int province value. The province is kept
 * as a number, not as an object.
 */
package org.alnevia.models;

public final class Cities {
    private int id;
    /**
     * name and slug start empty, so their getters return "" rather than null until a setter stores
     * null.
     */
    private String name = "";
    private int province;
    private String slug = "";

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getProvince() {
        return this.province;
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

    public final void setProvince(int province) {
        this.province = province;
    }

    public final void setSlug(String slug) {
        this.slug = slug;
    }
}
