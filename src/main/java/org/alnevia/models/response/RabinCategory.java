/*
 * Names a category by id, name and image string. Both strings start empty and their setters reject
 * null, so the getters never return null, while id stays 0 until set.
 */
package org.alnevia.models.response;

import kotlin.jvm.internal.Intrinsics;

public final class RabinCategory {
    private int id;
    private String name;
    private String image;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setImage(String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public RabinCategory() {
        this.name = "";
        this.image = "";
    }
}
