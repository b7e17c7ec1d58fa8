/*
 * Pairs an image value, set at construction, with a check flag that starts false; both can be
 * changed afterwards through setters.
 */
package org.alnevia.models;

public final class Avatar {
    private boolean check;
    private int image;

    public Avatar(int image) {
        this.image = image;
    }

    public final boolean getCheck() {
        return this.check;
    }

    public final int getImage() {
        return this.image;
    }

    public final void setCheck(boolean check) {
        this.check = check;
    }

    public final void setImage(int image) {
        this.image = image;
    }
}
