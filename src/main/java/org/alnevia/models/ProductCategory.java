/*
 * Holds one category node with an id, name, slug, description and image, plus a list of child
 * categories of the same type. Categories can therefore form a tree of any depth.
 */
package org.alnevia.models;

import java.util.ArrayList;

public final class ProductCategory {
    /**
     * Starts empty, so a leaf category has an empty children list rather than null unless a setter
     * stores null.
     */
    private ArrayList<ProductCategory> children = new ArrayList<>();
    private String description;
    private int id;
    private String image;
    /**
     * name is the only string that starts empty; description, image and slug are null until set.
     */
    private String name = "";
    private String slug;

    public final ArrayList<ProductCategory> getChildren() {
        return this.children;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final void setChildren(ArrayList<ProductCategory> children) {
        this.children = children;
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

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSlug(String slug) {
        this.slug = slug;
    }
}
